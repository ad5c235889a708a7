/*
 * Robolectric tests for the trip screens reached from a booking's overview: the timeline, travel
 * info, documents with their download, and the ski material barcodes. Each test opens a screen
 * from myBooking by its label, waits for the view model's Success state and checks the loaded
 * data, sometimes with the drawn texts too through awaitText and AppHost.texts. The document
 * download is run by runDownloads, which hands back the requests that were made, so the test can
 * inspect their headers before reading the finished file from the view model's event. The ski test
 * also reads the local database directly to check each item's new flag.
 */
package com.alsavex.myportal.modules.bookings

import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SKI
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SUMMER
import com.alsavex.gogo.AppHost
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.app
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.awaitText
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.myBooking
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.pressAndOpen
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.scrollDown
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.idleUntil
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.runDownloads
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingDocumentsActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingTimelineActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.SkiMaterialActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.TravelInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.decorators.SkiMaterialDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingDocumentsViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelineViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.SkiMaterialViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.TravelInfoViewModel
import java.util.Locale
import kotlinx.coroutines.runBlocking
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What Anna needs for the trip, from her booking's overview: the timeline, travel info, documents and the ski material's barcodes. */
@RunWith(RobolectricTestRunner::class)
class TripJobsTest {

    @After
    fun close() = LoginPartTestSupport.closeScreens()

    @Test
    fun timelineShowsTheStepsWithThePaymentStillToDo() {
        // The overview's timeline preview opens the timeline
        val model = pressAndOpen<BookingTimelineActivity>(myBooking(SUMMER), "TERUGREIS").model<BookingTimelineViewModel>()
        // The items come from the timeline screen's view model once it reaches Success.
        val items = await<BookingTimelineViewModel.State.Success>(model.state).timelineItems
        // In the server's order, not by date (the extras step has none)
        assertEquals(listOf("booked", "downpayment", "fullpayment", "extras", "documents", "departure", "return").map { "4711001-$it" },
            items.map { it.id })
        // Full payment is the step still to do, while the down payment step is inactive.
        assertEquals(BookingTimelineItem.State.ACTION_REQUIRED, items.first { it.id == "4711001-fullpayment" }.state)
        assertEquals(BookingTimelineItem.State.INACTIVE, items.first { it.id == "4711001-downpayment" }.state)
    }

    @Test
    fun travelInfoShowsTheFlightsBothWaysAndTheTransfers() {
        val screen = pressAndOpen<TravelInfoActivity>(myBooking(SUMMER), "Travel info")
        val state = await<TravelInfoViewModel.State.Success>(screen.model<TravelInfoViewModel>().state)
        // Outbound and inbound flights are kept apart, one flight each way.
        assertEquals(listOf("GG1234"), state.outboundFlights.map { it.flightNumber })
        assertEquals(listOf("GG1235"), state.inboundFlights.map { it.flightNumber })
        // Waits until the flight number is drawn, so the transfer check below runs against a drawn
        // screen.
        awaitText(screen, "GG1234")
        // The transfer's card under the flights (its details come from the transfer agencies)
        assertTrue("Transfer" in AppHost.texts(screen))
    }

    @Test
    fun documentsAreListedAndDownloadedWithTheUsersToken() {
        val model = pressAndOpen<BookingDocumentsActivity>(myBooking(SUMMER), "Documents").model<BookingDocumentsViewModel>()
        val documents = await<BookingDocumentsViewModel.State.Success>(model.state).listBookingDocument
        // The booking has three documents.
        assertEquals(3, documents.size)

        // The download starts through the view model directly, not through a press.
        model.downloadDocument(documents.first { it.filename == "bevestiging-4711001.pdf" })
        // The download must have started before runDownloads is called. peek reads the current
        // event from documentEvent.
        idleUntil { (model.state.value as BookingDocumentsViewModel.State.Success).documentEvent?.peek() == BookingDocumentsViewModel.DocumentEvent.DownloadDocumentStarted }
        // single fails unless exactly one request was made.
        val request = runDownloads().single()
        // Exactly one Authorization header must be sent, and it carries the access token held in
        // MyPortalPreferences with the Bearer prefix.
        assertEquals(listOf("Authorization" to "Bearer ${MyPortalPreferences(app).tokenAccess}"),
            request.requestHeaders.filter { it.first == "Authorization" }.map { it.first to it.second })
        // The wait lasts until the event is DownloadDocumentFinished. as? keeps it going while the
        // state is not Success.
        idleUntil({ model.state.value }) {
            (model.state.value as? BookingDocumentsViewModel.State.Success)?.documentEvent?.peek() is BookingDocumentsViewModel.DocumentEvent.DownloadDocumentFinished
        }
        val event = (model.state.value as BookingDocumentsViewModel.State.Success).documentEvent!!.peek()
        val file = (event as BookingDocumentsViewModel.DocumentEvent.DownloadDocumentFinished).file
        // ISO_8859_1 maps each byte to one char, so the binary PDF decodes without errors and its
        // %PDF start can be checked.
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }

    @Test
    fun skiMaterialShowsACode128BarcodePerItem() {
        val overview = myBooking(SKI)
        // This app has no slope maps: the ski booking's overview offers none
        assertFalse("Slope map" in AppHost.texts(overview))
        // The booking's details seen for the first time: none of its ski material is new
        val skiMaterials = runBlocking { MyPortalDatabase.getInstance(app).bookingSkiMaterialDao().getBookingSkiMaterials(SKI) }
        // Both stored items are not new, which shows that the first save flagged none.
        assertEquals(listOf(false, false), skiMaterials.map { it.isNew })
        // The overview shows no New label either.
        assertFalse("New" in AppHost.texts(overview))
        val documents = pressAndOpen<BookingDocumentsActivity>(overview, "Documents")
        // After the documents: the ski material's entry
        awaitText(documents, "Invoice")
        // The ski material entry lies below the first rows, so the list is scrolled before
        // awaitText looks for it.
        scrollDown(documents)
        awaitText(documents, "Ski material")
        val model = pressAndOpen<SkiMaterialActivity>(documents, "Open document").model<SkiMaterialViewModel>()
        val materials = await<SkiMaterialViewModel.State.Success>(model.state).skiMaterials
        // The barcodes come back in this order.
        assertEquals(listOf("4006381333931", "SKI42-PJ-2026"), materials.map { it.barcode })
        // The decorator must build a barcode for every item, so a null fails the test.
        materials.forEach { assertNotNull(SkiMaterialDecorator(Locale.getDefault(), it).barcode) }
    }
}
