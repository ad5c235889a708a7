/*
 * Drives AddBookingViewModel directly, without the screen's views. The first attempt uses a last
 * name the server rejects, and the refusal is read from the AddBooking state's error event. The
 * second uses the matching name, after which the booking in the backend store lists the account
 * among its linked customers. The same view model keeps the entered number and date across both
 * attempts, so only the last name changes before the second addBooking.
 */
package com.alsavex.myportal.modules.bookings

import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SANNE_BOOKING
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.app
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.daysFromToday
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.idleUntil
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.startLoggedIn
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.stored
import com.alsavex.myportal.modules.bookings.data.exception.AddBookingException
import com.alsavex.myportal.modules.bookings.presentation.activities.AddBookingActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AddBookingViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AddBookingViewModel.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sanne adds her booking to her account: first with a last name the server does not match, then with hers. */
@RunWith(RobolectricTestRunner::class)
class AddBookingJobsTest {

    @Test
    fun aWrongLastNameIsRefusedAndTheRightOneLinksTheBooking() {
        startLoggedIn("sanne.devries@example.com")
        val intent = AddBookingActivity.getCallingIntent(app, false)
        // setup() takes the activity through create, start and resume, so its view model exists
        // before it is fetched.
        val model = Robolectric.buildActivity(AddBookingActivity::class.java, intent).setup().get().model<AddBookingViewModel>()
        model.changeBookingNumber("$SANNE_BOOKING")
        model.changeLastName("Jansen")
        // daysFromToday gives midnight, the form the seed's booking dates take.
        model.changeDepartureDate(daysFromToday(75))
        model.addBooking()
        // Waits for an error on the form state; if the 15-second limit runs out, the message
        // prints the current state.
        idleUntil({ model.state.value }) { (model.state.value as? State.AddBooking)?.error != null }

        // peek reads the event without marking it handled; the cast expects the error to be an
        // AddBookingException.
        val refused = (model.state.value as State.AddBooking).error!!.peek() as AddBookingException
        assertEquals(listOf(AddBookingException.Error.LastNameDoesNotMatch), refused.addBookingErrors)

        model.changeLastName("de Vries")
        model.addBooking()
        await<State.BookingAdded>(model.state)
        // Read from the backend store, not from the app, so it checks what the server recorded:
        // the id 1003 among the booking's linked customer ids.
        assertTrue(stored(SANNE_BOOKING).getAsJsonArray("linkedCustomerIds").any { it.asLong == 1003L })
    }
}
