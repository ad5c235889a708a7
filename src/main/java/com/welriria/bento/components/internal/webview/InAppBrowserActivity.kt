/*
 * Shows a web page passed in through intent extras, either in the default browser's Custom Tab or
 * in an embedded WebView inside a Compose screen. getCallingIntent packs a private URL, a public
 * URL and three analytics screen names, and the retrieve helpers read them back as "" when absent.
 * onCreate logs the link and sets the content. The composable then picks between Custom Tab and
 * WebView once. The WebView's client callbacks feed Compose state that drives the toolbar host,
 * the progress bar and the loading flag.
 */
package com.welriria.bento.components.internal.webview

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.welriria.bento.R
import com.welriria.bento.components.BtoNavigationBarColors
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.NavigationBarActionItem
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.isInternetConnectionAvailable
import com.welriria.core.presentation.base.BaseActivity
import java.util.concurrent.atomic.AtomicBoolean

class InAppBrowserActivity : BaseActivity() {
    /**
     * Set by the ComposeWebView factory and used by reload and onDestroy. It stays null while the
     * error screen or the Custom Tab path means no WebView was built, so the ?. calls then do
     * nothing.
     */
    private var webView: WebView? = null
    /**
     * Guards the one-time branch in InAppBrowser, which runs again on every recomposition.
     * compareAndSet flips it from false to true only on the first call for this activity instance.
     */
    internal val customTabSupportChecked = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the public URL, which getCallingIntent sets to the private URL when no public one
        // is given.
        trackOpenLinkToAnalytics(retrievePublicUrl())
        setContent {
            BentoTheme { InAppBrowser() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the activity, so the general screen name is tracked each time.
        // Blank names are dropped by trackScreenVisitedToAnalytics.
        trackScreenVisitedToAnalytics(retrieveGeneralAnalyticsTracking())
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }

    @Composable
    internal fun InAppBrowser() {
        // Checked once: a default browser with Custom Tabs opens the private URL itself and this
        // screen closes; otherwise the page opens in the WebView below.
        if (customTabSupportChecked.compareAndSet(false, true)) {
            if (isCustomTabSupportedByDefaultBrowser()) {
                trackScreenVisitedToAnalytics(retrieveCustomTabAnalyticsTracking())
                openCustomTab(buildCustomTabsIntent())
                closeActivity()
                return
            }
            trackScreenVisitedToAnalytics(retrieveWebViewAnalyticsTracking())
        }
        // Starts at the public URL so the toolbar shows its host before any page callback. After
        // that, page start and finish callbacks replace it with the URL the WebView actually
        // reports, for example after a redirect.
        var currentUrl by remember { mutableStateOf(retrievePublicUrl()) }
        var progress by remember { mutableFloatStateOf(0f) }
        var isLoading by remember { mutableStateOf(false) }
        // When there is no connection at first composition, the error screen shows and
        // ComposeWebView is never composed. Refresh then hides it, so the AndroidView factory
        // builds a WebView that loads the private URL.
        var isErrorScreenVisible by remember { mutableStateOf(!isInternetConnectionAvailable()) }

        val onReloadClick: () -> Unit = {
            if (isInternetConnectionAvailable()) {
                isErrorScreenVisible = false
                webView?.reload()
            } else {
                isErrorScreenVisible = true
            }
        }

        // Shares the public URL as plain text, not the private URL the WebView loads.
        val onShareClick: () -> Unit = {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, retrievePublicUrl())
                startActivity(this)
            }
        }

