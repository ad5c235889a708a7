/*
 * Binds to a browser's Custom Tabs service for the fragment's lifetime and pre-loads the argument
 * URL. open and the share helper do not use that binding.
 */
package com.welriria.uicommon.internal.webview.fragments

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welriria.uicommon.internal.webview.chrometab.ChromeServiceConnectionCallbackImpl

/**
 * Headless fragment that keeps a Custom Tabs connection for the URL in its arguments and opens
 * URLs in a Custom Tab when a browser offers them.
 */
class ChromeWebFragment : Fragment() {

    /**
     * Set from the connection callback: a session after connecting and null after a disconnect.
     */
    var currentSession: CustomTabsSession? = null
        private set

    private var connection: ChromeServiceConnectionCallbackImpl? = null

    /**
     * Empty when no argument is set.
     */
    private val url: String
        get() = arguments?.getString(ARGUMENT_URL).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getPackageName picks an installed browser that supports Custom Tabs. Without one,
        // nothing is bound and currentSession stays null.
        val packageName = CustomTabsClient.getPackageName(requireContext(), null) ?: return
        connection = ChromeServiceConnectionCallbackImpl { session ->
            currentSession = session
            // Tells the browser the argument URL is likely to be opened, so it can start loading
            // it early.
            session?.mayLaunchUrl(Uri.parse(url), null, null)
        }.also { CustomTabsClient.bindCustomTabsService(requireContext(), packageName, it) }
    }

    override fun onDestroy() {
        // Unbinds only when a connection was made in onCreate.
        connection?.let { requireContext().unbindService(it) }
        connection = null
        super.onDestroy()
    }

    /**
     * Opens the uri in a Custom Tab and tells the fallback whether that worked: it does not when no
     * installed browser supports Custom Tabs or none can show the uri.
     */
    fun open(
        activity: FragmentActivity,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
        fallback: ChromeServiceConnectionCallbackImpl.CustomTabsFallback
    ) {
        // Looked up again here, so open does not depend on the connection made in onCreate.
        val packageName = CustomTabsClient.getPackageName(activity, null)
        if (packageName == null) {
            fallback.chromeTabsUnsuccessful(activity, uri)
            return
        }
        try {
            // Pins the launch to that browser, so no other app that handles the uri takes it.
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(activity, uri)
            // Success is reported only after launchUrl returns without throwing.
            fallback.chromeTabsSuccessful(activity, uri)
        } catch (e: android.content.ActivityNotFoundException) {
            fallback.chromeTabsUnsuccessful(activity, uri)
        }
    }

    /**
     * Share action for the Custom Tab's toolbar: a chooser sharing the given URL as text.
     */
    fun getShareButtonPendingIntent(context: Context, url: String): PendingIntent {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call match the same PendingIntent,
        // so each call replaces its extras and the latest URL is the one shared.
        return PendingIntent.getActivity(
            context,
            0,
            Intent.createChooser(shareIntent, null),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private const val ARGUMENT_URL = "ARGUMENT_URL"

        /**
         * The URL is stored in the arguments so it survives the fragment being recreated.
         */
        fun newInstance(url: String): ChromeWebFragment = ChromeWebFragment().apply {
            arguments = Bundle().apply { putString(ARGUMENT_URL, url) }
        }
    }
}
