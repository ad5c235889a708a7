package com.alsavex.myportal

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.AppHost
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel
import com.welriria.core.classes.Result
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataPolicy
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * What the device and the splash do before the menu and content screens open: the manifest's providers created
 * (Firebase started), the backend stand-in on its seed, the catalogs synced from it and the JRNL contact domain
 * chosen; optionally a seed account logged in. Called first in each app test's @Before.
 */
object MenuTestSupport {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun startWithCatalogs() {
        AppHost.createProviders()
        BackendStandIn.start()
        BackendStandIn.reset()
        val manager: ConfigurationsManager = (app as DIAware).di.direct.instance("DI_CONFIGURATIONS_MANAGER")
        val synced = runBlocking { manager.updateConfigurations() }
        check(synced.first) { "configurations not synced" }
        UserCatalog(app).setCurrentContactDomain("JRNL")
    }

    /** Logs the account in, then loads its bookings as the menu does when it opens after the login. */
    fun logIn(email: String = "anna.jansen@example.com") {
        runBlocking { LoginDataProvider(app, UserCatalog(app)).login(email, "Welkom123") }
        runBlocking { BookingsDataProvider(app).getBookings(DataPolicy.API_ONLY) }
    }

    /**
     * The app as a user starts it, [email] logged in: a first start from the launcher (the splash syncs the catalogs
     * and restarts; the menu opens logged out), the account logged in, then the launcher again: the splash hands over
     * to the menu, which shows Home first; returned once the dashboard has loaded the active booking. Its screens
     * (and the ones [open] opens) are closed by LoginPartTestSupport.closeScreens, to be called after the test.
     */
    fun launchLoggedIn(email: String = "anna.jansen@example.com"): GogoMenuActivity {
        LoginPartTestSupport.start()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        follow(GogoMenuActivity::class.java, launcher)
        check(runBlocking { LoginDataProvider(app, UserCatalog(app)).login(email, "Welkom123") } is Result.Success) { "login failed" }
        val menu = follow(GogoMenuActivity::class.java, launcher)
        idleUntil { menu.viewModelStore.keys().any { it.endsWith(DashboardViewModel::class.java.canonicalName!!) } }
        val dashboard = menu.model<DashboardViewModel>()
        idleUntil { dashboard.state.value is DashboardViewModel.State.SuccessActiveBooking }
        return menu
    }

    /** Opens the screen of [intent] and each screen it hands over to, until one of [type] is open. */
    fun <A : Activity> follow(type: Class<A>, intent: Intent): A {
        while (shadowOf(app).nextStartedActivity != null) Unit
        var next = intent
        repeat(4) {
            val activity = open(next)
            if (type.isInstance(activity)) return type.cast(activity)!!
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            next = nextStarted()
        }
        error("${type.simpleName} not reached")
    }

    /** Opens the screen [intent] names, as Android does when an app starts it. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return LoginPartTestSupport.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The screen the last navigation started, as the app asked for it. */
    fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Runs the main looper, frames included (the clock moves on), until [done] holds (the use cases answer from
     * background threads).
     */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The view model a screen made for itself (by viewModels(), under its default key). */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.model(): T = ViewModelProvider(this)[T::class.java]
}
