/*
 * Opens a URL in a Custom Tab and falls back to an in-app web view when the tab cannot be shown.
 * Launch data arrives as intent extras written by getCallingIntent. onCreate adds a
 * ChromeWebFragment, onStart asks it to open the private URL with a styled CustomTabsIntent, and
 * the fragment reports the outcome through the CustomTabsFallback callbacks: on success the
 * activity finishes, on failure it swaps in a WebviewFragment and stays. Analytics record the link
 * on create, the general screen on each resume and a separate screen for each outcome, and the
 * back key walks the fallback web view's history.
 */
package com.welriria.uicommon.internal.webview.activities

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.uicommon.R
import com.welriria.uicommon.internal.webview.chrometab.ChromeServiceConnectionCallbackImpl
import com.welriria.uicommon.internal.webview.fragments.ChromeWebFragment
import com.welriria.uicommon.internal.webview.fragments.WebviewFragment

@SuppressWarnings("DEPRECATION")
@Deprecated(
    message = "Use Bento InAppBrowserActivity instead. " +
            "Due to new predictive back gesture feature in Android 14, " +
            "this activity may have unexpected behavior with KeyEvent.KEYCODE_BACK. " +
            "See https://developer.android.com/guide/navigation/predictive-back-gesture"
)
class WebviewActivity : BaseActivity(), ChromeServiceConnectionCallbackImpl.CustomTabsFallback {

    //region properties
    private lateinit var customTabsFragment: ChromeWebFragment
    /**
     * A non-null value marks fallback mode; onStart then skips the Custom Tab launch and onKeyDown
     * routes the back key to it.
     */
    private var webviewFragment: WebviewFragment? = null

    /**
     * Each of these getters reads the extra on every access, and a missing extra becomes an empty
     * string through orEmpty.
     */
    private val privateUrl: String
        get() = intent?.getStringExtra(EXTRA_WEBVIEW_PRIVATE_URL).orEmpty()

    /**
     * getCallingIntent stores the private URL here when no public URL is given, so both values
     * match in that case.
     */
    private val publicUrl: String
        get() = intent?.getStringExtra(EXTRA_WEBVIEW_PUBLIC_URL).orEmpty()

    private val extraGeneralAnalyticsTracking: String
        get() = intent?.getStringExtra(EXTRA_GENERAL_ANALYTICS_TRACKING).orEmpty()

    private val extraWebviewAnalyticsTracking: String
        get() = intent?.getStringExtra(EXTRA_WEBVIEW_ANALYTICS_TRACKING).orEmpty()

    private val extraNativeAnalyticsTracking: String
        get() = intent?.getStringExtra(EXTRA_NATIVE_ANALYTICS_TRACKING).orEmpty()

    //endregion

