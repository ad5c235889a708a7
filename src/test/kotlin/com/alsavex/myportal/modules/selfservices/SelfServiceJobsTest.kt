/*
 * Runs the extras journey end to end under Robolectric against the backend's in-memory store. The
 * test logs in, opens the menu, picks the booking, opens the Extras tab and an extra's options,
 * makes a choice and goes through check-out. The private helpers build on each other in that
 * order, and each waits for something the screen shows before it returns, so later steps find
 * their views. Assertions read both the texts on screen and the draft and booking JSON in the
 * store, so every choice is also checked where the backend keeps it. The screens are closed after
 * each test.
 */
package com.alsavex.myportal.modules.selfservices

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.AppHost
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.LoginPartTestSupport.closeScreens
import com.alsavex.myportal.LoginPartTestSupport.controllerOf
import com.alsavex.myportal.LoginPartTestSupport.firstStart
import com.alsavex.myportal.LoginPartTestSupport.idleUntil
import com.alsavex.myportal.LoginPartTestSupport.logIn
import com.alsavex.myportal.LoginPartTestSupport.next
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.selfservices.presentation.activities.SelfServiceAncillaryOptionsActivity
import com.alsavex.myportal.modules.selfservices.presentation.activities.SelfServiceAncillaryOptionsDisclaimerActivity
import com.alsavex.myportal.modules.selfservices.presentation.activities.SelfServiceCheckoutActivity
import com.welriria.uicommon.mds.components.MDSButton
import com.welriria.uicommon.mds.components.MDSSelectableCardButton
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import standin.backend.arr
import standin.backend.double
import standin.backend.obj
import standin.backend.objects
import standin.backend.str

