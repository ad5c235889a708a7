/*
 * Tests the voucher screens of one summer booking under Robolectric, with catalogs started and a
 * user logged in before each test. Each screen is an activity that holds a fragment, so the view
 * models are taken from the first fragment. Every check waits with idleUntil for the state the
 * view model posts. available() opens the list with a booking amount of 500 and also supplies the
 * voucher objects used for redeeming. Opening it again fetches the list anew, so the detail screen
 * then sees the balance left after a redemption.
 */
package com.alsavex.myportal.modules.vouchers

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alsavex.myportal.R
import com.alsavex.myportal.MenuTestSupport.app
import com.alsavex.myportal.MenuTestSupport.idleUntil
import com.alsavex.myportal.MenuTestSupport.logIn
import com.alsavex.myportal.MenuTestSupport.model
import com.alsavex.myportal.MenuTestSupport.startWithCatalogs
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.presentation.activities.AvailableVouchersActivity
import com.alsavex.myportal.modules.vouchers.presentation.activities.BookingVoucherActivity
import com.alsavex.myportal.modules.vouchers.presentation.activities.RedeemVoucherActivity
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.AvailableVouchersViewModel
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.AvailableVouchersViewModel.State.AvailableVouchers
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.BookingVoucherViewModel
import com.alsavex.myportal.modules.vouchers.presentation.viewmodels.RedeemVoucherViewModel
import java.time.LocalDate
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Anna's vouchers on her summer booking 4711001: the list, a code to validate, redeeming, the detail. */
@RunWith(RobolectricTestRunner::class)
class VouchersJobsTest {

    @Before
    fun start() {
        startWithCatalogs()
        logIn()
    }

    /**
     * Takes the view model from the activity's first fragment, not from the activity, since the
     * voucher screens keep their models there.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> FragmentActivity.fragmentModel(): T =
        supportFragmentManager.fragments.first().model()

    private fun available(): Pair<FragmentActivity, AvailableVouchersViewModel> {
        val intent = AvailableVouchersActivity.getCallingIntent(app, "JRNLNL", BOOKING, 500.0, null)
        val activity = Robolectric.buildActivity(AvailableVouchersActivity::class.java, intent).setup().get()
        val model = activity.fragmentModel<AvailableVouchersViewModel>()
        // Returns only once the list has loaded, so callers can cast the state straight to
        // AvailableVouchers.
        idleUntil { model.state.value is AvailableVouchers }
        return activity to model
    }

    /**
     * Opens a new list on each call and picks the voucher with that code; first throws
     * NoSuchElementException if the code is not listed.
     */
    private fun voucher(code: String): Voucher =
        (available().second.state.value as AvailableVouchers).vouchers.first { it.voucherCode == code }

    /**
     * The booking amount given here caps the amount the redeem screen suggests, as the
     * suggested-amount test shows.
     */
    private fun redeem(voucher: Voucher, bookingAmount: Double): RedeemVoucherViewModel {
        val intent = RedeemVoucherActivity.getCallingIntent(app, "JRNLNL", BOOKING, bookingAmount, voucher)
        return Robolectric.buildActivity(RedeemVoucherActivity::class.java, intent).setup().get().fragmentModel()
    }

    @Test
    fun herVouchersAreListedAndAnUnknownCodeIsRefused() {
        val (activity, model) = available()
        val codes = (model.state.value as AvailableVouchers).vouchers.map { it.voucherCode }
        // The codes go into the failure message, so a failing check shows what was listed.
        assertTrue(codes.toString(), ANNA_100 in codes && SANNE_150 !in codes)
        val expiry = activity.findViewById<TextView>(R.id.voucherExpirationDate).text.toString()
        // The expiry must read "Valid until" followed by a date in yyyy-MM-dd form.
        assertTrue(expiry, expiry.matches(Regex("Valid until \\d{4}-\\d\\d-\\d\\d")))

        model.selectCustomVoucher()
        // A random UUID has the shape of a code but matches no voucher, so this refusal comes
        // after the request, unlike the shape checks in the next test.
        model.validateCustomVoucher(UUID.randomUUID().toString(), "anna.jansen@example.com", LocalDate.of(1985, 4, 12))
        idleUntil { model.state.value is AvailableVouchersViewModel.State.ValidateCustomVoucherError }
        // More than one fragment means an alert was added on top of the list's fragment.
        idleUntil { activity.supportFragmentManager.fragments.size > 1 }  // the failure alert
    }

