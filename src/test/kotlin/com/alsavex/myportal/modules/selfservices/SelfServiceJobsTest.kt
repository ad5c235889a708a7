package com.alsavex.myportal.modules.selfservices

import com.alsavex.myportal.MenuTestSupport
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.R
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity.MenuItemType
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.presentation.activities.SelfServiceAncillaryOptionsActivity
import com.alsavex.myportal.modules.selfservices.presentation.activities.SelfServiceAncillaryOptionsDisclaimerActivity
import com.alsavex.myportal.modules.selfservices.presentation.activities.SelfServiceCheckoutActivity
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillaryOptionsViewModel
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceCheckoutViewModel
import com.welriria.core.classes.Result
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataPolicy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import standin.backend.arr
import standin.backend.double
import standin.backend.obj
import standin.backend.objects
import standin.backend.str

/** Anna's extras on her summer booking 4711001: browse them, choose options, check the draft out or cancel it. */
@RunWith(RobolectricTestRunner::class)
class SelfServiceJobsTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        MenuTestSupport.startWithCatalogs()
        runBlocking {
            LoginDataProvider(app, UserCatalog(app)).login("anna.jansen@example.com", "Welkom123")
            // The token provider is one per process: the next one starts from this test's login.
            LoginTokenProvider.getInstance(app).clearToken()
            // Her bookings, as the menu loads them before any extras screen opens.
            check(BookingsDataProvider(app).getBookings(DataPolicy.RELAXED) is Result.Success)
        }
    }

    /** Runs the main looper (and the frames that compose the screens) until [done] holds; the use cases answer from background threads. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T {
        idleUntil { done(live.value) }
        return live.value!!
    }

    private val draft get() = BackendStandIn.store.drafts[BOOKING]
    private val booking get() = BackendStandIn.store.bookings.first { it.str("bookingNumber") == BOOKING.toString() }

    private fun options(groupCode: String): Pair<SelfServiceAncillaryOptionsActivity, SelfServiceAncillaryOptionsViewModel> {
        val intent = SelfServiceAncillaryOptionsActivity.getCallingIntent(app, BOOKING, PUBLICATION, groupCode, groupCode, false)
        val activity = Robolectric.buildActivity(SelfServiceAncillaryOptionsActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity.supportFragmentManager.fragments.first())[SelfServiceAncillaryOptionsViewModel::class.java]
        await(model.state) { it is SelfServiceAncillaryOptionsViewModel.State.Success }
        return activity to model
    }

    /** Adds the 15 kg luggage for Lotte (participant 3), as her option button does. */
    private fun chooseLuggageForLotte() {
        val model = options("Luggage").second
        val success = model.state.value as SelfServiceAncillaryOptionsViewModel.State.Success
        val luggage = success.ancillaries.first() as Ancillary.PerParticipant
        model.selectParticipantOption(luggage, success.participants.first { it.participantId == 3L }, luggage.options.first { it.optionId == "LUG-15" })
        await(model.state) { it is SelfServiceAncillaryOptionsViewModel.State.Success }
    }

    private fun checkout(): SelfServiceCheckoutViewModel {
        val intent = SelfServiceCheckoutActivity.getCallingIntent(app, BOOKING, PUBLICATION)
        val model = Robolectric.buildActivity(SelfServiceCheckoutActivity::class.java, intent).setup().get().viewModel
        await(model.getState()) { it is SelfServiceCheckoutViewModel.State.Success }
        return model
    }

    /** The menu opened on its extras tab for the booking, and the tab's view model once it shows the extras. */
    private fun extrasTab(): Pair<ActivityController<GogoMenuActivity>, SelfServiceAncillariesViewModel> {
        MyPortalPreferences(app).selectedBookingNumber = BOOKING
        val controller = Robolectric.buildActivity(GogoMenuActivity::class.java, GogoMenuActivity.getCallingIntent(app, MenuItemType.SELF_SERVICE, false)).setup()
        val key = SelfServiceAncillariesViewModel::class.java.canonicalName + BOOKING
        idleUntil { controller.get().viewModelStore.keys().contains(key) }
        val model = ViewModelProvider(controller.get())[key, SelfServiceAncillariesViewModel::class.java]
        await(model.state) { it is SelfServiceAncillariesViewModel.State.Success }
        return controller to model
    }

    private fun SelfServiceAncillariesViewModel.shown() = (state.value as? SelfServiceAncillariesViewModel.State.Success)?.ancillariesInfo

    @Test
    fun theExtrasTabShowsTheBookingsDraftAndRenewsOneAboutToExpire() {
        val (controller, model) = extrasTab()
        val success = model.state.value as SelfServiceAncillariesViewModel.State.Success

        // The draft made for the booking holds its booked extras: the insurance choice is booked, luggage is still to add.
        val info = success.ancillariesInfo!!
        assertEquals(draft!!.str("draftId"), info.bookingDraft.bookingDraftId)
        assertEquals(listOf("Insurance"), info.bookedAncillaries.map { it.groupCode })
        assertEquals(listOf("Luggage"), info.nonBookedAncillaries.map { it.groupCode })
        assertTrue(info.changedAncillaries.isEmpty())

        // Back on the screen with less than five minutes left on the draft, the draft is renewed.
        draft!!.addProperty("expiresAt", System.currentTimeMillis() + 3 * 60_000)
        model.reload()
        idleUntil { model.shown()?.bookingDraft?.isExpired() == true }
        controller.pause().resume()
        idleUntil { model.shown()?.bookingDraft?.isExpired() == false }
        assertTrue(draft!!.str("expiresAt")!!.toLong() > System.currentTimeMillis() + 20 * 60_000)
    }

    @Test
    fun aChoiceMadeOnTheOptionsScreenShowsUnderTheTabsChanges() {
        val model = extrasTab().second
        chooseLuggageForLotte()
        idleUntil { model.shown()?.hasChangedAncillaries == true }
        val info = model.shown()!!
        assertEquals(listOf("Luggage"), info.changedAncillaries.map { it.groupCode })
        assertEquals("LUG-15", (info.changedAncillaries.first() as Ancillary.PerParticipant).getSelectedOptionForParticipant(3L)?.optionId)
        assertEquals(listOf("Insurance"), info.bookedAncillaries.map { it.groupCode })
        assertTrue(info.nonBookedAncillaries.isEmpty())
    }

    @Test
    fun anInsuranceIsChosenOnlyOnceItsTermsAreAcceptedAndItsDisclaimerOpens() {
        val (activity, model) = options("Insurance")
        val success = model.state.value as SelfServiceAncillaryOptionsViewModel.State.Success
        val insurance = success.ancillaries.first() as Ancillary.PerBooking
        model.selectBookingOption(insurance, insurance.options.first { it.optionId == "INS-CANCEL" })
        await(model.state) { it is SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("AlertMustAcceptTermsAndConditions"))
        assertEquals("INS-NONE", draft!!.arr("services").objects().first { it.str("groupCode") == "Insurance" }.str("serviceId"))

        activity.onAcceptTermsAndConditionsButtonClick()
        val updated = await(model.state) { it is SelfServiceAncillaryOptionsViewModel.State.Success } as SelfServiceAncillaryOptionsViewModel.State.Success
        assertEquals("INS-CANCEL", (updated.ancillaries.first() as Ancillary.PerBooking).selectedOption?.optionId)
        assertEquals("INS-CANCEL", draft!!.arr("services").objects().first { it.str("groupCode") == "Insurance" }.str("serviceId"))

        // The info button opens the disclaimer of the extra.
        shadowOf(activity).clickMenuItem(R.id.info_disclaimer)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SelfServiceAncillaryOptionsDisclaimerActivity::class.java.name, next.component?.className)
        assertEquals("<p>Onder voorbehoud</p>", next.getStringExtra("BUNDLE_DISCLAIMER_HTML_TEXT"))
        val disclaimer = Robolectric.buildActivity(SelfServiceAncillaryOptionsDisclaimerActivity::class.java, next).setup().get()
        assertTrue(!disclaimer.isFinishing)
    }

    @Test
    fun confirmingTheCheckoutBooksTheChosenExtrasAndItsPrice() {
        chooseLuggageForLotte()
        val model = checkout()
        val success = model.getState().value as SelfServiceCheckoutViewModel.State.Success
        assertEquals(1772.0 + 30.0, success.checkoutUI.bookingDraft.totalPrice!!.amount, 0.001)

        model.confirmBookingDraft()
        await(model.getState()) { it is SelfServiceCheckoutViewModel.State.DraftConfirmed }
        assertNull(draft)
        val lotte = booking.arr("selfServices").objects().first { it.str("serviceId") == "LUG-15" }
        assertEquals(listOf(3L), lotte.arr("participantIds").map { it.asLong })
        assertEquals(1802.0, booking.obj("payment")!!.double("total")!!, 0.001)
    }

    @Test
    fun cancellingTheCheckoutDropsTheDraftAndLeavesTheBooking() {
        chooseLuggageForLotte()
        val model = checkout()
        model.cancelBookingDraft()
        await(model.getState()) { it is SelfServiceCheckoutViewModel.State.DraftDeleted }
        assertNull(draft)
        assertTrue(booking.arr("selfServices").objects().none { it.str("serviceId") == "LUG-15" })
        assertEquals(1772.0, booking.obj("payment")!!.double("total")!!, 0.001)
    }

    @Test
    fun aDraftGoneFromTheServerIsReportedExpiredOnConfirm() {
        chooseLuggageForLotte()
        val model = checkout()
        BackendStandIn.store.drafts.clear()
        model.confirmBookingDraft()
        val expired = await(model.getState()) { it is SelfServiceCheckoutViewModel.State.DraftExpired } as SelfServiceCheckoutViewModel.State.DraftExpired
        assertTrue(expired.informUser)
        assertTrue(booking.arr("selfServices").objects().none { it.str("serviceId") == "LUG-15" })
    }

    private companion object {
        const val BOOKING = 4711001L
        const val PUBLICATION = "JRNLNL"
    }
}
