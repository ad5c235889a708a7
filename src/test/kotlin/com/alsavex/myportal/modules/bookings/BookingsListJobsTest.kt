package com.alsavex.myportal.modules.bookings

import com.alsavex.myportal.modules.bookings.BookingsTestSupport.PAST
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SUMMER
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.app
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.startLoggedIn
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.stored
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingOverviewActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.PastBookingsListActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.PastBookingsListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.arr

/** Anna's bookings: the past ones, one booking's overview, and removing a booking from her account. */
@RunWith(RobolectricTestRunner::class)
class BookingsListJobsTest {

    @Before
    fun start() = startLoggedIn()

    @Test
    fun pastBookingsListThePastAndTheCancelledOnes() {
        val screen = Robolectric.buildActivity(PastBookingsListActivity::class.java, PastBookingsListActivity.getCallingIntent(app)).setup().get()
        val state = await<PastBookingsListViewModel.State.Success>(screen.model<PastBookingsListViewModel>().state)
        // The latest departure first: the cancelled summer booking, then last year's trip
        assertEquals(listOf(4711005L, PAST), state.bookings.map { it.bookingNumber })
    }

    private fun overview(bookingNumber: Long): BookingOverviewViewModel {
        val intent = BookingOverviewActivity.getCallingIntent(app, bookingNumber, "JRNLNL")
        return Robolectric.buildActivity(BookingOverviewActivity::class.java, intent).setup().get().model()
    }

    @Test
    fun overviewShowsTheBookingWithItsAccommodationAndDocuments() {
        val state = await<BookingOverviewViewModel.State.Success>(overview(SUMMER).getState())
        assertEquals(SUMMER, state.booking.bookingNumber)
        assertEquals(3, state.documents.size)
        assertEquals(state.booking.mainAccommodationId, state.accommodation?.accommodationId)
    }

    @Test
    fun removingABookingUnlinksItFromTheAccount() {
        val model = overview(PAST)
        await<BookingOverviewViewModel.State.Success>(model.getState())
        model.removeBooking()
        await<BookingOverviewViewModel.State.RemoveBookingConfirm>(model.getState())
        model.removeBooking()
        await<BookingOverviewViewModel.State.BookingRemoved>(model.getState())
        assertFalse(stored(PAST).arr("linkedCustomerIds").any { it.asLong == 1001L })
    }
}