    private val customTabIntent: CustomTabsIntent
        get() {

            // The share action is built from publicUrl, so sharing sends the public link while the
            // tab itself loads privateUrl.
            val sharePendingIntent =
                customTabsFragment.getShareButtonPendingIntent(this, publicUrl)

            val shareIcon =
                BitmapFactory.decodeResource(resources, R.drawable.m_icon__share)

            val backIcon =
                BitmapFactory.decodeResource(resources, R.drawable.m_icon__arrow_back)

            // Uses the fragment's current session, so this getter must not run before onCreate has
            // assigned customTabsFragment.
            return CustomTabsIntent.Builder(customTabsFragment.currentSession)
                .setToolbarColor(ContextCompat.getColor(this, R.color.c_color__mds_navigation_bar__background))
                .setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.c_color__mds_navigation_bar__background))
                .setActionButton(
                    shareIcon,
                    getString(R.string.webview_menu_item_share),
                    sharePendingIntent,
                    true
                )
                .setCloseButtonIcon(backIcon)
                .setUrlBarHidingEnabled(true)
                .setShowTitle(false)
                .build()
        }

    //region override methods
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // Logged on every create, including recreation after a configuration change.
        trackOpenLinkToAnalytics(publicUrl)

        // A new instance is assigned on every create, but it is added to the container only on
        // first creation.
        customTabsFragment = ChromeWebFragment.newInstance(privateUrl)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, customTabsFragment)
                .commit()

        } else {
            // A restored fallback web view keeps its place, so onStart doesn't launch the Custom Tab over it.
            webviewFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? WebviewFragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the general tracker on each resume; a blank value is skipped.
        trackScreenVisitedToAnalytics(extraGeneralAnalyticsTracking)

    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible, so the Custom Tab is launched only
        // while the fallback web view has not taken over.
        if (webviewFragment == null) {
            launchCustomTabWebview()
        }
    }

    /**
     * The toolbar home item closes the activity, and any other item is left unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                closeActivity()
                true
            }
            else -> false
        }
    }

    @SuppressWarnings("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In fallback mode back first steps through the web view's history and finishes the
        // activity once none is left; both paths consume the key.
        if (webviewFragment != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webviewFragment!!.goBack()) {
                return true
            } else {
                closeActivity()
                return true
            }
        }
        // Without a fallback web view the back key takes the default handling.
        return super.onKeyDown(keyCode, event)
    }
    //endregion

    private fun setCustomWebviewFragment(uri: Uri) {
        // Replaces the Custom Tab fragment, and commitAllowingStateLoss keeps the swap from
        // throwing if the callback arrives after state was saved.
        webviewFragment = WebviewFragment.newInstance(uri.toString(), publicUrl)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, webviewFragment!!)
            .commitAllowingStateLoss()
    }

    private fun closeActivity() {
        finish()
    }

    //region analytics methods
    private fun trackScreenVisitedToAnalytics(screenName: String) {
        // Blank screen names are dropped, so a tracker extra that was never supplied sends
        // nothing.
        if (screenName.isNotBlank()) {
            SundioAnalytics.trackScreenVisited(
                activity = this,
                screenId = screenName,
                label = null
            )
        }
    }

    private fun trackOpenLinkToAnalytics(url: String) {
        SundioAnalytics.trackOpenLink(url)
    }
    //endregion

    //region support
    private fun launchCustomTabWebview() {
        // The activity passes itself as the fallback, so the outcome comes back through
        // chromeTabsSuccessful or chromeTabsUnsuccessful.
        customTabsFragment.open(
            this,
            customTabIntent,
            Uri.parse(privateUrl),
            this
        )
    }

    companion object {
        private const val EXTRA_WEBVIEW_PRIVATE_URL = "EXTRA_WEBVIEW_PRIVATE_URL"
        private const val EXTRA_GENERAL_ANALYTICS_TRACKING = "EXTRA_GENERAL_ANALYTICS_TRACKING"
        private const val EXTRA_WEBVIEW_ANALYTICS_TRACKING = "EXTRA_WEBVIEW_ANALYTICS_TRACKING"
        private const val EXTRA_NATIVE_ANALYTICS_TRACKING = "EXTRA_NATIVE_ANALYTICS_TRACKING"
        private const val EXTRA_WEBVIEW_PUBLIC_URL = "EXTRA_WEBVIEW_PUBLIC_URL"

        /**
         * Nullable trackers are stored as null extras and read back as empty strings, which the
         * analytics step then skips.
         */
        fun getCallingIntent(
            context: Context,
            privateUrl: String,
            generalTracker: String?,
            webviewTracker: String?,
            nativeTracker: String?,
            publicUrl: String?,
        ): Intent {
            return Intent(context, WebviewActivity::class.java).apply {
                putExtra(EXTRA_WEBVIEW_PRIVATE_URL, privateUrl)
                putExtra(EXTRA_GENERAL_ANALYTICS_TRACKING, generalTracker)
                putExtra(EXTRA_WEBVIEW_ANALYTICS_TRACKING, webviewTracker)
                putExtra(EXTRA_NATIVE_ANALYTICS_TRACKING, nativeTracker)
                putExtra(EXTRA_WEBVIEW_PUBLIC_URL, publicUrl ?: privateUrl)
            }
        }
    }

    /**
     * The tab could not be shown, so the web view tracker is recorded and the in-app web view
     * takes over the container.
     */
    override fun chromeTabsUnsuccessful(
        activity: FragmentActivity,
        uri: Uri
    ) {
        trackScreenVisitedToAnalytics(extraWebviewAnalyticsTracking)
        setCustomWebviewFragment(uri)
    }

    /**
     * The Custom Tab now shows the page, so the native tracker is recorded and this activity
     * finishes.
     */
    override fun chromeTabsSuccessful(
        activity: FragmentActivity,
        uri: Uri
    ) {
        trackScreenVisitedToAnalytics(extraNativeAnalyticsTracking)
        closeActivity()
    }
    //endregion
}
