/*
 * newInstance stores both URLs in the arguments. onCreateView builds the WebView with JavaScript
 * and DOM storage, then either restores saved history or loads the URL. onSaveInstanceState writes
 * that history back into the same bundle. The webView reference exists only between onCreateView
 * and onDestroyView, so goBack returns false outside that window. The share menu is added to the
 * host activity and tied to the view lifecycle, so it shows only while the view is resumed.
 */
package com.welriria.uicommon.internal.webview.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.welriria.uicommon.R

/**
 * In-app web view showing the URL in its arguments; links stay inside it. Its menu shares the
 * public URL, which may differ from the one loaded.
 */
class WebviewFragment : Fragment() {

    private var webView: WebView? = null

    /**
     * Null arguments or a missing key give an empty string instead of null.
     */
    private val url: String
        get() = arguments?.getString(ARGUMENT_URL).orEmpty()

    private val publicUrl: String
        get() = arguments?.getString(ARGUMENT_PUBLIC_URL).orEmpty()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_webview, container, false)
        val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        webView = view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The spinner is only hidden here; nothing in this class makes it visible
                    // again on later navigations.
                    progressBar.visibility = View.GONE
                }
            }
            // restoreState returns null when the bundle holds no usable web history. The URL is
            // loaded only then or on first creation, so recreation keeps the page the user had
            // navigated to.
            if (savedInstanceState == null || restoreState(savedInstanceState) == null) loadUrl(this@WebviewFragment.url)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(Menu.NONE, R.id.webviewShareMenuItem, Menu.NONE, R.string.webview_menu_item_share)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false lets other menu providers handle items that are not the share
                // item.
                if (menuItem.itemId != R.id.webviewShareMenuItem) return false
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, publicUrl)
                }
                startActivity(Intent.createChooser(share, null))
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the web history into the same bundle that onCreateView later hands to
        // restoreState.
        webView?.saveState(outState)
    }

    override fun onDestroyView() {
        // Drops the reference so the destroyed view is not kept alive while the fragment itself
        // lives on, e.g. on the back stack.
        webView = null
        super.onDestroyView()
    }

    /**
     * Goes one page back in the web view's history; false when there is none.
     */
    fun goBack(): Boolean {
        val view = webView ?: return false
        return if (view.canGoBack()) {
            view.goBack()
            true
        } else {
            false
        }
    }

    companion object {
        private const val ARGUMENT_URL = "ARGUMENT_URL"
        private const val ARGUMENT_PUBLIC_URL = "ARGUMENT_PUBLIC_URL"

        fun newInstance(url: String, publicUrl: String): WebviewFragment = WebviewFragment().apply {
            arguments = Bundle().apply {
                putString(ARGUMENT_URL, url)
                putString(ARGUMENT_PUBLIC_URL, publicUrl)
            }
        }
    }
}
