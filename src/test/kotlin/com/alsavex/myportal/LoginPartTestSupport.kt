/*
 * Shared helpers for login-related tests. They live in one object, so every test uses the same
 * list of opened screens. A test calls start, opens screens with launch or next, waits with await
 * or idleUntil, and must end with closeScreens, which empties that list and unpauses frames for
 * whatever runs next. The waiting loops advance the looper one frame's worth at a time and then
 * sleep, so background results get real time to post.
 */
package com.alsavex.myportal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.alsavex.myportal.modules.login.presentation.activities.LoginActivity
import com.alsavex.myportal.modules.login.presentation.viewmodels.LoginViewModel
import com.alsavex.myportal.modules.splash.presentation.activities.SplashActivity
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel
import com.alsavex.gogo.AppHost
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.modules.users.presentation.activities.UserAccountActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.Duration

/**
 * Starts the app's process on the backend stand-in (fresh seed), starts screens whose spinners never settle (the
 * choreographer is paused meanwhile), and waits for view model states that arrive from the use cases' background threads, a frame at a time.
 */
object LoginPartTestSupport {

    /** A new process: Firebase started, the stand-in on its seed, frames run only as the clock moves on. */
    fun start() {
        // Runs before the choreographer is paused, because createProviders unpauses it while
        // resetting the process.
        AppHost.createProviders()
        ShadowChoreographer.setPaused(true)
        BackendStandIn.start()
        BackendStandIn.reset()
    }

    /**
     * What Play services hands a device after the app's first start: an FCM token, kept in Firebase Messaging's
     * store, from which Firebase answers while it is fresh (there are no Play services here to ask).
     */
    fun deviceHasPushToken(token: String) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // getDeclaredMethod finds only methods declared on the given class and throws when the
        // name or the parameter list differs; isAccessible opens the private ones.
        fun method(type: Class<*>, name: String, vararg params: Class<*>) = type.getDeclaredMethod(name, *params).apply { isAccessible = true }
        val messaging = FirebaseMessaging::class.java
        // Cleared first, so no token saved by an earlier test can be found.
        method(messaging, "clearStoreForTest").invoke(null)
        // Static, so it is invoked with a null receiver and the application as its context.
        val store = method(messaging, "getStore", Context::class.java).invoke(null, app)
        // The subtype and the default sender id are read from Firebase Messaging itself, so the
        // saved entry carries the same key parts Firebase uses.
        val subtype = method(messaging, "getSubtype").invoke(FirebaseMessaging.getInstance())
        val sender = method(Class.forName("com.google.firebase.messaging.Metadata"), "getDefaultSenderId", FirebaseApp::class.java).invoke(null, FirebaseApp.getInstance())
        // The app's version code, turned into the string form saveToken takes.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        val string = String::class.java
        // The four strings go in as subtype, sender id, token and version.
        method(store.javaClass, "saveToken", string, string, string, string).invoke(store, subtype, sender, token, version)
    }

    /**
     * Lives in the object across calls until closeScreens clears it; launch adds every controller
     * it builds.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Drives the lifecycle through to a visible screen; with a null intent, Robolectric builds a
     * default intent for the class.
     */
    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.create().start().resume().visible().get()

    /** The controller of a screen [launch] opened, to pause it under a screen opened over it and resume it, as Android does. */
    fun controllerOf(activity: Activity) = opened.first { it.get() === activity }

    /** The screens a test opened go, as the process would end: their endless spinners must not run into the next test. */
    fun closeScreens() {
        // Newest screen first, with failures swallowed, so a screen that is already destroyed or
        // breaks does not keep the others open.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Unpaused last, once the screens are gone, so what runs next starts with frames running
        // unless it pauses them again.
        ShadowChoreographer.setPaused(false)
    }

    /**
     * One frame's worth of clock, 16 ms, so a paused choreographer gives about one frame per call.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /**
     * Each pass runs a frame, then reads the value and offers it to [done]. [done] must reject
     * null, since the accepted value is returned through !!. With the default 15 000 ms and a 20
     * ms sleep plus a frame per pass, that is at most about 750 passes.
     */
    fun <T> await(live: LiveData<T>, timeoutMillis: Long = 15_000, done: (T?) -> Boolean): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            frame()
            val value = live.value
            if (done(value)) return value!!
            Thread.sleep(20)
        }
        error("timed out; last state ${live.value}")
    }

    /**
     * Unlike await, this checks the deadline before each frame, so the condition is tested once
     * more after the last frame before it fails.
     */
    fun idleUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            frame()
            Thread.sleep(20)
        }
    }

    /** The app's first start: the splash syncs the configurations (a catalog becomes the current one) and asks for a restart. */
    fun firstStart() {
        // Launched directly, not through the launcher, and left open until closeScreens ends it.
        val splash = launch(SplashActivity::class.java)
        // Only the restart request ends the wait; any other splash state, errors included, keeps
        // it waiting until the timeout.
        await(splash.viewModel.state) { it == SplashViewModel.State.AppConfigurations.RestartApp }
    }

    /** The app from its launcher: the splash (restarting itself when it asks to) hands over to the menu, on its Home tab. */
    fun openMenu(): GogoMenuActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Passes the launcher intent to MenuTestSupport.follow; without a launcher activity, !!
        // throws.
        return MenuTestSupport.follow(GogoMenuActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The account screen, opened (for a result) by the dashboard's account button of [menu]. */
    fun openAccount(menu: GogoMenuActivity = openMenu()): UserAccountActivity {
        // Matched by content description, so the wait is for the account icon itself, not for a
        // text.
        idleUntil { AppHost.semantics(menu).any { "My account" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        AppHost.click(menu, "My account")
        // The click started the account screen, so its intent is taken from the queue and
        // launched.
        return next(UserAccountActivity::class.java)
    }

    /** The screen the last one started (once it has), opened as it was asked for; it must be of [type]. */
    fun <A : Activity> next(type: Class<A>): A {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // The wait's timeout is swallowed, so a screen that never starts is reported by the check
        // below, with the intent as null.
        runCatching { idleUntil { app.peekNextStartedActivity() != null } }
        val intent = app.nextStartedActivity
        // A wrong class and nothing started both fail here, and the message says what was started.
        check(intent?.component?.className == type.name) { "started $intent, not ${type.simpleName}" }
        return launch(type, intent)
    }

    /** Logs the seeded account in through the login screen. */
    fun logIn(email: String = "anna.jansen@example.com", password: String = "Welkom123") {
        val login = launch(LoginActivity::class.java)
        // Waits for the screen's first Success state, so the login runs on a ready view model.
        await(login.viewModel.state) { it is LoginViewModel.State.Success }
        login.viewModel.login(email, password)
        // A failed login never reaches LoginSuccess, so it ends in the timeout error with the last
        // state in the message.
        await(login.viewModel.state) { it == LoginViewModel.State.LoginSuccess }
    }
}
