/*
 * Runs whole payment journeys of GogoApplication against BackendStandIn: logged in, from a
 * booking's price overview to the payments activity, then through Adyen's iDEAL redirect, its card
 * form, the bank transfer block and a web payment page. Robolectric runs everything on a paused
 * main looper, so the companion's idleUntil and await advance that looper in small steps until a
 * condition holds or 15 seconds pass, and PaymentMethodsRulesTest reuses them. The payments
 * activity is built from the intent the Pay button started, and its result is fed back to the
 * overview by hand.
 */
package com.welriria.payments

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.AppHost
import com.alsavex.gogo.GogoApplication
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.MenuTestSupport
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.awaitText
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.myBooking
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.pressAndOpen
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingPriceOverviewActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPriceOverviewViewModel
import com.alsavex.myportal.modules.login.presentation.activities.LoginActivity
import com.alsavex.myportal.modules.login.presentation.viewmodels.LoginViewModel
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.payments.payments.presentation.activities.PaymentMethodsActivity
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel.State
import com.welriria.payments.payments.presentation.fragments.PaymentMethodsFragment
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import standin.backend.str

/**
 * Paying anna.jansen's bookings on the backend stand-in from the price overview's Pay button, reached from the
 * launcher: iDEAL with its issuer through Adyen's redirect and back, paid once the test marks it paid; a card in
 * Adyen's card form up to its 3DS2 check; the bank transfer's account and amount; and the web payment page of a
 * catalog without Adyen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GogoApplication::class)
class PaymentsJobsTest {

    /**
     * Screens left open after a test are closed so they do not carry into the next one.
     */
    @After
    fun close() = LoginPartTestSupport.closeScreens()

    @Test
    fun idealWithItsIssuerRedirectsAndComesBackPaidOnceMarkedPaid() {
        val (overview, opened) = payFromThePriceOverview(SUMMER_BOOKING)
        // The payment screen is built from the intent the Pay button started, because under
        // Robolectric starting an activity only records the intent.
        val controller = Robolectric.buildActivity(PaymentMethodsActivity::class.java, opened).setup()
        val activity = controller.get()
        choose(activity, "iDEAL")

        // iDEAL's component lists the issuers; the chosen one goes with the payment, whose action is a redirect
        val issuers = activity.findViewById<Spinner>(com.adyen.checkout.issuerlist.R.id.spinner_issuers)
        // The spinner must be shown and hold both issuers before one can be selected.
        idleUntil { issuers.isShown && issuers.adapter?.count == 2 }
        issuers.setSelection(1)
        // Half a second of looper time lets the component take in the selection before Pay is
        // pressed.
        idleFor(500)
        activity.findViewById<View>(R.id.adyenPayButton).performClick()

        // The redirect component opens the provider's page, which leaves the payment unpaid
        val page = idleUntilStarted()
        assertTrue(page.dataString, page.dataString!!.contains("/pay/"))
        // The session id is the last segment of the page's path, and the store is read under it to
        // see which issuer went with the payment.
        val sessionId = Uri.parse(page.dataString).lastPathSegment!!
        assertEquals("1154", BackendStandIn.store.paymentSessions[sessionId]!!.str("issuer"))

        // Paid (by the test), the page sends the shopper back to the app with the result
        BackendStandIn.markPaymentPaid(sessionId)
        // The deep link arrives through newIntent, as it would when the browser sends the shopper
        // back to the running activity.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("adyencheckout://com.alsavex.gogo?redirectResult=$sessionId")))
        // The authorised payment shows the success alert; its button ends the screen as paid
        val success = { (activity.supportFragmentManager.findFragmentByTag("TAG_PAYMENT_SUCCESS") as? DialogFragment)?.dialog }
        idleUntil { success()?.isShowing == true }
        success()!!.findViewById<View>(com.welriria.uicommon.R.id.leftButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // Handed back, the overview loads the booking again, now paid
        shadowOf(overview).receiveResult(opened, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        await(overview.viewModel.state) {
            (it as? BookingPriceOverviewViewModel.State.Success)?.booking?.totalPrice?.amountAlreadyPaid == 1772.0
        }
    }

    @Test
    fun aCardNumberTheCardFormRefusesThenAValidOneGoesToThe3ds2Check() {
        val activity = Robolectric.buildActivity(PaymentMethodsActivity::class.java, payFromThePriceOverview(SUMMER_BOOKING).second).setup().get()
        choose(activity, "Creditcard")
        val pay = activity.findViewById<View>(R.id.adyenPayButton)
        val number = activity.findViewById<EditText>(com.adyen.checkout.card.R.id.editText_cardNumber)
        idleUntil { number.isShown }

        // This number differs from the accepted one below only in its last digit.
        number.setText("4917 6100 0000 0001")
        activity.findViewById<EditText>(com.adyen.checkout.card.R.id.editText_expiryDate).setText("03/30")
        activity.findViewById<EditText>(com.adyen.checkout.card.R.id.editText_securityCode).setText("737")
        activity.findViewById<EditText>(com.adyen.checkout.card.R.id.editText_cardHolder).setText("Anna Jansen")
        // Waiting first gives the form time to validate, so a disabled button shows a refusal
        // rather than a check made too early.
        idleFor(500)
        assertFalse("a wrong card number is refused", pay.isEnabled)
        number.setText("4917 6100 0000 0000")
        idleUntil { pay.isEnabled }
        pay.performClick()

        // The issuer asks for its 3DS2 check: the app hands the action to Adyen's 3DS2 component (whose SDK can't run
        // under Robolectric)
        await(viewModelOf(activity).state) { it is State.PaymentSecurityChallenge }
    }

    @Test
    fun bankTransferShowsTheAccountAndTheAmount() {
        val activity = Robolectric.buildActivity(PaymentMethodsActivity::class.java, payFromThePriceOverview(SUMMER_BOOKING).second).setup().get()
        // The block appears when the list's layout transition ends; Android's window manager tells a shown screen's
        // window that it is visible (else no transition runs), Robolectric's doesn't
        idleUntil { activity.window.decorView.isAttachedToWindow }
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        // The row is chosen only once the decor view reports itself visible, so the transition
        // that reveals the block can run.
        idleUntil { activity.window.decorView.windowVisibility == View.VISIBLE }
        choose(activity, "Bankoverschrijving")
        val block = activity.findViewById<View>(R.id.bankTransferLayout)
        idleUntil { block.isShown }
        assertEquals("NL91ABNA0417164300", activity.findViewById<TextView>(R.id.bankTransferBankAccountText).text.toString())
        val amount = activity.findViewById<TextView>(R.id.bankTransferAmountText).text.toString()
        // Only the end is compared, because the currency sign and spacing come before the
        // Dutch-formatted amount.
        assertTrue(amount, amount.endsWith("1.418,00"))
    }

    @Test
    fun withoutAdyenIdealOpensTheWebPaymentPage() {
        // SKI_BOOKING is in the catalog without Adyen, so iDEAL goes to the web page instead of
        // the Adyen components.
        val controller = Robolectric.buildActivity(PaymentMethodsActivity::class.java, payFromThePriceOverview(SKI_BOOKING).second).setup()
        val activity = controller.get()
        choose(activity, "iDEAL")
        val web = activity.findViewById<WebView>(R.id.webView)
        idleUntil { shadowOf(web).lastLoadedUrl?.contains("/pay/") == true }

        // Cancelled on the page while the app was in the background: the screen hears of it once back
        controller.pause()
        // The page start is fed to the view's WebViewClient while the activity is paused, and the
        // cancelled result only takes effect after resume.
        shadowOf(web).webViewClient.onPageStarted(web, "https://www.checkout-portal.example/?payment=canceled", null)
        controller.resume()
        await(viewModelOf(activity).state) { it is PaymentMethodsViewModel.State.PaymentMethods }
    }

    /**
     * From the launcher, logged in: Home, My booking on [bookingNumber], its booking info, the price and the price
     * overview's Pay button. Returns the overview and the payment screen it asked for.
     */
    private fun payFromThePriceOverview(bookingNumber: Long): Pair<BookingPriceOverviewActivity, Intent> {
        val info = pressAndOpen<BookingInfoActivity>(myBooking(bookingNumber), "Booking info")
        awaitText(info, "Price")
        val texts = AppHost.texts(info)
        // The overview opens from the text that comes right after the Price label in the screen's
        // text order; awaitText above ensures the label is present, so indexOf cannot return -1.
        val overview = pressAndOpen<BookingPriceOverviewActivity>(info, texts[texts.indexOf("Price") + 1])
        await(overview.viewModel.state) { it is BookingPriceOverviewViewModel.State.Success }
        AppHost.click(overview, "Pay")
        // The Pay button's intent is returned rather than launched, so each test builds the
        // payment activity itself with the controls it needs.
        return overview to MenuTestSupport.nextStarted()
    }

    /** Presses a payment method's row on the methods screen. */
    private fun choose(activity: Activity, method: String) {
        val rows = activity.findViewById<ViewGroup>(R.id.paymentMethodsLayout)
        // The rows fill in after the methods load, so pressing before then would find none.
        idleUntil { rows.childCount > 0 }
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.paymentTitle).text == method }.performClick()
    }

    private fun viewModelOf(activity: FragmentActivity): PaymentMethodsViewModel {
        val fragment = activity.supportFragmentManager.fragments.first { it is PaymentMethodsFragment }
        // Using the fragment as owner returns the view model the fragment already holds.
        return ViewModelProvider(fragment)[PaymentMethodsViewModel::class.java]
    }

    private fun idleUntilStarted(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in started the first
        // time it appears instead of being asked for twice.
        idleUntil { shadowOf(MenuTestSupport.app).nextStartedActivity?.let { started = it }; started != null }
        return started!!
    }

    companion object {
        const val SUMMER_BOOKING = 4711001L
        const val SKI_BOOKING = 4711003L

        /**
         * Advances the main looper's clock and runs whatever falls due in that time.
         */
        fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

        /** The app's start on the stand-in (catalogs synced, the JRNL contact domain chosen), then the login screen. */
        fun startLoggedIn(email: String = "anna.jansen@example.com", password: String = "Welkom123") {
            MenuTestSupport.startWithCatalogs()
            val app = ApplicationProvider.getApplicationContext<Application>()
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // Waits for the login screen to be ready before calling login, then for the login to
            // succeed.
            await(login.viewModel.state) { it is LoginViewModel.State.Success }
            login.viewModel.login(email, password)
            await(login.viewModel.state) { it == LoginViewModel.State.LoginSuccess }
            // Her bookings, as the menu loads them before a booking's screens open
            check(runBlocking { BookingsDataProvider(app).getBookings(DataPolicy.RELAXED) } is Result.Success)
        }

        /**
         * Returns the LiveData's value once done accepts it; the !! fails only when done has
         * accepted a null.
         */
        fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T {
            idleUntil({ "last state ${live.value}" }) { done(live.value) }
            return live.value!!
        }

        /**
         * done is tested before each step, so a condition already met returns at once; otherwise
         * the main looper advances 20 ms and the thread sleeps 10 ms so background work can
         * finish, until the 15 second real-time deadline makes check throw with last's message.
         */
        fun idleUntil(last: () -> String = { "" }, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out; ${last()}" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
        }
    }
}
