/*
 * Robolectric tests for a booking's price overview, its hand-off to the payment methods screen,
 * and the full and partial cancellation flows. Each test reaches its screen through labelled
 * presses, waits for the view model's state, and reads both the view model's data and the texts
 * drawn on screen through AppHost.texts. Expected amounts come from the booking returned by
 * stored. After a payment result or a cancellation, the same stored booking shows the change that
 * was made, so the test checks the store as well as the screen. close ends each test by closing
 * the open screens.
 */
package com.alsavex.myportal.modules.bookings

import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SKI
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SUMMER
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.bookingInfo
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.press
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.pressAndOpen
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.pressInAlert
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.idleUntil
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.MenuTestSupport
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.app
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
import org.junit.Assert.assertTrue
import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.arr
import standin.backend.double
import standin.backend.long
import standin.backend.obj
import standin.backend.objects
import standin.backend.str

/** From Anna's booking info: the price overview handing on to the payment, and the full and partial cancellation of her bookings. */
@RunWith(RobolectricTestRunner::class)
class PriceAndCancellationJobsTest {

    @After
    fun close() = LoginPartTestSupport.closeScreens()

    /** The booking's cancellation choice, from its booking info's Cancel booking button. */
    private fun cancellation(bookingNumber: Long) = pressAndOpen<BookingCancellationActivity>(bookingInfo(bookingNumber), "Cancel booking")

    @Test
    fun priceOverviewShowsTheTotalAndWhatIsPaidAndHandsOnToThePayment() {
        val info = bookingInfo(SUMMER)
        // The price row is found as the first text on the booking info screen that ends in
        // 1.772,00, so the label pressed is whichever text carries that amount.
        val screen = pressAndOpen<BookingPriceOverviewActivity>(info, AppHost.texts(info).first { it.endsWith("1.772,00") })
        val booking = await<BookingPriceOverviewViewModel.State.Success>(screen.model<BookingPriceOverviewViewModel>().state).booking
        // The total is the sum of the lines, the booking's price, with what is already paid under it
        val total = stored(SUMMER).obj("payment")!!.double("total")!!
        // The sum of the price lines' totalAmount must match the stored total to within 0.001,
        // which leaves room for double rounding. Any line with a null amount fails the test
        // through !!.
        assertEquals(total, booking.priceDetails!!.sumOf { it.totalAmount!! }, 0.001)
        // Waits until the drawn texts include Already paid before any row is read.
        idleUntil({ AppHost.texts(screen) }) { "Already paid" in AppHost.texts(screen) }
        assertEquals(total, booking.totalPrice!!.totalAmount!!, 0.001)
        val texts = AppHost.texts(screen)
        assertEquals("€\u00a0354,00", texts[texts.indexOf("Already paid") + 1])
        assertTrue(texts.toString(), "€\u00a01.772,00" in texts)

        AppHost.click(screen, "Pay")
        // Pressing Pay must start an activity for result. Its Intent is kept so that a result can
        // be handed back to the screen below.
        val payment = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PaymentMethodsActivity::class.java.name, payment.component?.className)
        // 0 is the default when the extra is missing, so a missing booking number fails this
        // comparison.
        assertEquals(SUMMER, payment.getLongExtra("EXTRA_BOOKING_NUMBER", 0))

