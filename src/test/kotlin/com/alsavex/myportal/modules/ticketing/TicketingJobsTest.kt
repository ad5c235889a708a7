/*
 * Runs the ticketing screens under Robolectric against BackendStandIn's data for one summer
 * booking. Two tests start from a logged-in state made by PaymentsJobsTest.startLoggedIn and drive
 * view models directly. The purchase test goes through the menu instead, tapping on-screen texts
 * with the bookings test helpers. openEvent opens an event screen and returns only after its
 * products have loaded. awaitBasket waits for each basket change before the next one is made, so
 * one add has finished before another starts. After each test the screens are closed and the
 * backend is stopped.
 */
package com.alsavex.myportal.modules.ticketing

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.AppHost
import com.alsavex.gogo.GogoApplication
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity.MenuItemType
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingOperation
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingProduct
import com.alsavex.myportal.modules.ticketing.presentation.activities.EventDetailActivity
import com.alsavex.myportal.modules.ticketing.presentation.activities.EventTicketsDetailActivity
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.TicketEvent
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventTicketsDetailViewModel
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventsListViewModel
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventsListViewModelFactory
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.MyTicketsViewModel
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.MyTicketsViewModelFactory
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.CustomFieldEvent
import com.welriria.bento.components.internal.webview.InAppBrowserActivity
import com.welriria.payments.PaymentsJobsTest
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.awaitText
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.myBooking
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.press
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.pressAndOpen
import com.welriria.payments.PaymentsJobsTest.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The tickets of anna.jansen's summer booking on the backend stand-in: the tickets tab (events near
 * the accommodation, my tickets), reserving in a basket and paying through the in-app browser, the
 * bought tickets as QR codes, and the per-customer limit of a product.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GogoApplication::class)
class TicketingJobsTest {

    @After
    fun stopBackend() {
        // Screens are closed before the backend stops, so no open screen is left calling it.
        LoginPartTestSupport.closeScreens()
        BackendStandIn.stop()
    }

    @Test
    fun ticketsTabListsTheEventsNearTheBookingAndNoTicketsYet() {
        PaymentsJobsTest.startLoggedIn()
        // The menu on its tickets tab, and the tab's view models as TicketsScreen makes them for the booking
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The menu is built on its tickets tab. The view models below come from a
        // ViewModelProvider on that activity, so if the tab has already made them, the provider
        // returns those instances and the factories here are not used.
        val host = Robolectric.buildActivity(GogoMenuActivity::class.java, GogoMenuActivity.getCallingIntent(app, MenuItemType.TICKETING, false)).setup().get()
        val events = ViewModelProvider(host, EventsListViewModelFactory(app, SUMMER_BOOKING))[EventsListViewModel::class.java]
        val myTickets = ViewModelProvider(host, MyTicketsViewModelFactory(app, SUMMER_BOOKING, MyPortalPreferences(app)))[MyTicketsViewModel::class.java]

        // The wait returns the matching state, which is cast so its lists can be read.
        val listed = await(events.state) { it is EventsListViewModel.State.Success } as EventsListViewModel.State.Success
        // Only the first two event ids are checked, in order, so more events may follow.
        assertEquals(listOf("EVT-FLAMENCO", "EVT-WATERPARK"), listed.ticketingEvents.map { it.id }.take(2))
        val mine = await(myTickets.state) { it is MyTicketsViewModel.State.Success } as MyTicketsViewModel.State.Success
        // An empty list means no tickets have been bought yet on this booking.
        assertEquals(emptyList<Any>(), mine.ticketingEventsAndTickets)
        // The tab's title (set in capitals)
        PaymentsJobsTest.idleUntil({ AppHost.texts(host).toString() }) { AppHost.texts(host).firstOrNull() == "TICKETS" }
    }

