/*
 * Checks where WebviewActivity opens the private URL. With no Custom Tabs browser installed, it
 * hosts a WebviewFragment that loads the URL and survives a stop and restart. With such a browser
 * registered on Robolectric's package manager, it hands the URL to that browser and finishes. Both
 * tests share one calling intent.
 */
package com.welriria.uicommon

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsService
import androidx.test.core.app.ApplicationProvider
import com.welriria.uicommon.internal.webview.activities.WebviewActivity
import com.welriria.uicommon.internal.webview.fragments.WebviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = UiCommonTestApplication::class)
class WebviewActivityTest {

    /**
     * Both URLs are given, and each test asserts that the private one, token included, is what
     * gets loaded or sent.
     */
    private val intent = WebviewActivity.getCallingIntent(
        ApplicationProvider.getApplicationContext(),
        privateUrl = "https://example.com/booking?token=abc",
        generalTracker = "webview",
        webviewTracker = null,
        nativeTracker = null,
        publicUrl = "https://example.com/booking"
    )

    @Test
    fun withoutACustomTabsBrowserTheUrlOpensInTheInAppWebView() {
        val controller = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup()
        val activity = controller.get()
        // Runs the queued main-looper work, so the fragment's view and its load call are in place.
        idleMainLooper()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(fragment is WebviewFragment)
        val webView = fragment!!.requireView().findViewById<WebView>(R.id.webView)
        // Robolectric's WebView records the last URL passed to loadUrl instead of loading it.
        assertEquals("https://example.com/booking?token=abc", shadowOf(webView).lastLoadedUrl)
        assertFalse(activity.isFinishing)

        // Back from another app, the same web view shows on
        controller.pause().stop().restart().start().resume()
        idleMainLooper()
        assertSame(fragment, activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
    }

    @Test
    fun aCustomTabsBrowserOpensThePrivateUrlAndTheActivityCloses() {
        val packageManager = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.browser"
                name = "Browser"
            }
        }
        // Robolectric resolves intents only as registered, so this registration makes the browser
        // answer a plain http VIEW intent.
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser)
        val service = ComponentName("com.example.browser", "CustomTabs")
        packageManager.addServiceIfNotPresent(service)
        // A service in the same package that declares the Custom Tabs connection action marks that
        // browser as supporting Custom Tabs.
        packageManager.addIntentFilterForService(service, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        // No warm-up session: the browser's service does not bind here.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)

        // The choice is made during setup, so the launch and the finish are visible as soon as
        // setup returns.
        val activity = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()

        val launched = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, launched.action)
        assertEquals("https://example.com/booking?token=abc", launched.dataString)
        assertEquals("com.example.browser", launched.`package`)
        // The activity finishes once it has handed the URL off.
        assertTrue(activity.isFinishing)
    }
}
