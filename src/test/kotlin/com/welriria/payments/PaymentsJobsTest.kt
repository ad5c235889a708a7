package com.welriria.payments

import com.alsavex.myportal.MenuTestSupport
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
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingInfoActivity
import standin.backend.str
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.AppHost
import com.alsavex.gogo.GogoApplication
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.presentation.activities.BookingPriceOverviewActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPriceOverviewViewModel
import com.alsavex.myportal.modules.login.presentation.activities.LoginActivity
import com.alsavex.myportal.modules.login.presentation.viewmodels.LoginViewModel
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.payments.payments.domain.entities.PaymentAmountType
import com.welriria.payments.payments.presentation.activities.PaymentMethodsActivity
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel.State
import com.welriria.payments.payments.presentation.fragments.PaymentMethodsFragment
import com.welriria.uicommon.mds.components.MDSAlert
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * Paying a seeded booking of anna.jansen on the backend stand-in: from the price overview, the
 * payment methods screen the payments navigator opens, a card payment sent to the provider, its
 * redirect to the web payment page, and the result the screen hands back to the overview once the
 * test marks the session paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GogoApplication::class)
class PaymentsJobsTest {

    @Before
    fun startBackend() = startLoggedIn()

    @After
    fun stopBackend() = BackendStandIn.stop()

    @Test
    fun withoutAdyenIdealOpensTheWebPaymentPage() {
        val activity = Robolectric.buildActivity(PaymentMethodsActivity::class.java, payFromThePriceOverview().second).setup().get()
        choose(activity, "iDEAL")
        val web = activity.findViewById<WebView>(R.id.webView)
        idleUntil { shadowOf(web).lastLoadedUrl?.contains("/pay/") == true }
    }

    /**
     * From the menu the app opens after the login: My booking, its booking info, the price and the price
     * overview's Pay button. Returns the overview and the payment screen it asked for.
     */
    private fun payFromThePriceOverview(): Pair<BookingPriceOverviewActivity, Intent> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val menu = Robolectric.buildActivity(GogoMenuActivity::class.java, GogoMenuActivity.getCallingIntent(app, null, true)).setup().get()
        idleUntil { "My booking" in AppHost.texts(menu) }
        // The dashboard, and so My booking, starts on the next holiday: the ski booking, whose catalog pays without Adyen
        AppHost.click(menu, "My booking")
        idleUntil { "Booking info" in AppHost.texts(menu) }
        AppHost.click(menu, "Booking info")
        val info = Robolectric.buildActivity(BookingInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { "Price" in AppHost.texts(info) }
        val texts = AppHost.texts(info)
        AppHost.click(info, texts[texts.indexOf("Price") + 1])
        val overview = Robolectric.buildActivity(BookingPriceOverviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await(overview.viewModel.state) { it is BookingPriceOverviewViewModel.State.Success }
        AppHost.click(overview, "Pay")
        return overview to shadowOf(overview).nextStartedActivityForResult.intent
    }

    /** Presses a payment method's row on the methods screen. */
    private fun choose(activity: Activity, method: String) {
        val rows = activity.findViewById<ViewGroup>(R.id.paymentMethodsLayout)
        idleUntil { rows.childCount > 0 }
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.paymentTitle).text == method }.performClick()
    }

    private fun viewModelOf(activity: FragmentActivity): PaymentMethodsViewModel {
        val fragment = activity.supportFragmentManager.fragments.first { it is PaymentMethodsFragment }
        return ViewModelProvider(fragment)[PaymentMethodsViewModel::class.java]
    }

    private fun idleUntilStarted(activity: Activity): Intent {
        var started: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.let { started = it }; started != null }
        return started!!
    }

    companion object {
        const val SUMMER_BOOKING = 4711001L
        const val SKI_BOOKING = 4711003L

        fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

        /** The app's start on the stand-in (catalogs synced, the JRNL contact domain chosen), then the login screen. */
        fun startLoggedIn(email: String = "anna.jansen@example.com", password: String = "Welkom123") {
            MenuTestSupport.startWithCatalogs()
            val app = ApplicationProvider.getApplicationContext<Application>()
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            await(login.viewModel.state) { it is LoginViewModel.State.Success }
            login.viewModel.login(email, password)
            await(login.viewModel.state) { it == LoginViewModel.State.LoginSuccess }
            // Her bookings, as the menu loads them before a booking's screens open
            check(runBlocking { BookingsDataProvider(app).getBookings(DataPolicy.RELAXED) } is Result.Success)
        }

        fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T {
            idleUntil({ "last state ${live.value}" }) { done(live.value) }
            return live.value!!
        }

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