    @Test
    fun ticketsReservedAndPaidInTheInAppBrowserShowAsQrCodesAndUnderMyTickets() {
        // From the launcher, the summer booking's Tickets tab: none under My tickets yet; the event opens from its card
        val menu = myBooking(SUMMER_BOOKING)
        // Each press finds a text on the menu and taps it, in the order the screen offers them:
        // the tab, then its sections.
        press(menu, "Tickets")
        press(menu, "My tickets")
        awaitText(menu, "No tickets yet")
        press(menu, "Events")
        // pressAndOpen taps the event's card and hands back the activity it starts. openEvent then
        // waits on that activity instead of building its own.
        val (activity, viewModel) = openEvent(pressAndOpen(menu, "Flamencoshow"))
        // Two tickets of PRD-FLA-A are added one at a time. Each wait needs the basket total to
        // reach reserved + 1, so after the loop the basket holds 2.
        repeat(2) { reserved ->
            viewModel.onPerformOperation(TicketingOperation.ADD, "PRD-FLA-A")
            awaitBasket(viewModel, reserved + 1)
        }

        // The event asks a name for the tickets; a blank one is refused, a filled one opens the payment page
        viewModel.purchase(mapOf())
        await(viewModel.getState()) { it is State.TicketCustomFields }
        viewModel.purchase(mapOf(NAME_FIELD to " "))
        // The error event names the name field, so a value of only a space counts as missing.
        await(viewModel.getState()) { (it as? State.TicketCustomFields)?.customFieldEvent?.peek() == CustomFieldEvent.Errors(listOf(NAME_FIELD)) }
        viewModel.purchase(mapOf(NAME_FIELD to "Anna Jansen"))
        var browser: android.content.Intent? = null
        // Keeps the first intent the event activity starts. Robolectric's nextStartedActivity
        // removes the intent it returns, so it must be stored on the read that finds it.
        PaymentsJobsTest.idleUntil { shadowOf(activity).nextStartedActivity?.let { browser = it }; browser != null }
        assertEquals(InAppBrowserActivity::class.java.name, browser!!.component!!.className)
        // The private URL extra is decoded before the check, so the payment path is found even in
        // an encoded URL.
        assertTrue(Uri.decode(browser!!.getStringExtra("EXTRA_WEBVIEW_PRIVATE_URL")).contains("/pay/"))

        // Paid (by the test) the basket turns into tickets, each shown with its scan code
        BackendStandIn.markPaid(SUMMER_BOOKING)
        // The tickets screen is built directly for the same event and booking code, not reached
        // through the menu.
        val tickets = Robolectric.buildActivity(
            EventTicketsDetailActivity::class.java,
            EventTicketsDetailActivity.getCallingIntent(activity, "Flamencoshow", "JRNLNL", "EVT-FLAMENCO")
        ).setup().get()
        val shown = await(tickets.viewModel.getState()) { it is EventTicketsDetailViewModel.State.Success } as EventTicketsDetailViewModel.State.Success
        // One ticket for each of the two reserved.
        assertEquals(2, shown.tickets.size)
        assertTrue(shown.tickets.all { it.scanCode.startsWith("TCK") })

        // Reopened, My tickets lists the bought tickets' event
        press(menu, "My tickets")
        // Waits until the list shows the event and no longer shows the empty text, since the
        // section loads again after the press.
        PaymentsJobsTest.idleUntil { AppHost.texts(menu).let { "Flamencoshow" in it && "No tickets yet" !in it } }
    }

    @Test
    fun oneTicketMoreThanTheLimitMarksTheProductSoldOutAndKeepsTheBasket() {
        PaymentsJobsTest.startLoggedIn()
        val (_, viewModel) = openEvent()
        // Adds PRD-FLA-K up to CHILD_LIMIT, waiting after each add, so after the loop the basket
        // holds 4.
        repeat(CHILD_LIMIT) { reserved ->
            viewModel.onPerformOperation(TicketingOperation.ADD, "PRD-FLA-K")
            awaitBasket(viewModel, reserved + 1)
        }

        // The fifth add goes past the limit. The wait below looks for the MaxTicketsPerUserReached
        // event on a reservation state.
        viewModel.onPerformOperation(TicketingOperation.ADD, "PRD-FLA-K")
        val limited = await(viewModel.getState()) {
            (it as? State.TicketReservation)?.ticketEvent?.peek() is TicketEvent.MaxTicketsPerUserReached
        } as State.TicketReservation
        // Only the product at its limit turns SOLD_OUT; the other product stays AVAILABLE.
        assertEquals(TicketingProduct.Status.SOLD_OUT, limited.products.single { it.id == "PRD-FLA-K" }.status)
        assertEquals(TicketingProduct.Status.AVAILABLE, limited.products.single { it.id == "PRD-FLA-A" }.status)
        // The tickets reserved up to the limit stay in the basket, ready to pay
        assertEquals(CHILD_LIMIT, limited.ticketingBasket!!.items.sumOf { it.quantity })
    }

    /**
     * By default this builds the event screen for EVT-FLAMENCO on the summer booking; the purchase
     * test passes the activity opened from the menu instead. It returns only once the products
     * have loaded, and it checks that exactly these two are offered.
     */
    private fun openEvent(
        activity: EventDetailActivity = Robolectric.buildActivity(EventDetailActivity::class.java, EventDetailActivity.getCallingIntent(
            ApplicationProvider.getApplicationContext(), "EVT-FLAMENCO", "Flamencoshow", "JRNLNL", SUMMER_BOOKING
        )).setup().get()
    ): Pair<EventDetailActivity, EventDetailsViewModel> {
        // Asking the activity's ViewModelProvider gives back the activity's own instance if it has
        // already made one, so the test sees the screen's own state.
        val viewModel = ViewModelProvider(activity)[EventDetailsViewModel::class.java]
        val loaded = await(viewModel.getState()) { it is State.TicketReservation } as State.TicketReservation
        assertEquals(setOf("PRD-FLA-A", "PRD-FLA-K"), loaded.products.map { it.id }.toSet())
        return activity to viewModel
    }

    /**
     * True only for a reservation state whose event is Loaded and whose item quantities add up to
     * the given count; items of 1 and 1, for example, give 2. Any other state, or a null basket,
     * gives false and the wait goes on.
     */
    private fun awaitBasket(viewModel: EventDetailsViewModel, tickets: Int) = await(viewModel.getState()) { state ->
        (state as? State.TicketReservation)?.let { it.ticketEvent.peek() == TicketEvent.Loaded && it.ticketingBasket?.items?.sumOf { i -> i.quantity } == tickets } == true
    }

    private companion object {
        /**
         * The booking id is shared with PaymentsJobsTest, so these tests work on the same booking
         * as the login helper there.
         */
        const val SUMMER_BOOKING = PaymentsJobsTest.SUMMER_BOOKING
        /**
         * The per-customer limit of PRD-FLA-K that the limit test counts up to.
         */
        const val CHILD_LIMIT = 4
        /**
         * Label of the custom field the event asks for. It is the key in the purchase maps and the
         * field named in the expected error.
         */
        const val NAME_FIELD = "Naam op ticket"
    }
}
