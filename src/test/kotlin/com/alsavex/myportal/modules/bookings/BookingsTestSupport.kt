package com.alsavex.myportal.modules.bookings

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import java.io.File
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.AppHost
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.MenuTestSupport
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.welriria.core.data.DataPolicy
import com.welriria.core.classes.Result
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import standin.backend.arr
import standin.backend.long
import standin.backend.objects
import standin.backend.str
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date

/**
 * What the app does before a bookings screen opens: Firebase started, the backend stand-in on its seed, the catalogs
 * synced, the JRNL contact domain chosen, a seed account (Anna, with the seeded bookings) logged in and its bookings
 * synced as the dashboard does.
 */
object BookingsTestSupport {

    const val SUMMER = 4711001L
    const val PAST = 4711002L
    const val SKI = 4711003L
    const val SANNE_BOOKING = 4711004L

    /** A booking of the stand-in's store. */
    fun stored(bookingNumber: Long): JsonObject = BackendStandIn.store.bookings.first { it.long("bookingNumber") == bookingNumber }

    /** Midnight of the day [days] from today, the form of the seed's booking dates. */
    fun daysFromToday(days: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, days)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun startLoggedIn(email: String = "anna.jansen@example.com") {
        MenuTestSupport.startWithCatalogs()
        check(runBlocking { LoginDataProvider(app, UserCatalog(app)).login(email, "Welkom123") } is Result.Success) { "login failed" }
        // The dashboard's sync: the account's bookings, before any booking screen opens
        check(runBlocking { BookingsDataProvider(app).getBookings(DataPolicy.API_ONLY) } is Result.Success) { "bookings not synced" }
    }

    /**
     * Anna's app from the launcher, Home shown first with its dashboard loaded, then the My booking tab: the menu,
     * once the overview of [bookingNumber] shows (chosen first in Home's booking selector when Home shows another).
     */
    fun myBooking(bookingNumber: Long): GogoMenuActivity {
        val menu = MenuTestSupport.launchLoggedIn()
        val dashboard = ViewModelProvider(menu)[DashboardViewModel::class.java]
        val shown = (dashboard.state.value as DashboardViewModel.State.SuccessActiveBooking).selectedBooking.bookingNumber
        if (shown != bookingNumber) {
            openBookingSelector(menu)
            press(menu, hotel(bookingNumber))
            idleUntil { (dashboard.state.value as? DashboardViewModel.State.SuccessActiveBooking)?.selectedBooking?.bookingNumber == bookingNumber }
        }
        press(menu, "My booking")
        awaitText(menu, "Booking info")
        return menu
    }

    /** The name a booking goes by in the app: its hotel's. */
    fun hotel(bookingNumber: Long): String = stored(bookingNumber).arr("bookingLocations").objects().first().str("accommodationName")!!

    /** Opens Home's booking selector (its header: the shown booking's name in capitals). */
    fun openBookingSelector(menu: GogoMenuActivity) {
        val dashboard = ViewModelProvider(menu)[DashboardViewModel::class.java]
        press(menu, hotel((dashboard.state.value as DashboardViewModel.State.SuccessActiveBooking).selectedBooking.bookingNumber).uppercase())
    }

    /** Waits until [screen] shows [text]. */
    fun awaitText(screen: Activity, text: String) = idleUntil({ AppHost.texts(screen) }) { text in AppHost.texts(screen) }

    /** Presses [text] on [screen], once it shows. */
    fun press(screen: Activity, text: String) {
        awaitText(screen, text)
        AppHost.click(screen, text)
    }

    /** Presses [text] on [screen] and opens the screen that starts, as Android does. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> pressAndOpen(screen: Activity, text: String): A {
        while (nextStarted() != null) Unit
        press(screen, text)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Its content is composed in its first frame
        return MenuTestSupport.open(nextStarted()!!).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } as A
    }

    /**
     * Runs the main looper, its clock moving with the wall clock, until [done] holds (the use cases answer from
     * background threads; some screens hold a state for a minimum time).
     */
    fun idleUntil(last: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; last ${last().toString().take(2000)}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The first value of [live] of the state class S. */
    inline fun <reified S> await(live: LiveData<in S>): S {
        idleUntil({ live.value }) { live.value is S }
        return live.value as S
    }

    /** The view model a screen made for itself (by viewModels(), under its default key). */
    inline fun <reified T : ViewModel> ComponentActivity.model(): T = ViewModelProvider(this)[T::class.java]

    /**
     * Plays Android's download service, which Robolectric leaves out: each enqueued download is fetched with the
     * request's own headers into its destination, and its completion is broadcast. Returns the requests.
     */
    fun runDownloads(): List<ShadowDownloadManager.ShadowRequest> {
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        return (0L..downloads.requestCount).mapNotNull { id -> downloads.getRequest(id)?.let { id to Shadow.extract<ShadowDownloadManager.ShadowRequest>(it) } }
            .map { (id, request) ->
                val call = Request.Builder().url(request.uri.toString()).apply { request.requestHeaders.forEach { header(it.first, it.second) } }.build()
                OkHttpClient().newCall(call).execute().use { response ->
                    File(request.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(response.body!!.bytes())
                    request.status = if (response.isSuccessful) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
                }
                app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
                request
            }
    }

    /** The screen the last navigation started. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
