/*
 * Runs the bookings lists and the My booking tab through the launched, logged-in app. It covers
 * the past bookings screen opened from Home's booking selector, the overview's buttons, and
 * removing a booking, which is checked afterwards in the backend store. Every test opens screens
 * through launchLoggedIn or myBooking, and closeScreens closes them after each test.
 */
package com.alsavex.myportal.modules.bookings

import com.alsavex.gogo.AppHost
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.MenuTestSupport.launchLoggedIn
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.PAST
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.openBookingSelector
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SUMMER
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.awaitText
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.myBooking
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.press
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.pressAndOpen
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.stored
import com.alsavex.myportal.modules.bookings.presentation.activities.PastBookingsListActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.PastBookingsListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.arr

/** Anna's bookings from Home: the past ones, one booking's overview on the My booking tab, and removing it from her account. */
@RunWith(RobolectricTestRunner::class)
class BookingsListJobsTest {

    @After
    fun close() = LoginPartTestSupport.closeScreens()

    @Test
    fun pastBookingsListThePastAndTheCancelledOnes() {
        val menu = launchLoggedIn()
        // Home's booking selector offers the past bookings
        openBookingSelector(menu)
        // pressAndOpen drains earlier started activities first, so the screen it opens is the one
        // this press started.
        val screen = pressAndOpen<PastBookingsListActivity>(menu, "Past bookings")
        val state = await<PastBookingsListViewModel.State.Success>(screen.model<PastBookingsListViewModel>().state)
        // The latest departure first: the cancelled summer booking, then last year's trip
        assertEquals(listOf(4711005L, PAST), state.bookings.map { it.bookingNumber })
    }

    @Test
    fun overviewShowsTheBookingWithItsTravelInfoAccommodationAndDestination() {
        val texts = AppHost.texts(myBooking(SUMMER))
        // Each button is checked on its own, so the message names the first one missing; their
        // order is not checked.
        for (button in listOf("Booking info", "Travel info", "Documents", "Destination", "Accommodation", "Remove booking from my account")) {
            assertTrue("$button not in $texts", button in texts)
        }
    }

    @Test
    fun removingABookingUnlinksItFromTheAccount() {
        val menu = myBooking(SUMMER)
        // Two presses: the second waits for "Remove" to show before clicking, as every press waits
        // for its text.
        press(menu, "Remove booking from my account")
        press(menu, "Remove")
        awaitText(menu, "BOOKING REMOVED")
        // Read only after the confirmation text shows, from the backend store: the id 1001 must be
        // gone from the booking's linked customers.
        assertFalse(stored(SUMMER).arr("linkedCustomerIds").any { it.asLong == 1001L })
    }
}