        Scaffold(topBar = {
            InAppBrowserNavigationBar(currentUrl, onReloadClick, onShareClick)
        }) { innerPaddings ->
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(BentoTheme.materialColor.screenBackground)
                        .padding(innerPaddings),
            ) {
                // The error screen's retry lambda is empty, so only the toolbar refresh action can
                // leave it.
                if (isErrorScreenVisible) {
                    ErrorScreen(stringResource(id = R.string.generic_dialog_error_message), Modifier.fillMaxSize(), false) {}
                } else {
                    // Page start sets the loading flag and page finish clears it. Both update the
                    // title URL, and the 0–100 progress is scaled to 0..1, so 45 becomes 0.45.
                    ComposeWebView(
                        retrievePrivateUrl(),
                        { url -> isLoading = true; currentUrl = url },
                        { url -> isLoading = false; currentUrl = url },
                        { percentage -> progress = percentage / 100f },
                    )
                }
                // Shown only between page start and finish. It keeps the last progress value until
                // the chrome client reports a new one.
                if (isLoading) {
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier.fillMaxWidth(),
                        color = BentoTheme.foundationColor.grey950,
                        trackColor = BentoTheme.foundationColor.clear,
                    )
                }
            }
        }
    }

    @Composable
    private fun InAppBrowserNavigationBar(
        currentUrl: String,
        onReloadClick: () -> Unit,
        onShareClick: () -> Unit,
    ) {
        // Two toolbar actions, refresh and share, wired to the lambdas passed in from
        // InAppBrowser.
        val actionItems =
            listOf(
                NavigationBarActionItem(
                    text = stringResource(id = R.string.webview_menu_item_refresh),
                    icon = BentoTheme.materialIcon.refresh,
                    onClick = onReloadClick,
                ),
                NavigationBarActionItem(
                    text = stringResource(id = R.string.webview_menu_item_share),
                    icon = BentoTheme.materialIcon.share,
                    onClick = onShareClick,
                ),
            )

        BtoNavigationBar(
            title = runCatching { Uri.parse(currentUrl).host }.getOrDefault("") ?: "",
            backIcon = BentoTheme.componentsParams.btoNavigationBar().navigationIconClose,
            actions = actionItems,
            backIconOnClick = ::closeActivity,
        )
    }

    @Composable
    private fun ComposeWebView(
        url: String,
        onPageStarted: (String) -> Unit,
        onPageFinished: (String) -> Unit,
        onProgressChanged: (Int) -> Unit,
    ) {
        AndroidView(factory = { context ->
            WebView(context).apply {
                // The factory runs each time the AndroidView enters composition. Later changes to
                // url therefore don't reload the page; only the initial loadUrl does.
                webView = this
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // Null URLs become "", which makes the toolbar title blank.
                        onPageStarted.invoke(url.orEmpty())
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        onPageFinished.invoke(url.orEmpty())
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        onProgressChanged.invoke(newProgress)
                    }
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // LOAD_DEFAULT uses cached responses as their HTTP cache headers allow.
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                loadUrl(url)
            }
        })
    }

    internal fun openCustomTab(customTabsIntent: CustomTabsIntent) {
        // The Custom Tab opens the private URL, while its share menu item sends the public one.
        customTabsIntent.launchUrl(this, Uri.parse(retrievePrivateUrl()))
    }

    internal fun closeActivity() {
        finish()
    }

    internal fun isCustomTabSupportedByDefaultBrowser(): Boolean {
        // With an empty package list, getPackageName checks only the user's default browser and
        // returns null when that browser has no Custom Tabs service.
        val packageToCheck = CustomTabsClient.getPackageName(this, emptyList())
        return packageToCheck != null
    }

    /**
     * Composable because it reads the theme. It passes the navigation bar background to the
     * private overload as the toolbar color.
     */
    @Composable
    internal fun buildCustomTabsIntent(
        colors: BtoNavigationBarColors = BentoTheme.componentsParams.btoNavigationBar().colors,
    ): CustomTabsIntent {
        return buildCustomTabsIntent(toolbarColor = colors.backgroundColor())
    }

    private fun buildCustomTabsIntent(toolbarColor: Color): CustomTabsIntent {
        // The same color is used for the top and secondary toolbars, converted to an ARGB int.
        val activityColorSchemeParams =
            CustomTabColorSchemeParams
                .Builder()
                .setToolbarColor(toolbarColor.toArgb())
                .setSecondaryToolbarColor(toolbarColor.toArgb())
                .build()

        val title = getString(R.string.webview_menu_item_share)
        val shareIntent =
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, retrievePublicUrl())
            }
        // Request code 0 with FLAG_IMMUTABLE. The Custom Tab fires this share intent when its menu
        // item is chosen.
        val pendingIntent = PendingIntent.getActivity(this, 0, shareIntent, PendingIntent.FLAG_IMMUTABLE)

        // Turns off the browser's own share button and adds the share menu item, hides the URL bar
        // on scroll and omits the page title.
        return CustomTabsIntent
            .Builder()
            .setDefaultColorSchemeParams(activityColorSchemeParams)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .addMenuItem(title, pendingIntent)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .setUrlBarHidingEnabled(true)
            .setShowTitle(false)
            .build()
    }

    private fun trackOpenLinkToAnalytics(url: String) {
        SundioAnalytics.trackOpenLink(url)
    }

    internal fun trackScreenVisitedToAnalytics(screenName: String) {
        // Missing extras come back as "" and are skipped here, so only named screens are sent,
        // always with null as the second argument.
        if (screenName.isNotBlank()) {
            SundioAnalytics.trackScreenVisited(screenName, null)
        }
    }

    /**
     * A missing intent or extra yields "", so Uri.parse and loadUrl receive an empty string, not
     * null.
     */
    private fun retrievePrivateUrl(): String = intent?.getStringExtra(EXTRA_WEBVIEW_PRIVATE_URL) ?: ""

    private fun retrievePublicUrl(): String = intent?.getStringExtra(EXTRA_WEBVIEW_PUBLIC_URL) ?: ""

    internal fun retrieveGeneralAnalyticsTracking(): String = intent?.getStringExtra(EXTRA_GENERAL_ANALYTICS_TRACKING) ?: ""

    internal fun retrieveWebViewAnalyticsTracking(): String = intent?.getStringExtra(EXTRA_WEBVIEW_ANALYTICS_TRACKING) ?: ""

    internal fun retrieveCustomTabAnalyticsTracking(): String = intent?.getStringExtra(EXTRA_NATIVE_ANALYTICS_TRACKING) ?: ""

    companion object {
        private const val EXTRA_WEBVIEW_PRIVATE_URL = "EXTRA_WEBVIEW_PRIVATE_URL"
        private const val EXTRA_GENERAL_ANALYTICS_TRACKING = "EXTRA_GENERAL_ANALYTICS_TRACKING"
        private const val EXTRA_WEBVIEW_ANALYTICS_TRACKING = "EXTRA_WEBVIEW_ANALYTICS_TRACKING"
        private const val EXTRA_NATIVE_ANALYTICS_TRACKING = "EXTRA_NATIVE_ANALYTICS_TRACKING"
        private const val EXTRA_WEBVIEW_PUBLIC_URL = "EXTRA_WEBVIEW_PUBLIC_URL"

        /**
         * Tracker names may be null; they are stored as null extras and later read back as "" and
         * skipped. A null publicUrl falls back to privateUrl.
         */
        fun getCallingIntent(
            context: Context,
            privateUrl: String,
            generalTracker: String?,
            webviewTracker: String?,
            nativeTracker: String?,
            publicUrl: String?,
        ): Intent = Intent(context, InAppBrowserActivity::class.java).apply {
            putExtra(EXTRA_WEBVIEW_PRIVATE_URL, privateUrl)
            putExtra(EXTRA_GENERAL_ANALYTICS_TRACKING, generalTracker)
            putExtra(EXTRA_WEBVIEW_ANALYTICS_TRACKING, webviewTracker)
            putExtra(EXTRA_NATIVE_ANALYTICS_TRACKING, nativeTracker)
            putExtra(EXTRA_WEBVIEW_PUBLIC_URL, publicUrl ?: privateUrl)
        }
    }
}
