/*
 * Drives InAppBrowserActivity under Robolectric from one intent that holds a private URL with a
 * token and a public URL without it. The tests check that the page loads the private URL while
 * sharing sends the public one, and that the refresh and close actions of the bar work. They also
 * check that, with no active network, an error message replaces the WebView. When a browser
 * offering custom tabs is installed, the URL is handed to it and the activity finishes. Shadows
 * record loaded URLs, reloads and started activities for the assertions.
 */
package com.welriria.bento

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.browser.customtabs.CustomTabsService
import androidx.test.core.app.ApplicationProvider
import com.welriria.bento.components.internal.webview.InAppBrowserActivity
import com.welriria.uicommon.UiCommonTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = UiCommonTestApplication::class)
class InAppBrowserActivityTest {

    @get:Rule val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * All three trackers are null, and only the two URLs matter to these tests.
     */
    private val intent = InAppBrowserActivity.getCallingIntent(
        context,
        privateUrl = "https://example.com/booking?token=abc",
        generalTracker = null,
        webviewTracker = null,
        nativeTracker = null,
        publicUrl = "https://example.com/booking",
    )

    private fun launch(): InAppBrowserActivity =
        Robolectric.buildActivity(InAppBrowserActivity::class.java, intent).setup().get().also { compose.waitForIdle() }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null when none is
     * attached. A null result is how the tests tell the error screen from the page.
     */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    /** The two actions of the bar, after the close button: refresh, then share. */
    private fun barAction(index: Int) = compose.onAllNodes(hasClickAction())[index]

    @Test
    fun opensThePrivateUrlSharesThePublicOneAndReloads() {
        val activity = launch()
        val webView = activity.window.decorView.webView()!!
        // lastLoadedUrl shows that the WebView got the private URL, query token included.
        assertEquals("https://example.com/booking?token=abc", shadowOf(webView).lastLoadedUrl)
        // The bar's title is the host of the page.
        compose.onNodeWithText("example.com").assertExists()

        barAction(2).performClick()
        // nextStartedActivity returns the intent the share action started and removes it from the
        // shadow's queue.
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text is the public URL, without the token query.
        assertEquals("https://example.com/booking", shared.getStringExtra(Intent.EXTRA_TEXT))

        barAction(1).performClick()
        // The counter sits on the same WebView found at launch, so refresh reloaded that view.
        assertEquals(1, shadowOf(webView).reloadInvocations)

        barAction(0).performClick()
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun offlineItShowsTheErrorInsteadOfThePageAndRefreshKeepsIt() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline. It is set before launch because the
        // null WebView right after launch shows the check happens as the activity starts.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val activity = launch()
        assertNull(activity.window.decorView.webView())
        val message = context.getString(R.string.generic_dialog_error_message)
        // The message can match more than one node, so the first one is taken.
        compose.onAllNodesWithText(message)[0].assertExists()

        // Refreshing while still offline keeps the error and attaches no WebView.
        barAction(1).performClick()
        compose.waitForIdle()
        assertNull(activity.window.decorView.webView())
        compose.onAllNodesWithText(message)[0].assertExists()
    }

    @Test
    fun aBrowserWithCustomTabsOpensThePrivateUrlAndTheScreenCloses() {
        // Registers a package that resolves plain http VIEW intents and a service answering the
        // custom tabs connection action. With both present, the activity opens the private URL in
        // that browser instead of its own WebView.
        val packageManager = shadowOf(context.packageManager)
        packageManager.addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } },
        )
        val service = ComponentName("com.example.browser", "CustomTabs")
        packageManager.addServiceIfNotPresent(service)
        packageManager.addIntentFilterForService(service, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))

        val activity = launch()

        // The VIEW intent carries the private URL, and the activity is finishing right after
        // launch.
        val launched = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, launched.action)
        assertEquals("https://example.com/booking?token=abc", launched.dataString)
        assertTrue(activity.isFinishing)
    }
}
