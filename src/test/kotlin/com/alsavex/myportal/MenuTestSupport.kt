package com.alsavex.myportal

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.AppHost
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
