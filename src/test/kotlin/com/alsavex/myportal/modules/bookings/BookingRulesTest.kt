/*
 * Tests the rules under the bookings screens against the backend seed. These are the mapped
 * Booking's countdown and paid flag, the cancellation conditions use case, the data provider's
 * cache policies, the new-document flag on the documents screen and the partial cancellation flow.
 * Each test starts logged in with its bookings synced. booking() fetches details through
 * BookingsDataProvider with a chosen DataPolicy and maps the stored row to the domain Booking.
 * Dates are compared with daysFromToday values, so the expectations are relative to the day the
 * test runs.
 */
package com.alsavex.myportal.modules.bookings

import com.alsavex.myportal.modules.bookings.BookingsTestSupport.PAST
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SKI
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SUMMER
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.app
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.daysFromToday
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.idleUntil
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.runDownloads
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.startLoggedIn
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.stored
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.mappers.DBBookingToBookingMapper
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingCancellationConditionsUseCase
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingDocumentsActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingPartialCancellationSummaryActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingDocumentsViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationSummaryViewModel.State
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationSummaryViewModel
import com.google.gson.JsonObject
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn
import standin.backend.arr
import standin.backend.obj

/** The rules the bookings screens rest on, against Anna's seeded bookings. */
@RunWith(RobolectricTestRunner::class)
class BookingRulesTest {

    @Before
    fun start() = startLoggedIn()

    /**
     * A getter, so each use builds a new provider over the current application.
     */
    private val provider get() = BookingsDataProvider(app)

    /**
     * A Result.Error fails the cast with ClassCastException; the default policy asks the server.
     */
    private fun booking(bookingNumber: Long, policy: DataPolicy = DataPolicy.API_ONLY) =
        DBBookingToBookingMapper().map((runBlocking { provider.getBookingDetails(policy, bookingNumber) } as Result.Success).data)

    @Test
    fun countdownCountsWholeDaysToTheDepartureDayAndMinusOneOnceItIsPast() {
        val summer = booking(SUMMER)
        // The current time, not midnight, still gives 45 for a departure 45 days ahead at
        // midnight, so the time of day does not lower the count.
        assertEquals(45, summer.getRemainingDays(Date()))
        assertEquals(0, summer.getRemainingDays(daysFromToday(45)))
        // The day after the departure the holiday has started
        assertEquals(-1, summer.getRemainingDays(daysFromToday(46)))
    }

    @Test
    fun aBookingIsPaidOnlyOnceNothingIsLeftToPay() {
        assertFalse(booking(SUMMER).isPaid())
        assertTrue(booking(PAST).isPaid())
    }

    @Test
    fun cancellationIsFreeUntilItsLimitDateAndThenCostsWithAPaymentDueDate() {
        // A local helper: each call runs the use case on the default dispatchers and blocks until
        // it answers; an error result fails the cast.
        fun conditions(bookingNumber: Long) = (runBlocking {
            BookingCancellationConditionsUseCase(provider, DefaultDispatcherProvider).execute(BookingCancellationConditionsUseCase.Params(bookingNumber))
        } as Result.Success).data
        // Summer: 45 days ahead, free until 42 days before the departure
        val free = conditions(SUMMER)
        assertTrue(free.isFreeCancellation)
        assertEquals(0.0, free.toPayAmount!!, 0.001)
        // 45 days ahead less a 42-day free period gives day 3; the due date equals that day's
        // midnight exactly.
        assertEquals(daysFromToday(3), free.dueDate)
        // Ski: 20 days ahead, past its free period; the costs are due in 14 days
        val costs = conditions(SKI)
        assertFalse(costs.isFreeCancellation)
        // Anything after midnight of day 13 and before midnight of day 15 passes, so the due date
        // may carry a time of day.
        assertTrue(costs.dueDate.after(daysFromToday(13)) && costs.dueDate.before(daysFromToday(15)))
    }

