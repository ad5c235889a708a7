package com.alsavex.myportal.modules.bookings

import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SKI
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SUMMER
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.app
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.idleUntil
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.startLoggedIn
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.stored
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingCancellationViewModel.CancellationType
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingCancellationActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingFullCancellationActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingPartialCancellationActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingPartialCancellationSummaryActivity
import com.alsavex.gogo.AppHost
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingPriceOverviewActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingCancellationViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingFullCancellationViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationSummaryViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPriceOverviewViewModel
import com.welriria.payments.payments.presentation.activities.PaymentMethodsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.arr
import standin.backend.double
import standin.backend.long
import standin.backend.obj
import standin.backend.objects
import standin.backend.str

/** The price overview handing on to the payment, and the full and partial cancellation of Anna's bookings. */
@RunWith(RobolectricTestRunner::class)
class PriceAndCancellationJobsTest {

    @Before
    fun start() = startLoggedIn()

    @Test
    fun priceOverviewShowsWhatIsLeftToPayAndHandsOnToThePayment() {
        val intent = BookingPriceOverviewActivity.getCallingIntent(app, SUMMER, "JRNLNL", true)
        val screen = Robolectric.buildActivity(BookingPriceOverviewActivity::class.java, intent).setup().get()
        val booking = await<BookingPriceOverviewViewModel.State.Success>(screen.model<BookingPriceOverviewViewModel>().state).booking
        assertEquals(1418.0, booking.totalPrice!!.totalAmount!!, 0.001)
        assertEquals(354.0, booking.totalPrice!!.amountAlreadyPaid!!, 0.001)

        AppHost.click(screen, "Pay")
        val payment = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PaymentMethodsActivity::class.java.name, payment.component?.className)
        assertEquals(SUMMER, payment.getLongExtra("EXTRA_BOOKING_NUMBER", 0))
    }

    @Test
    fun anOverviewOpenedWithoutPaymentOffersNoPayButton() {
        val intent = BookingPriceOverviewActivity.getCallingIntent(app, SUMMER, "JRNLNL", false)
        val screen = Robolectric.buildActivity(BookingPriceOverviewActivity::class.java, intent).setup().get()
        await<BookingPriceOverviewViewModel.State.Success>(screen.model<BookingPriceOverviewViewModel>().state)

        idleUntil { "Already paid" in AppHost.texts(screen) }
        assertFalse("Pay" in AppHost.texts(screen))
    }

    @Test
    fun theCancellationChoiceOffersBothKindsAndOpensTheFullOne() {
        val intent = BookingCancellationActivity.getCallingIntent(app, SUMMER, "JRNLNL")
        val screen = Robolectric.buildActivity(BookingCancellationActivity::class.java, intent).setup().get()
        val state = await<BookingCancellationViewModel.State.Success>(screen.model<BookingCancellationViewModel>().getState())
        assertEquals(setOf(CancellationType.FULL, CancellationType.PARTIAL), state.allowedTypes)
        screen.onContinueClick(CancellationType.FULL)
        assertEquals(BookingFullCancellationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun fullCancellationWithCostsCancelsTheBooking() {
        val intent = BookingFullCancellationActivity.getCallingIntent(app, SKI, "JRNLSKI")
        val screen = Robolectric.buildActivity(BookingFullCancellationActivity::class.java, intent).setup().get()
        val model = screen.model<BookingFullCancellationViewModel>()
        val conditions = await<BookingFullCancellationViewModel.State.Success>(model.state).cancellationConditions
        // Past the free period: half of 2196 costs, 440 of it already paid
        assertFalse(conditions.isFreeCancellation)
        assertEquals(1098.0, conditions.costAmount!!, 0.001)
        assertEquals(658.0, conditions.toPayAmount!!, 0.001)
        idleUntil({ AppHost.texts(screen) }) { AppHost.texts(screen).containsAll(listOf("Cancellation costs", "€\u00a01.098,00", "To pay", "€\u00a0658,00")) }

        model.cancellationConfirmation()
        await<BookingFullCancellationViewModel.State.CancellationConfirmation>(model.state)
        model.proceedBookingCancellation()
        await<BookingFullCancellationViewModel.State.CancellationSucceed>(model.state)
        assertEquals("Cancelled", stored(SKI).str("status"))
    }

    @Test
    fun partialCancellationOfOneParticipantLowersTheTotal() {
        val choose = Robolectric.buildActivity(BookingPartialCancellationActivity::class.java,
            BookingPartialCancellationActivity.getCallingIntent(app, SUMMER)).setup().get().model<BookingPartialCancellationViewModel>()
        val offered = await<BookingPartialCancellationViewModel.State.Success>(choose.getState())
        assertEquals(listOf(2L, 3L), offered.participants.map { it.participantId })
        choose.participantSelected(3, true)
        idleUntil { (choose.getState().value as BookingPartialCancellationViewModel.State.Success).selectedParticipants == setOf(3L) }

        val intent = BookingPartialCancellationSummaryActivity.getCallingIntent(app, SUMMER, listOf(3L))
        val model = Robolectric.buildActivity(BookingPartialCancellationSummaryActivity::class.java, intent).setup().get()
            .model<BookingPartialCancellationSummaryViewModel>()
        val summary = await<BookingPartialCancellationSummaryViewModel.State.Success>(model.state)
        assertEquals(listOf("Lotte"), summary.selectedParticipants.map { it.firstName })
        // Not before the terms are accepted
        assertFalse(model.proceedToCancellationConfirmation())
        model.termsAndConditionsAccepted(true)
        idleUntil { (model.state.value as? BookingPartialCancellationSummaryViewModel.State.Success)?.termsAccepted == true }
        model.proceedToCancellationConfirmation()
        await<BookingPartialCancellationSummaryViewModel.State.CancellationConfirmation>(model.state)
        model.proceedParticipantCancellation("")
        await<BookingPartialCancellationSummaryViewModel.State.CancellationSucceed>(model.state)

        val booking = stored(SUMMER)
        assertEquals(listOf(1L, 2L), booking.obj("details")!!.arr("participants").objects().map { it.long("id") })
        assertEquals(1772.0 - 449.0, booking.obj("payment")!!.double("total")!!, 0.001)
    }
}
