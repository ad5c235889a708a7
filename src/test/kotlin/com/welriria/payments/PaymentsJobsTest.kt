package com.welriria.payments

import com.alsavex.myportal.MenuTestSupport
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.AppHost
import com.alsavex.gogo.GogoApplication
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingPriceOverviewActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPriceOverviewViewModel
import com.alsavex.myportal.modules.login.presentation.activities.LoginActivity
import com.alsavex.myportal.modules.login.presentation.viewmodels.LoginViewModel
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.payments.payments.domain.entities.PaymentAmountType
import com.welriria.payments.payments.presentation.activities.PaymentMethodsActivity
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel.State
import com.welriria.payments.payments.presentation.fragments.PaymentMethodsFragment
import com.welriria.uicommon.mds.components.MDSAlert
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * Paying a seeded booking of anna.jansen on the backend stand-in: from the price overview, the
 * payment methods screen the payments navigator opens, a card payment sent to the provider, its
 * redirect to the web payment page, and the result the screen hands back to the overview once the
 * test marks the session paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GogoApplication::class)
class PaymentsJobsTest {

    @Before
    fun startBackend() = startLoggedIn()

    @After
    fun stopBackend() = BackendStandIn.stop()

    @Test
    fun payFromThePriceOverviewByCardThroughTheWebPageAndBackPaidOnceMarkedPaid() {
        val overview = Robolectric.buildActivity(
            BookingPriceOverviewActivity::class.java,
            BookingPriceOverviewActivity.getCallingIntent(ApplicationProvider.getApplicationContext(), SUMMER_BOOKING, "JRNLNL", true)
        ).setup().get()
        await(overview.viewModel.state) { it is BookingPriceOverviewViewModel.State.Success }
        AppHost.click(overview, "Pay")
        val opened = shadowOf(overview).nextStartedActivityForResult

        val controller = Robolectric.buildActivity(PaymentMethodsActivity::class.java, opened.intent).setup()
        val activity = controller.get()
        val viewModel = viewModelOf(activity)
        val methods = await(viewModel.state) { it is State.PaymentMethods } as State.PaymentMethods
        val card = methods.availablePaymentMethods.first { it.id == "scheme" }
        assertEquals(listOf(PaymentAmountType.FULL), card.amounts.map { it.type })
        assertEquals(1418.0, card.amounts.single().paymentMoney.amount, 0.001)

        // Without a group code the card needs no on-screen component: choosing it initiates the payment, whose
        // action is a redirect
        viewModel.selectPaymentMethod(card)
        await(viewModel.state) { it is State.PaymentRedirect }

        // The redirect action opens the provider's page, which leaves the payment unpaid
        val page = idleUntilStarted(activity)
        assertTrue(page.dataString, page.dataString!!.contains("/pay/"))
        val sessionId = Uri.parse(page.dataString).lastPathSegment!!

        BackendStandIn.markPaymentPaid(sessionId)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("adyencheckout://com.alsavex.gogo?redirectResult=$sessionId")))
        // The authorised payment shows the success alert; closing it ends the screen as paid
        idleUntil { activity.supportFragmentManager.findFragmentByTag("TAG_PAYMENT_SUCCESS") != null }
        (activity as MDSAlert.AlertListener).onAlertButtonClick("TAG_PAYMENT_SUCCESS", 1)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(true, result.getBooleanExtra("RESULT_EXTRA_PAYMENT_METHODS_PAYMENT_RESULT", false))

        // Handed back, the overview loads the booking again, now paid
        shadowOf(overview).receiveResult(opened.intent, Activity.RESULT_OK, result)
        await(overview.viewModel.state) {
            (it as? BookingPriceOverviewViewModel.State.Success)?.booking?.totalPrice?.amountAlreadyPaid == 1772.0
        }
    }

    private fun viewModelOf(activity: FragmentActivity): PaymentMethodsViewModel {
        val fragment = activity.supportFragmentManager.fragments.first { it is PaymentMethodsFragment }
        return ViewModelProvider(fragment)[PaymentMethodsViewModel::class.java]
    }

    private fun idleUntilStarted(activity: Activity): Intent {
        var started: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.let { started = it }; started != null }
        return started!!
    }

    companion object {
        const val SUMMER_BOOKING = 4711001L

        /** The app's start on the stand-in (catalogs synced, the JRNL contact domain chosen), then the login screen. */
        fun startLoggedIn(email: String = "anna.jansen@example.com", password: String = "Welkom123") {
            MenuTestSupport.startWithCatalogs()
            val app = ApplicationProvider.getApplicationContext<Application>()
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            await(login.viewModel.state) { it is LoginViewModel.State.Success }
            login.viewModel.login(email, password)
            await(login.viewModel.state) { it == LoginViewModel.State.LoginSuccess }
            // Her bookings, as the menu loads them before a booking's screens open
            check(runBlocking { BookingsDataProvider(app).getBookings(DataPolicy.RELAXED) } is Result.Success)
        }

        fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T {
            idleUntil({ "last state ${live.value}" }) { done(live.value) }
            return live.value!!
        }

        fun idleUntil(last: () -> String = { "" }, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out; ${last()}" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
        }
    }
}