/**
 * Anna's extras on her summer booking 4711001, as she reaches them: from the launcher, logged in, Home first, the
 * booking chosen in its selector, the Extras tab, an extra's card, its options; then the check-out of the draft.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a screen tall enough for every option card of the three participants
class SelfServiceJobsTest {

    /**
     * Read on each use, so it always returns the application of the running test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        LoginPartTestSupport.start()
        firstStart()
        logIn()
    }

    @After
    fun end() = closeScreens()

    /**
     * The draft the store holds for the booking, looked up on every read. It is null once the
     * draft has been confirmed, cancelled or cleared.
     */
    private val draft get() = BackendStandIn.store.drafts[BOOKING]
    /**
     * The stored booking, matched by its number as a string. first() throws if it is missing.
     */
    private val booking get() = BackendStandIn.store.bookings.first { it.str("bookingNumber") == BOOKING.toString() }

    /**
     * Waits until the activity shows the text. If the wait throws, the error is replaced by an
     * AssertionError that lists the texts shown at that moment.
     */
    private fun shows(activity: Activity, text: String) =
        runCatching { idleUntil { text in AppHost.texts(activity) } }.getOrElse { throw AssertionError("\"$text\" not shown; shown: ${AppHost.texts(activity)}") }

    /** From the launcher: Home shows the booking that departs first (the ski one); the summer one is chosen in its selector, then the Extras tab. */
    private fun extrasTab(): GogoMenuActivity {
        val menu = LoginPartTestSupport.openMenu()
        shows(menu, "CHALET ALPENROSE")
        AppHost.click(menu, "CHALET ALPENROSE")
        AppHost.click(menu, "Hotel Mar Azul")
        // The booking's name in capitals confirms the menu has switched to the chosen booking
        // before the tab changes.
        shows(menu, "HOTEL MAR AZUL")
        AppHost.click(menu, "Extras")
        // The luggage extra's card appearing means the tab has loaded the draft's extras.
        shows(menu, "Bagage")
        return menu
    }

    /** Presses an extra's card on the tab: its options screen, once it shows them. */
    private fun options(menu: GogoMenuActivity, extra: String): SelfServiceAncillaryOptionsActivity {
        AppHost.click(menu, extra)
        // Returns the activity started by the click, as the given type.
        val options = next(SelfServiceAncillaryOptionsActivity::class.java)
        val list = options.findViewById<RecyclerView>(R.id.ancillaryOptionsRecycler)
        // Waits until the list has a view for every adapter item and no layout is pending. rows()
        // and press() read the children directly and would otherwise see part of the list.
        idleUntil { list.childCount > 0 && list.childCount == list.adapter!!.itemCount && !list.isLayoutRequested }
        return options
    }

    /**
     * The draft's chosen services for one group, read from the store. The list stays empty until a
     * choice reaches the backend.
     */
    private fun chosen(groupCode: String) = draft!!.arr("services").objects().filter { it.str("groupCode") == groupCode }

    /** The options screen's rows: names, and option cards with "(chosen)" or "(barred)" as they show it. */
    private fun rows(options: Activity) = options.findViewById<RecyclerView>(R.id.ancillaryOptionsRecycler).children.mapNotNull { row ->
        when (row) {
            is MDSSelectableCardButton -> row.title.toString() + (if (row.isChecked) " (chosen)" else "") + (if (!row.isEnabled) " (barred)" else "")
            else -> (row as? TextView)?.text?.toString()
        }
    }.toList()

    /** Taps the face of the option card [option] (of [participant], if given). */
    private fun press(options: Activity, option: String, participant: String? = null) {
        // With a participant given, the rows before that participant's heading are dropped, so the
        // first card with the title belongs to them. A missing heading gives −1, which drop
        // rejects.
        val list = options.findViewById<RecyclerView>(R.id.ancillaryOptionsRecycler).children.toList()
        val card = list.drop(if (participant == null) 0 else list.indexOfFirst { (it as? TextView)?.text == participant })
            .filterIsInstance<MDSSelectableCardButton>().first { it.title == option }
        // The click goes to the card's first child, its face, not to the card itself.
        card.getChildAt(0).performClick()
    }

    /** Adds the 15 kg luggage for Lotte on the luggage options screen and goes back to the tab, which lists it under the changes. */
    private fun chooseLuggageForLotte(menu: GogoMenuActivity) {
        val options = options(menu, "Bagage")
        press(options, "15 kg ruimbagage", "Lotte Jansen")
        // Waits for the choice to reach the stored draft before going back, so the tab reloads
        // with it.
        idleUntil { chosen("Luggage").isNotEmpty() }
        options.onBackPressedDispatcher.onBackPressed()
        // The check-out button appears only while a change is pending, so seeing it confirms the
        // tab has taken the choice.
        shows(menu, "Check your changes")
    }

    /** Presses the tab's check-out button: the check-out screen, once it shows the new total. */
    private fun checkout(menu: GogoMenuActivity): SelfServiceCheckoutActivity {
        AppHost.click(menu, "Check your changes")
        val checkout = next(SelfServiceCheckoutActivity::class.java)
        // The new total appears once the check-out screen has its prices.
        shows(checkout, "New total amount")
        return checkout
    }

    @Test
    fun theExtrasTabListsTheBookingsExtrasAndRenewsADraftAboutToExpire() {
        val menu = extrasTab()
        // The draft made for the booking holds its booked extras: the insurance choice is booked, luggage is still to add.
        val texts = AppHost.texts(menu)
        // The first seven texts are the booked insurance with its current option, then luggage
        // among the extras still to add, with nothing chosen yet.
        assertEquals(listOf("YOUR EXTRAS", "Annuleringsverzekering", "Geen verzekering", "ADD TO YOUR HOLIDAY", "Bagage", "Nothing chosen yet", "Add"), texts.take(7))
        assertTrue(draft!!.arr("services").objects().none { it.str("groupCode") == "Luggage" })

        // Back on the tab from a choice that left less than five minutes on the draft, the draft is renewed.
        draft!!.addProperty("expiresAt", System.currentTimeMillis() + 3 * 60_000)
        // Pausing the menu and resuming it around the choice brings it back to the foreground,
        // where the draft's remaining time is checked.
        controllerOf(menu).pause()
        chooseLuggageForLotte(menu)
        controllerOf(menu).resume()
        // The renewal shows as an expiry more than twenty minutes away, far beyond the three
        // minutes set above.
        idleUntil { draft!!.str("expiresAt")!!.toLong() > System.currentTimeMillis() + 20 * 60_000 }
    }

    @Test
    fun aChoiceMadeOnTheOptionsScreenShowsUnderTheTabsChanges() {
        val menu = extrasTab()
        val options = options(menu, "Bagage")
        // Every option for each participant; Lotte can't take the 23 kg luggage.
        val perParticipant = listOf("Geen extra bagage", "15 kg ruimbagage", "23 kg ruimbagage")
        // A title row comes first, then each participant's heading followed by the three luggage
        // options. The third participant's 23 kg card is disabled.
        assertEquals(
            listOf("Extra ruimbagage per reiziger") + listOf("Anna Jansen", "Peter Jansen").flatMap { listOf(it) + perParticipant } +
                listOf("Lotte Jansen", "Geen extra bagage", "15 kg ruimbagage", "23 kg ruimbagage (barred)"),
            rows(options)
        )

        press(options, "15 kg ruimbagage", "Lotte Jansen")
        idleUntil { chosen("Luggage").isNotEmpty() }
        // The store holds one service for the group, LUG-15, for participant id 3 only.
        assertEquals(listOf("LUG-15" to listOf(3L)), chosen("Luggage").map { it.str("serviceId") to it.arr("participantIds").map { id -> id.asLong } })
        // The screen shows her choice.
        idleUntil { rows(options).filter { "(chosen)" in it } == listOf("15 kg ruimbagage (chosen)") }
        // Counting from the third participant's heading, the rows run heading, no luggage, 15 kg.
        // So index 2 is their chosen card.
        assertEquals("15 kg ruimbagage (chosen)", rows(options).dropWhile { it != "Lotte Jansen" }[2])

        options.onBackPressedDispatcher.onBackPressed()
        shows(menu, "Check your changes")
        val texts = AppHost.texts(menu)
        // The five texts from the changes heading on are the extra, the chosen option, its
        // unconfirmed status and the check-out button.
        assertEquals(listOf("CHANGES TO CONFIRM", "Bagage", "15 kg ruimbagage", "Not confirmed yet", "Check your changes"), texts.dropWhile { it != "CHANGES TO CONFIRM" }.take(5))
        // With luggage moved under the changes, the to-add heading no longer shows.
        assertTrue("ADD TO YOUR HOLIDAY" !in texts)
    }

    @Test
    fun anInsuranceIsChosenOnlyOnceItsTermsAreAcceptedAndItsDisclaimerOpens() {
        val options = options(extrasTab(), "Annuleringsverzekering")
        // Pressing the insurance card first opens a terms dialog. Until the terms are accepted,
        // the draft keeps INS-NONE.
        press(options, "Annuleringsverzekering")
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing } }
        assertEquals("INS-NONE", chosen("Insurance").single().str("serviceId"))

        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        // The Accept button is found by walking every view under the dialog's decor view.
        views(dialog.window!!.decorView).filterIsInstance<MDSButton>().first { it.text == "Accept" }.performClick()
        // Accepting moves the insurance choice in the store from INS-NONE to INS-CANCEL.
        idleUntil { chosen("Insurance").single().str("serviceId") == "INS-CANCEL" }
        idleUntil { rows(options).filter { "(chosen)" in it } == listOf("Annuleringsverzekering (chosen)") }

        // The info button opens the disclaimer of the extra.
        shadowOf(options).clickMenuItem(R.id.info_disclaimer)
        val disclaimer = next(SelfServiceAncillaryOptionsDisclaimerActivity::class.java)
        // The disclaimer screen receives its HTML as an intent extra.
        assertEquals("<p>Onder voorbehoud</p>", disclaimer.intent.getStringExtra("BUNDLE_DISCLAIMER_HTML_TEXT"))
        assertTrue(!disclaimer.isFinishing)
    }

    /**
     * Returns the view itself followed by all its descendants, depth first.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())

    @Test
    fun confirmingTheCheckoutBooksTheChosenExtrasAndItsPrice() {
        val menu = extrasTab()
        chooseLuggageForLotte(menu)
        val checkout = checkout(menu)
        // The five texts from the luggage heading on are the extra, the participant, the option,
        // the total's label and the total. Non-breaking spaces from the amount's formatting are
        // replaced so it compares as "€ 1.802".
        assertEquals(listOf("Bagage", "Lotte Jansen", "15 kg ruimbagage", "New total amount", "€ 1.802"), AppHost.texts(checkout).dropWhile { it != "Bagage" }.take(5).map { it.replace('\u00A0', ' ') })

        AppHost.click(checkout, "Confirm")
        shows(checkout, "CHANGES CONFIRMED")
        AppHost.click(checkout, "Got it")
        assertTrue(checkout.isFinishing)
        // Confirming removes the draft from the store and writes the choice into the booking:
        // LUG-15 for participant 3, with a total of 1802.
        assertNull(draft)
        val lotte = booking.arr("selfServices").objects().first { it.str("serviceId") == "LUG-15" }
        assertEquals(listOf(3L), lotte.arr("participantIds").map { it.asLong })
        assertEquals(1802.0, booking.obj("payment")!!.double("total")!!, 0.001)
    }

    @Test
    fun cancellingTheCheckoutDropsTheDraftAndLeavesTheBooking() {
        val menu = extrasTab()
        chooseLuggageForLotte(menu)
        val checkout = checkout(menu)
        // The bar's action at its end, a bin, cancels the changes.
        val bin = AppHost.semantics(checkout).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.top < 100f }
            .maxBy { it.boundsInRoot.right }
        // The click action is called directly on the semantics node.
        bin.config[SemanticsActions.OnClick].action!!()
        shows(checkout, "CHANGES CANCELLED")
        AppHost.click(checkout, "Got it")
        assertTrue(checkout.isFinishing)
        assertNull(draft)
        assertTrue(booking.arr("selfServices").objects().none { it.str("serviceId") == "LUG-15" })
        // The total stays at 1772, 30 below the 1802 that a confirmed check-out writes.
        assertEquals(1772.0, booking.obj("payment")!!.double("total")!!, 0.001)
    }

    @Test
    fun aDraftGoneFromTheServerIsReportedExpiredOnConfirm() {
        val menu = extrasTab()
        chooseLuggageForLotte(menu)
        val checkout = checkout(menu)
        // With every draft removed from the store, the confirm finds no draft on the server.
        BackendStandIn.store.drafts.clear()
        AppHost.click(checkout, "Confirm")
        shows(checkout, "CHANGES EXPIRED")
        // The booking keeps no trace of the luggage choice.
        assertTrue(booking.arr("selfServices").objects().none { it.str("serviceId") == "LUG-15" })
    }

    private companion object {
        /**
         * The booking number every test here works on.
         */
        const val BOOKING = 4711001L
    }
}