    @Test
    fun cachedBookingDetailsAreServedWhileFreshAndTheServerIsAskedOnlyWhenTheCallerSaysSo() {
        // This API_ONLY fetch fills the database, so the reads below find a fresh cache.
        booking(SUMMER)
        // The store is changed directly, so the app can only see the change through a request to
        // the server.
        stored(SUMMER).addProperty("bookingName", "Renamed")
        stored(SUMMER).obj("details")!!.addProperty("reviewLink", "https://example.com/new-review")

        // Fresh cache: RELAXED and CACHE_ONLY answer from the database, the server's change is not seen
        assertEquals("https://www.gogo-zon.example/review/4711001", booking(SUMMER, DataPolicy.RELAXED).reviewLink)
        assertEquals("https://www.gogo-zon.example/review/4711001", booking(SUMMER, DataPolicy.CACHE_ONLY).reviewLink)
        // API_ONLY goes to the server, so it returns the link that was just changed.
        assertEquals("https://example.com/new-review", booking(SUMMER, DataPolicy.API_ONLY).reviewLink)

        // Nothing cached: CACHE_ONLY has nothing to give, and a failing server is the answer for API_ONLY
        val documents = runBlocking { provider.getBookingDocuments(DataPolicy.CACHE_ONLY, PAST) }
        // The past booking's documents were never loaded in this test, so a cache-only read
        // returns an error carrying NotFoundException, not an empty list.
        assertTrue((documents as Result.Error).exception is NotFoundException)
        BackendStandIn.failNext("/documents")
        // API_ONLY returns the failure as an error result rather than throwing.
        assertTrue(runBlocking { provider.getBookingDocuments(DataPolicy.API_ONLY, PAST) } is Result.Error)
    }

    @Test
    fun aDocumentAddedOnTheServerIsNewUntilDownloaded() {
        // The first load flags nothing; the next load flags what the server added since
        runBlocking { provider.getBookingDocuments(DataPolicy.API_ONLY, SUMMER) }
        // Added after the first load, so the second load finds a document the database did not
        // hold before.
        stored(SUMMER).arr("documents").add(JsonObject().apply {
            addProperty("name", "reisschema-4711001.pdf"); addProperty("type", "TravelSheet")
            addProperty("displayName", "Reisschema"); addProperty("version", 1)
        })
        runBlocking { provider.getBookingDocuments(DataPolicy.API_ONLY, SUMMER) }

        val intent = BookingDocumentsActivity.getCallingIntent(app, SUMMER, "JRNLNL")
        val model = Robolectric.buildActivity(BookingDocumentsActivity::class.java, intent).setup().get().model<BookingDocumentsViewModel>()
        val documents = await<BookingDocumentsViewModel.State.Success>(model.state).listBookingDocument
        // Only the document added since the first load is flagged new; the ones present at the
        // first load are not.
        assertEquals(listOf("reisschema-4711001.pdf"), documents.filter { it.isNew }.map { it.filename })

        model.downloadDocument(documents.first { it.isNew })
        // Waits for the started event before runDownloads, which only fetches requests already
        // enqueued.
        idleUntil { (model.state.value as BookingDocumentsViewModel.State.Success).documentEvent?.peek() == BookingDocumentsViewModel.DocumentEvent.DownloadDocumentStarted }
        runDownloads()
        // The flag clears only after the completion broadcast that runDownloads sends; the cast
        // expects the screen to stay in Success.
        idleUntil { (model.state.value as BookingDocumentsViewModel.State.Success).listBookingDocument.none { it.isNew } }
    }

    @Test
    fun partialCancellationLeavesTheMainBookerOutAndAFailureCanBeDismissed() {
        // Participants 1 and 3 are asked for.
        val intent = BookingPartialCancellationSummaryActivity.getCallingIntent(app, SUMMER, listOf(1L, 3L))
        val model = Robolectric.buildActivity(BookingPartialCancellationSummaryActivity::class.java, intent).setup().get()
            .model<BookingPartialCancellationSummaryViewModel>()
        // Of 1 and 3, only 3 stays selected, so 1 is the participant the screen leaves out.
        assertEquals(listOf(3L), await<State.Success>(model.state).selectedParticipants.map { it.participantId })

        model.termsAndConditionsAccepted(true)
        // Waits for the accepted flag to reach the state before going on to the confirmation.
        idleUntil { (model.state.value as? State.Success)?.termsAccepted == true }
        model.proceedToCancellationConfirmation()
        await<State.CancellationConfirmation>(model.state)
        // The main booker in the request: the server refuses, nothing changes
        model.proceedParticipantCancellation("")
        await<State.CancellationFailed>(model.state)
        // Still three participants in the store: the refused request removed no one.
        assertEquals(3, stored(SUMMER).obj("details")!!.arr("participants").size())
        model.dismissConfirmation()
        // Dismissing goes back to Success with the earlier acceptance kept, so the terms need not
        // be accepted again.
        assertTrue(await<State.Success>(model.state).termsAccepted)
    }
}
