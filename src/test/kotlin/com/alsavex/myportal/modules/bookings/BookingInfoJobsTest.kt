/*
 * Each test opens the summer booking's info screen through the launched, logged-in app, then reads
 * the rendered texts or drives the participant screens. bookingInfo, press and pressAndOpen all
 * come from BookingsTestSupport, and the screens they open stay open until closeScreens runs after
 * the test. The edit test reads the participant back from the backend store, so it checks what
 * reached the server, not what the screen shows.
 */
package com.alsavex.myportal.modules.bookings

import com.alsavex.gogo.AppHost
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SUMMER
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.awaitText
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.press
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.pressAndOpen
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.stored
import com.alsavex.myportal.modules.bookings.presentation.activities.EditParticipantInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.ParticipantInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.arr
import standin.backend.long
import standin.backend.objects
import standin.backend.obj
import standin.backend.str

/** From the My booking tab: the summer booking's info, one participant's details and an edit of that participant sent to the server. */
@RunWith(RobolectricTestRunner::class)
class BookingInfoJobsTest {

    /**
     * Runs after every test, so screens opened by the launch and by pressAndOpen do not carry into
     * the next test.
     */
    @After
    fun close() = LoginPartTestSupport.closeScreens()

    private fun bookingInfo() = BookingsTestSupport.bookingInfo(SUMMER)

    @Test
    fun bookingInfoShowsThePriceParticipantsPreferencesAndTheCancelButton() {
        val texts = AppHost.texts(bookingInfo())
        val shown = listOf("Hotel Mar Azul - Tweepersoonskamer", "Price", "Participants", "Anna Jansen", "Peter Jansen", "Lotte Jansen",
            "Kamer met zeezicht", "Hoge verdieping", "Cancel booking")
        // Filtering the screen's texts by the expected list keeps their order. The texts must
        // therefore appear in this order, with other texts allowed between them, and a text shown
        // twice would also fail the comparison.
        assertEquals(shown, texts.filter { it in shown })
        // The total, in euros
        assertTrue(texts.toString(), texts.any { it.endsWith("1.772,00") })
    }

    @Test
    fun participantDetailsShowTheChosenParticipant() {
        val details = pressAndOpen<ParticipantInfoActivity>(bookingInfo(), "Lotte Jansen")
        awaitText(details, "Ms Lotte Jansen")
        assertTrue(AppHost.texts(details).any { it.startsWith("Date of birth") })
    }

    @Test
    fun editingAParticipantSendsTheChangeToTheServer() {
        val details = pressAndOpen<ParticipantInfoActivity>(bookingInfo(), "Lotte Jansen")
        val edit = pressAndOpen<EditParticipantInfoActivity>(details, "Edit")
        val model = edit.model<EditParticipantInfoViewModel>()
        // Waits until the edit form has loaded before changing it.
        await<EditParticipantInfoViewModel.State.Success>(model.state)
        model.changeFirstName("Lotta")
        press(edit, "Save")
        await<EditParticipantInfoViewModel.State.Updated>(model.state)
        // The participant with id 3 in the stored booking's details; first throws
        // NoSuchElementException if no such participant exists.
        val participant = stored(SUMMER).obj("details")!!.arr("participants").objects().first { it.long("id") == 3L }
        assertEquals("Lotta", participant.str("firstName"))
    }
}