        // Paid in full, the payment hands back paid: the overview keeps its total and drops the already-paid row
        stored(SUMMER).obj("payment")!!.addProperty("paid", total)
        // Delivers RESULT_OK, with the payment result flag set to true, to the overview as the
        // payment screen's answer.
        shadowOf(screen).receiveResult(payment, Activity.RESULT_OK, Intent().putExtra("RESULT_EXTRA_PAYMENT_METHODS_PAYMENT_RESULT", true))
        idleUntil({ AppHost.texts(screen) }) { "Already paid" !in AppHost.texts(screen) }
        // The total is still on screen after the Already paid row has gone.
        assertTrue("€\u00a01.772,00" in AppHost.texts(screen))
    }

    @Test
    fun anOverviewOpenedWithoutPaymentOffersNoPayButton() {
        // As the payment methods' price details link opens it (reached only once a payment method is chosen)
        startLoggedIn()
        // The last argument false is the flag this test checks: the overview is opened directly,
        // without payment.
        val intent = BookingPriceOverviewActivity.getCallingIntent(app, SUMMER, "JRNLNL", false)
        val screen = MenuTestSupport.open(intent) as BookingPriceOverviewActivity
        await<BookingPriceOverviewViewModel.State.Success>(screen.model<BookingPriceOverviewViewModel>().state)

        // Waiting for Already paid first shows that the page has drawn, so the missing Pay cannot
        // just be a page that has not drawn yet.
        idleUntil { "Already paid" in AppHost.texts(screen) }
        assertFalse("Pay" in AppHost.texts(screen))
    }

    @Test
    fun theCancellationChoiceOffersBothKindsAndOpensTheFullOne() {
        val screen = cancellation(SUMMER)
        // This view model exposes its state through getState() rather than a state property.
        val state = await<BookingCancellationViewModel.State.Success>(screen.model<BookingCancellationViewModel>().getState())
        // Both kinds must be allowed for the SUMMER booking, and as a set their order does not
        // matter.
        assertEquals(setOf(CancellationType.FULL, CancellationType.PARTIAL), state.allowedTypes)
        // The option is selected first. Cancel booking then has to lead to the full cancellation
        // screen that pressAndOpen names.
        press(screen, "The whole booking")
        pressAndOpen<BookingFullCancellationActivity>(screen, "Cancel booking")
    }

    @Test
    fun fullCancellationWithCostsCancelsTheBooking() {
        // The SKI booking is used here, and its conditions below are not free.
        val choice = cancellation(SKI)
        press(choice, "The whole booking")
        val screen = pressAndOpen<BookingFullCancellationActivity>(choice, "Cancel booking")
        val model = screen.model<BookingFullCancellationViewModel>()
        val conditions = await<BookingFullCancellationViewModel.State.Success>(model.state).cancellationConditions
        // Past the free period: half of 2196 costs, 440 of it already paid
        assertFalse(conditions.isFreeCancellation)
        assertEquals(1098.0, conditions.costAmount!!, 0.001)
        assertEquals(658.0, conditions.toPayAmount!!, 0.001)
        // The amounts are drawn with comma decimals and dot thousands, as in 1.098,00. The wait
        // lasts until all four labels and values are present.
        idleUntil({ AppHost.texts(screen) }) { AppHost.texts(screen).containsAll(listOf("Cancellation costs", "€\u00a01.098,00", "To pay", "€\u00a0658,00")) }

        press(screen, "Cancel booking")
        // The first press opens a confirmation alert and this one confirms inside it. Only after
        // that does the view model reach CancellationSucceed.
        pressInAlert(screen, "Cancel booking")
        await<BookingFullCancellationViewModel.State.CancellationSucceed>(model.state)
        // The stored booking's status shows that the cancellation reached the store.
        assertEquals("Cancelled", stored(SKI).str("status"))
    }

    @Test
    fun partialCancellationOfOneParticipantLowersTheTotal() {
        val choice = cancellation(SUMMER)
        press(choice, "Some participants")
        val participants = pressAndOpen<BookingPartialCancellationActivity>(choice, "Cancel booking")
        val choose = participants.model<BookingPartialCancellationViewModel>()
        val offered = await<BookingPartialCancellationViewModel.State.Success>(choose.getState())
        // Only ids 2 and 3 are offered. Id 1, which is still in the stored booking at the end, is
        // never among them.
        assertEquals(listOf(2L, 3L), offered.participants.map { it.participantId })
        // Pressing the participant's row by the name shown selects id 3.
        press(participants, "Lotte Jansen")
        // The cast fails if the state leaves Success. The wait lasts until the selection is
        // exactly the set holding 3.
        idleUntil { (choose.getState().value as BookingPartialCancellationViewModel.State.Success).selectedParticipants == setOf(3L) }

        val screen = pressAndOpen<BookingPartialCancellationSummaryActivity>(participants, "Continue")
        val model = screen.model<BookingPartialCancellationSummaryViewModel>()
        val summary = await<BookingPartialCancellationSummaryViewModel.State.Success>(model.state)
        // The summary carries only the chosen participant, checked by first name.
        assertEquals(listOf("Lotte"), summary.selectedParticipants.map { it.firstName })
        // Not before the terms are accepted
        assertFalse(model.proceedToCancellationConfirmation())
        model.termsAndConditionsAccepted(true)
        // Acceptance reaches the state after a delay, so the test waits for termsAccepted before
        // pressing. as? keeps the wait going while the state is not Success.
        idleUntil { (model.state.value as? BookingPartialCancellationSummaryViewModel.State.Success)?.termsAccepted == true }
        press(screen, "Send request")
        // As in the full cancellation, the press opens an alert and the second press confirms the
        // request.
        pressInAlert(screen, "Send request")
        await<BookingPartialCancellationSummaryViewModel.State.CancellationSucceed>(model.state)

        val booking = stored(SUMMER)
        // Participant 3 is gone from the stored details, and 1 and 2 remain in order.
        assertEquals(listOf(1L, 2L), booking.obj("details")!!.arr("participants").objects().map { it.long("id") })
        // The stored total drops by 449, from 1772 to 1323.
        assertEquals(1772.0 - 449.0, booking.obj("payment")!!.double("total")!!, 0.001)
    }
}
