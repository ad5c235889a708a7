/*
 * Reports a Custom Tabs session to its owner through onSessionReady: a new session on connect and
 * null on disconnect.
 */
package com.welriria.uicommon.internal.webview.chrometab

import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.FragmentActivity

/**
 * Connection to the Custom Tabs service of the browser: once connected it warms the browser up
 * and opens a session, which it hands to onSessionReady; it forgets the session on disconnect.
 */
class ChromeServiceConnectionCallbackImpl(
    private val onSessionReady: (CustomTabsSession?) -> Unit
) : CustomTabsServiceConnection() {

    /**
     * Told whether a URL could be opened in a Custom Tab, so the caller can fall back to its own
     * web view.
     */
    interface CustomTabsFallback {
        fun chromeTabsUnsuccessful(activity: FragmentActivity, uri: Uri)

        fun chromeTabsSuccessful(activity: FragmentActivity, uri: Uri)
    }

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        // warmup with flags 0 asks the browser to start its process ahead of a launch.
        client.warmup(0L)
        // The session is created without a callback. It can be null, and onSessionReady receives
        // it as is.
        onSessionReady(client.newSession(null))
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Null tells the owner to drop its session, which no longer works.
        onSessionReady(null)
    }
}