    @Test
    fun aCodeNotShapedLikeOneIsFlaggedBeforeAsking() {
        val (_, model) = available()
        model.selectCustomVoucher()
        idleUntil { model.state.value is AvailableVouchersViewModel.State.EditingCustomVoucher }
        // Not a UUID, so the code field is flagged before any request.
        val code = flagged(model) { validateCustomVoucher("GOGO-100", "anna.jansen@example.com", LocalDate.of(1985, 4, 12)) }
        assertEquals(AvailableVouchersViewModel.FieldErrorType.CODE, code)
        // A code with the right shape and an email without a domain flag the email field instead.
        val email = flagged(model) { validateCustomVoucher(UUID.randomUUID().toString(), "anna.jansen", LocalDate.of(1985, 4, 12)) }
        assertEquals(AvailableVouchersViewModel.FieldErrorType.EMAIL, email)
    }

    /** The field the form flags after [submit], once the new state (posted by the view model) has arrived. */
    private fun flagged(model: AvailableVouchersViewModel, submit: AvailableVouchersViewModel.() -> Unit): AvailableVouchersViewModel.FieldErrorType {
        // Keeps the current state object so the wait can tell, by identity, when a new one is
        // posted; an equal but new state still counts.
        val before = model.state.value
        model.submit()
        idleUntil { model.state.value !== before }
        // peek reads the flagged field from the error event. A state without one fails with
        // NullPointerException.
        return (model.state.value as AvailableVouchersViewModel.State.EditingCustomVoucher).fieldErrorType!!.peek()
    }

    @Test
    fun aRedeemedAmountLowersTheBalanceTheDetailShows() {
        val model = redeem(voucher(ANNA_250), 500.0)
        // Of the 40 left on this voucher, 30 is redeemed, leaving 10.
        model.redeem(30.0)
        idleUntil { model.state.value is RedeemVoucherViewModel.State.RedeemVoucherSuccess }
        // Back on the list (fetched again); the detail shows the voucher as the list brought it.
        available()

        val intent = BookingVoucherActivity.getCallingIntent(app, ANNA_250, false)
        val detail = Robolectric.buildActivity(BookingVoucherActivity::class.java, intent).setup().get().fragmentModel<BookingVoucherViewModel>()
        idleUntil { detail.state.value is BookingVoucherViewModel.State.Success }
        // 40 - 30 = 10, compared within 0.001.
        assertEquals(10.0, (detail.state.value as BookingVoucherViewModel.State.Success).voucher.amountPending, 0.001)
    }

    @Test
    fun theSuggestedAmountIsTheLowerOfBalanceAndBookingAndMoreThanTheBalanceIsRefused() {
        val voucher = voucher(ANNA_250)   // 40 euro left
        // With 40 left and a booking of 500, the suggestion is 40. With a booking of 25, it is 25,
        // the lower of the two.
        assertEquals(40.0, (redeem(voucher, 500.0).state.value as RedeemVoucherViewModel.State.Loaded).amount, 0.001)
        val model = redeem(voucher, 25.0)
        assertEquals(25.0, (model.state.value as RedeemVoucherViewModel.State.Loaded).amount, 0.001)

        // 45 is more than the 40 left, so the redemption ends in an error state.
        model.redeem(45.0)
        idleUntil { model.state.value is RedeemVoucherViewModel.State.RedeemVoucherError }
    }

    private companion object {
        /**
         * The booking id that every voucher screen here is opened with.
         */
        const val BOOKING = 4711001L
        // The seed's voucher codes (UUIDs, as the app asks of a code)
        const val ANNA_100 = "a0000000-0000-4000-8000-000000000100"
        const val ANNA_250 = "a0000000-0000-4000-8000-000000000250"   // 40 euro left
        const val SANNE_150 = "b0000000-0000-4000-8000-000000000150"
    }
}
