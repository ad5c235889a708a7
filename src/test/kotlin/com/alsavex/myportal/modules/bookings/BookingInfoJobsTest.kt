package com.alsavex.myportal.modules.bookings

import com.alsavex.gogo.AppHost
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SUMMER
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.app
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.startLoggedIn
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.stored
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.EditParticipantInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.ParticipantInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingInfoViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ParticipantInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import standin.backend.arr
import standin.backend.long
import standin.backend.objects
import standin.backend.obj
import standin.backend.str

/** The summer booking's info, one participant's details and an edit of that participant sent to the server. */
@RunWith(RobolectricTestRunner::class)
class BookingInfoJobsTest {

    @Before
    fun start() = startLoggedIn()

    @Test
    fun bookingInfoShowsTheParticipantsAndPreferences() {
        val intent = BookingInfoActivity.getCallingIntent(app, SUMMER)
        val model = Robolectric.buildActivity(BookingInfoActivity::class.java, intent).setup().get().model<BookingInfoViewModel>()
        val booking = await<BookingInfoViewModel.State.Success>(model.state).booking
        assertEquals(listOf("Anna", "Peter", "Lotte"), booking.participants?.map { it.firstName })
        assertEquals(2, booking.preferences?.size)
    }

    @Test
    fun participantDetailsShowTheChosenParticipant() {
        val intent = ParticipantInfoActivity.getCallingIntent(app, "Lotte", SUMMER, 3)
        val model = Robolectric.buildActivity(ParticipantInfoActivity::class.java, intent).setup().get().model<ParticipantInfoViewModel>()
        val state = await<ParticipantInfoViewModel.State.Success>(model.state)
        assertEquals("Lotte", state.booking.participants?.first { it.participantId == state.participantId }?.firstName)
    }

    @Test
    fun editingAParticipantSendsTheChangeToTheServer() {
        val details = Robolectric.buildActivity(ParticipantInfoActivity::class.java, ParticipantInfoActivity.getCallingIntent(app, "Lotte", SUMMER, 3)).setup().get()
        await<ParticipantInfoViewModel.State.Success>(details.model<ParticipantInfoViewModel>().state)
        AppHost.click(details, "Edit")
        val intent = shadowOf(details).nextStartedActivity
        val model = Robolectric.buildActivity(EditParticipantInfoActivity::class.java, intent).setup().get().model<EditParticipantInfoViewModel>()
        await<EditParticipantInfoViewModel.State.Success>(model.state)
        model.changeFirstName("Lotta")
        model.onSaveButton()
        await<EditParticipantInfoViewModel.State.Updated>(model.state)
        val participant = stored(SUMMER).obj("details")!!.arr("participants").objects().first { it.long("id") == 3L }
        assertEquals("Lotta", participant.str("firstName"))
    }
}
