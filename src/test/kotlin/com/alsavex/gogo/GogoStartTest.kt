/*
 * Drives the real launch path under Robolectric with paused frames. follow builds each activity
 * the previous one started until the wanted class appears, and awaitValue pumps the main looper
 * and sleeps so results posted from background threads arrive. Each test starts a fresh process
 * and a freshly seeded backend in start and records every controller it builds in opened; close
 * tears them down in reverse. View models are read back from the menu's ViewModelStore by key, and
 * a key exists only once the screen that makes that model has been shown.
 */
package com.alsavex.gogo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.presentation.activities.ResetPasswordActivity
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity.MenuItemType
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel
import com.alsavex.myportal.modules.splash.presentation.activities.SplashActivity
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.TicketsViewModel
import com.welriria.core.classes.Result
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.backend.BackendStandIn
import java.time.Duration

/**
 * The app from its launcher, as a user starts it: the splash (catalog sync, the restart after the first one) hands
 * over through GogoApplication's DI and navigator to the menu; and the deep links the launcher takes (reset password,
 * tickets).
 */
@RunWith(RobolectricTestRunner::class)
class GogoStartTest {

    /**
     * Read on each call, so it is always the application of the test that is running.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The providers come first, so the application's singletons are fresh before the backend
        // is seeded and any screen starts.
        AppHost.createProviders()
        BackendStandIn.start()
        BackendStandIn.reset()
        // The splash and the menu show endless spinners: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * A new list for each test, since JUnit 4 creates the test class once per test method.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** The screens a test opened go, as the process would end: their endless spinners must not run on. */
    @After
    fun close() {
        // Newest screen first. Each failure is swallowed, so a screen that cannot pause, or is
        // already destroyed, does not stop the others closing.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Lets the lifecycle callbacks and what they posted run before the next test resets the
        // process.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * The intent names the manifest's launcher activity; if there is none, !! fails at once.
     */
    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * Setting the launcher's component makes the link open the same entry activity, with the URI
     * as its data.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setComponent(launcher().component)

    /** Opens [intent]'s screen and each screen it hands over to, until one of class [T] opens. */
    private inline fun <reified T : Activity> follow(intent: Intent): T {
        // Empties the queue of started intents first, so an intent left by an earlier step is not
        // taken for a hand-over from [intent].
        while (shadowOf(app).nextStartedActivity != null) Unit
        var next = intent
        // Four builds bound the chain: each pass builds the screen the previous one started, so a
        // chain that never reaches [T] fails instead of looping.
        repeat(4) {
            // setup() takes the activity through create, start and resume and makes it visible;
            // Class.forName throws if the intent names an unknown class.
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .also { opened += it }.setup().get()
            // Returns before waiting, so any intents the target starts are left queued for the
            // test to read.
            if (activity is T) return activity
            // Waits up to awaitValue's 20 seconds for this screen to start another. On timeout the
            // message names the screen and, for the splash, its view model's state.
            next = awaitValue({ "${activity.javaClass.simpleName} in ${(activity as? SplashActivity)?.viewModel?.state?.value}" }) {
                shadowOf(app).nextStartedActivity
            }
        }
        // Reached only when four screens opened without one of class [T].
        throw AssertionError("${T::class.simpleName} not reached")
    }

    /** Runs the main looper, frames included, until [value] is there (the use cases answer from other threads). */
    private fun <V : Any> awaitValue(last: () -> Any? = { null }, value: () -> V?): V {
        // A wall-clock deadline, because the use cases run on real threads, and advancing the
        // looper's clock does not give them time.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Checked before the deadline, so a value already there is returned even when the time
            // is up.
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out; ${last()}" }
            // Advancing the paused looper's clock by 50 ms runs posted messages and frames; the
            // sleep then gives background threads real time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** The view model the menu made under [key] (the screens make theirs once they are shown). */
    private inline fun <reified M : ViewModel> GogoMenuActivity.model(key: String = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + M::class.java.canonicalName): M =
        awaitValue({ viewModelStore.keys() }) { viewModelStore.keys().firstOrNull { it == key }?.let { ViewModelProvider(this)[it, M::class.java] } }

    /**
     * Logs in through the data provider directly, bypassing the login screen, so the next launch
     * of the app starts as a logged-in user.
     */
    private fun logIn() =
        assertTrue(runBlocking { LoginDataProvider(app, UserCatalog(app)).login("anna.jansen@example.com", "Welkom123") } is Result.Success)

    /**
     * The expected tabs, compared as a list, so their order matters.
     */
    private val tabs = listOf(MenuItemType.DASHBOARD, MenuItemType.SELF_SERVICE, MenuItemType.TICKETING, MenuItemType.HELP, MenuItemType.MY_BOOKING)

    @Test
    fun launcherOpensTheMenuForALoggedOutUser() {
        val menu = follow<GogoMenuActivity>(launcher())

        val dashboard = menu.model<DashboardViewModel>()
        // Loading states map to null and keep the wait going; the first settled state must be the
        // logged-out success.
        assertTrue(awaitValue { dashboard.state.value?.takeIf { it !is DashboardViewModel.State.Loading } } is DashboardViewModel.State.SuccessNoLogged)
        assertEquals(tabs, menu.menuItems.map { it.menuItemType })
        // The dashboard offers the holiday search to a logged-out user.
        awaitValue({ AppHost.texts(menu) }) { AppHost.texts(menu).takeIf { "FIND YOUR HOLIDAY" in it } }
    }

    @Test
    fun loggedInUserSeesTheDashboardWithTheBookingAndItsOverview() {
        // The first launch runs the first start with its catalog sync before logging in; the
        // second launch then reaches the menu as a logged-in user.
        follow<GogoMenuActivity>(launcher())
        logIn()
        val menu = follow<GogoMenuActivity>(launcher())

        val dashboard = menu.model<DashboardViewModel>()
        // Waits for a dashboard state with an active booking; any other state keeps the wait
        // going.
        val state = awaitValue { dashboard.state.value as? DashboardViewModel.State.SuccessActiveBooking }
        // Anna's coming holidays: the ski booking departs first.
        assertEquals(4711003L, state.selectedBooking.bookingNumber)
        assertEquals(tabs, menu.menuItems.map { it.menuItemType })

        // The tab is opened through its visible label. The booking overview's model is only made
        // once that page is shown, under a key of its class name with the booking number appended.
        AppHost.click(menu, "My booking")
        // The tab's content is the selected booking's overview, loaded.
        val overview = menu.model<BookingOverviewViewModel>(BookingOverviewViewModel::class.java.canonicalName!! + 4711003L)
        // Null for any state but Success, so loading keeps the wait going.
        val loaded = awaitValue { overview.getState().value as? BookingOverviewViewModel.State.Success }
        assertEquals(4711003L, loaded.booking.bookingNumber)
    }

    @Test
    fun resetPasswordLinkOnAFirstStartOpensTheResetScreenWithItsToken() {
        // The first start restarts the splash after the catalog sync; the link has to come through.
        follow<GogoMenuActivity>(link("https://www.gogo.nl/mijn-gogo/wachtwoord-instellen?token=abc123"))

        // Still queued, because follow took only the intents it needed to reach the menu.
        val reset = shadowOf(app).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, reset.component?.className)
        // The token from the link's query reaches the reset screen as a string extra.
        assertEquals("abc123", reset.getStringExtra("EXTRA_RESET_PASSWORD_TOKEN"))
    }

    @Test
    fun ticketsLinkOpensTheTicketsTabForALoggedInUser() {
        // The first start is done before logging in, so the link's launch below is an ordinary
        // start for a logged-in user.
        follow<GogoMenuActivity>(launcher())
        logIn()

        // The link enters through the launcher activity, as a link tapped outside the app would.
        val menu = follow<GogoMenuActivity>(link("https://www.gogo.nl/tickets"))
        // The tickets tab is the page shown: its view model is made once it is on screen.
        menu.model<TicketsViewModel>(TicketsViewModel::class.java.canonicalName!! + 4711003L)
    }
}
