/*
 * Drives a payment page in an Android WebView and turns its redirects, errors and JS dialogs into
 * callbacks for the host screen. setupPayment shows the loading view, blanks the WebView and then
 * posts or loads the provider URL. PaymentWebViewClient watches navigations, and the first
 * finished non-blank page swaps the loading view for the WebView. Redirects whose host and query
 * match one of the fixed result URLs become a PaymentResult. Callbacks pass through a
 * lifecycle-aware holder, so results raised while the screen is paused are kept and delivered on
 * resume.
 */
package com.welriria.payments.payments.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.payments.R
import com.welriria.payments.payments.domain.entities.PaymentProvider
import com.welriria.payments.payments.domain.entities.PaymentUrlParams
import com.welriria.uicommon.internal.LoadingView
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PaymentViewFacade(
    private val context: Context,
    lifecycle: Lifecycle,
    private val loadingView: LoadingView,
    private val webView: WebView
) {

    /**
     * The result URLs are compared only by host and query through sameHostAndQuery, so scheme and
     * path never affect a match.
     */
    companion object {
        private const val TAG = "PaymentViewFacade"
        private const val CLEAR_WEBVIEW_URL = "about:blank"
        private val ACCEPT_URL = Uri.parse("https://www.checkout-portal.example/?payment=ok")
        private val CANCEL_URL = Uri.parse("https://www.checkout-portal.example/?payment=canceled")
        private val CATALOG_URL = Uri.parse("https://www.checkout-portal.example/?payment=catalog")
        private val DECLINE_URL = Uri.parse("https://www.checkout-portal.example/?payment=declined")
        private val EXCEPTION_URL = Uri.parse("https://www.checkout-portal.example/?payment=exception")
    }

    /**
     * Tells the onJsDialog callback whether the page called alert or confirm.
     */
    enum class JsDialogType {
        ALERT,
        CONFIRM
    }

    /**
     * Outcomes reported through onPaymentResult. Every case except UnsupportedSchemeError is a
     * singleton, so equality in triggerOnPaymentResult is by identity for them and by url for
     * UnsupportedSchemeError.
     */
    sealed class PaymentResult {
        data class UnsupportedSchemeError(val url: String?) : PaymentResult()
        object PaymentAccepted : PaymentResult()
        object PaymentCancelled : PaymentResult()
        object PaymentCatalog : PaymentResult()
        object PaymentDeclined : PaymentResult()
        object PaymentException : PaymentResult()
        object WebViewError : PaymentResult()
    }

    // Exposes the callbacks only while the associated Lifecycle is resumed; they are
    // hidden on pause and cleared on destroy.
    private class CallbacksByLifecycle : LifecycleObserver {
        /**
         * Starts true, so callbacks are readable before any lifecycle event has arrived.
         */
        private var callbacksAvailable = true

        /**
         * The getter hides the stored value while callbacksAvailable is false. The setter always
         * stores it, so a callback set while paused becomes visible on the next resume.
         */
        private inner class CallbackAvailabilityDelegation<T>(private var value: T?) : ReadWriteProperty<Any?, T?> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
                return if (callbacksAvailable) value else null
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
                this.value = value
            }
        }

        /**
         * Each callback reads as null while paused or after destroy. Callers' null checks then
         * fall back to their default path, such as storing a pending result or using the
         * WebChromeClient defaults.
         */
        var onPaymentResult: ((PaymentResult) -> Unit)? by CallbackAvailabilityDelegation(null)
        var onJsDialog: ((JsDialogType, String?, JsResult) -> Boolean)? by
        CallbackAvailabilityDelegation(null)
        var onLinkClicked: ((String?) -> Unit)? by CallbackAvailabilityDelegation(null)
        var onPaymentUrlLoaded: ((PaymentUrlParams) -> Unit)? by CallbackAvailabilityDelegation(null)

        // A result that could not be delivered while callbacks were unavailable.
        var pendingPaymentResult: PaymentResult? = null

        /**
         * Re-enables the callbacks and then replays a result that was stored while they were
         * hidden. The pending value is cleared before invoking, so a throwing or re-entrant
         * callback cannot deliver it twice. If no callback is set yet, the result stays pending
         * for a later resume.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            callbacksAvailable = true
            val pending = pendingPaymentResult ?: return
            onPaymentResult?.let {
                pendingPaymentResult = null
                it.invoke(pending)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() { callbacksAvailable = false }

        /**
         * Stores null into three of the callbacks so the host's lambdas are no longer held after
         * the lifecycle ends.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            callbacksAvailable = false
            onPaymentResult = null
            onJsDialog = null
            onLinkClicked = null
        }
    }

    private val callbacksByLifecycle = CallbacksByLifecycle()

    /**
     * Built lazily on the first OGONE page finish, because it reads a colour resource through
     * context. The script adds a fixed viewport meta tag and paints the page background with that
     * colour.
     */
    private val OGONE_JS_TO_RUN_ON_LOADED by lazy {
        with(ResourcesCompat.getColor(context.resources, R.color.m_color__screen__background, null)) {
            // Drops the first two hex digits, the alpha byte, of the ARGB int. For example,
            // 0xFF112233 gives "ff112233" and then "#112233".
            val redColorHex = "#${Integer.toHexString(this).substring(2)}"
            """
            |
            |var meta = document.createElement('meta');
            |meta.name = 'viewport';
            |meta.content = 'width=device-width, initial-scale=0.9, maximum-scale=0.9, user-scalable=no';
            |var head = document.getElementsByTagName('head')[0];
            |head.appendChild(meta);
            |document.body.style.background = '$redColorHex';
            |""".trimMargin()
        }
    }

    private val errorMessageFactory = DefaultErrorMessageFactory()
    /**
     * Armed by setupPayment and consumed by the first non-blank onPageFinished, so the WebView is
     * revealed at most once per setup.
     */
    private val showContentOnPageFinished = AtomicBoolean(false)

    /**
     * These two flags record the wanted state even while the facade is hidden, so isVisible can
     * restore it later.
     */
    private var loadingViewVisible = false

    private var webViewVisible = false

    /**
     * Hiding forces both views to GONE. Showing again applies whatever loading, WebView or error
     * state was recorded in the meantime.
     */
    var isVisible: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            loadingView.visibility = if (loadingViewVisible) View.VISIBLE else View.GONE
            webView.visibility = if (webViewVisible) View.VISIBLE else View.GONE
        } else {
            loadingView.visibility = View.GONE
            webView.visibility = View.GONE
        }
    }

    // Holds the last result triggered so the same result is not delivered twice in a row.
    private var lastOnPaymentResult: PaymentResult? = null

    /**
     * Lazy so that initWebView, run from init, creates the clients only after the fields above
     * them are initialised.
     */
    private val paymentWebViewClient by lazy { PaymentWebViewClient() }
    private val paymentWebChromeClient by lazy { PaymentWebChromeClient() }

    /**
     * The order matters: the observer is registered first, then the WebView gets its clients and
     * settings, and then the loading state is shown. The order of these three calls must be kept.
     */
    init {
        lifecycle.addObserver(callbacksByLifecycle)
        initWebView()
        showLoading()
    }

    // Assign a callback to be invoked when a payment result has been obtained.
    fun setOnPaymentResult(onPaymentResult: ((PaymentResult) -> Unit)?) {
        // Stored even while paused. A result pending from a paused period is delivered by
        // onResume, not by this setter.
        callbacksByLifecycle.onPaymentResult = onPaymentResult
    }

    // Assign a callback to be invoked when a JS dialog must be shown.
    fun setOnJsDialog(onJsDialog: ((JsDialogType, String?, JsResult) -> Boolean)?) {
        callbacksByLifecycle.onJsDialog = onJsDialog
    }

    // Assign a callback to be invoked when the page asks to open a new window.
    // Implementers must handle the navigation themselves.
    fun setOnLinkClicked(onLinkClicked: ((String?) -> Unit)?) {
        // The callback receives the URL under the last hit test, which can be null.
        callbacksByLifecycle.onLinkClicked = onLinkClicked
    }

    // Show a loading indicator and prepare the WebView with the given set of parameters.
    fun setupPayment(paymentParams: PaymentUrlParams) {
        // Resetting lastOnPaymentResult lets a new session report the same result as the previous
        // one.
        showLoading()
        lastOnPaymentResult = null

        // Stop any ongoing loading, clear the WebView contents and then launch the payment.
        webView.stopLoading()
        webView.loadUrl(CLEAR_WEBVIEW_URL)
        // The flag is armed after about:blank is queued. onPageFinished ignores about:blank, so
        // the blank page never reveals the WebView.
        showContentOnPageFinished.set(true)

        setupSuccessView(paymentParams)
    }

    private fun showLoading() {
        // Puts the loading view into its loading mode without animation. The views' visibility is
        // applied only while isVisible is true.
        loadingView.showLoadingNoAnimation()
        loadingViewVisible = true
        webViewVisible = false
        if (isVisible) {
            loadingView.visibility = if (loadingViewVisible) View.VISIBLE else View.GONE
            webView.visibility = if (webViewVisible) View.VISIBLE else View.GONE
        }
    }

    private fun showWebView() {
        loadingView.showLoadingNoAnimation()
        loadingViewVisible = false
        webViewVisible = true
        if (isVisible) {
            loadingView.visibility = if (loadingViewVisible) View.VISIBLE else View.GONE
            webView.visibility = if (webViewVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The message comes from DefaultErrorMessageFactory. A null exception is passed by the
     * unsupported-scheme path.
     */
    private fun showError(exception: Exception?) {
        val errorMessage = errorMessageFactory.create(context, exception)
        loadingView.setErrorText(errorMessage.message)
        loadingView.showDefaultErrorNoAnimation()
        loadingViewVisible = true
        webViewVisible = false
        if (isVisible) {
            loadingView.visibility = if (loadingViewVisible) View.VISIBLE else View.GONE
            webView.visibility = if (webViewVisible) View.VISIBLE else View.GONE
        }
    }

    // Populate the WebView with the necessary information to ask the user for his payment choices.
    private fun setupSuccessView(paymentUrlParams: PaymentUrlParams) {
        // Setting the params also resets the client's redirect memory under its lock.
        paymentWebViewClient.paymentUrlParams = paymentUrlParams
        when (paymentUrlParams.paymentProvider) {
            PaymentProvider.OGONE -> {
                // OGONE requires params, and null throws IllegalArgumentException before anything
                // is loaded. The params string is converted with Kotlin's default UTF-8 charset
                // and sent as the POST body.
                if (paymentUrlParams.params == null) {
                    throw IllegalArgumentException("The params from OGONE provider are null")
                }
                val params = paymentUrlParams.params.toByteArray()
                // Unsafe call because at this point should not be null
                webView.postUrl(paymentUrlParams.url!!, params)
                // onPaymentUrlLoaded fires right after the load is requested, not when the page
                // finishes. The next branch does the same for its load.
                callbacksByLifecycle.onPaymentUrlLoaded?.invoke(paymentUrlParams)
            }
            // Loaded with a plain GET. The url is force-unwrapped, so a null url throws
            // NullPointerException here.
            PaymentProvider.BUCKAROO -> {
                // Unsafe call because at this point should not be null
                webView.loadUrl(paymentUrlParams.url!!)
                callbacksByLifecycle.onPaymentUrlLoaded?.invoke(paymentUrlParams)
            }
            // Nothing is loaded and no callback fires for this provider. The loading view stays
            // because the armed flag is only consumed by a non-blank page finish.
            PaymentProvider.ADYEN -> {
                SundioLog.e(
                    TAG,
                    "Unsupported paymentProvider. Trying to use ADYEN paymentMethod in PaymentViewFacade"
                )
                // Do nothing. At this point Adyen is not supported yet by the library
            }
        }
    }

    /**
     * A result equal to the last one is dropped. For example, two PaymentAccepted redirects
     * deliver once, while UnsupportedSchemeError("a") followed by UnsupportedSchemeError("b")
     * delivers both. When the callback reads null, because none is set or the screen is paused,
     * the result is parked for onResume.
     */
    private fun triggerOnPaymentResult(paymentResult: PaymentResult) {
        if (lastOnPaymentResult != paymentResult) {
            lastOnPaymentResult = paymentResult
            val onPaymentResult = callbacksByLifecycle.onPaymentResult
            if (onPaymentResult != null) {
                onPaymentResult.invoke(paymentResult)
            } else {
                callbacksByLifecycle.pendingPaymentResult = paymentResult
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView.webViewClient = paymentWebViewClient
        webView.webChromeClient = paymentWebChromeClient
        webView.settings.javaScriptEnabled = true
        // Disable the built-in zoom controls.
        webView.settings.builtInZoomControls = false
        // The settings below allow window.open from scripts, which WebView routes to
        // onCreateWindow in PaymentWebChromeClient.
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
    }

    private fun Uri.sameHostAndQuery(uri: Uri): Boolean {
        // A null host or query on the receiver never matches, so a URI without a query is never
        // treated as a result URL.
        return (this.host?.equals(uri.host) ?: false) && (this.query?.equals(uri.query) ?: false)
    }

    inner class PaymentWebViewClient : WebViewClient() {
        /**
         * Guards paymentUrlParams resets and the redirect memory, since customOnRedirect and the
         * setter both touch lastRedirectedUri and lastRedirectedResult.
         */
        private val webViewClientLock: Lock = ReentrantLock()
        var paymentUrlParams: PaymentUrlParams? = null
            set(value) {
                webViewClientLock.withLock {
                    field = value
                    lastRedirectedUri = null
                    lastRedirectedResult = false
                }
            }

        /**
         * isForMainFrame null counts as false. Errors that are neither for the current transaction
         * URL nor for the main frame are only logged, so failing subresources do not end the
         * payment.
         */
        private fun customOnReceivedError(url: String?, errorCode: Int?, isForMainFrame: Boolean?) {
            val isErrorForCurrentTransaction = (url != null && url == paymentUrlParams?.url)
            when (errorCode) {
                // An unsupported scheme shows the error view and reports the failing URL whatever
                // frame it came from.
                WebViewClient.ERROR_UNSUPPORTED_SCHEME -> {
                    showError(null)
                    triggerOnPaymentResult(PaymentResult.UnsupportedSchemeError(url))
                }

                else -> {
                    if (isErrorForCurrentTransaction || isForMainFrame == true) {
                        triggerOnPaymentResult(PaymentResult.WebViewError)
                    } else {
                        SundioLog.e(
                            TAG,
                            "Unprocessed error [$errorCode] raised by the URL [$url]",
                            true
                        )
                    }
                }
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Converts the request to a URL string, error code and main-frame flag. Any of these
            // is null when the request or error is null.
            customOnReceivedError(request?.url?.toString(), error?.errorCode, request?.isForMainFrame)
        }

        // Get how the payment ended.
        // Returns whether the Uri could be processed or not.
        private fun customOnRedirect(uri: Uri): Boolean {
            // The first branch skips a URI whose host and query match the previous one. It then
            // returns the previous decision, so shouldOverrideUrlLoading and onPageStarted seeing
            // the same redirect report the result only once. A recognised result URL returns true,
            // which stops the WebView from loading it. Any other URL returns false and loads
            // normally.
            return webViewClientLock.withLock {
                when {
                    lastRedirectedUri?.sameHostAndQuery(uri) ?: false -> {
                        // Perform no action
                    }
                    ACCEPT_URL.sameHostAndQuery(uri) -> {
                        triggerOnPaymentResult(PaymentResult.PaymentAccepted)
                        lastRedirectedResult = true
                    }
                    CANCEL_URL.sameHostAndQuery(uri) -> {
                        triggerOnPaymentResult(PaymentResult.PaymentCancelled)
                        lastRedirectedResult = true
                    }
                    CATALOG_URL.sameHostAndQuery(uri) -> {
                        triggerOnPaymentResult(PaymentResult.PaymentCatalog)
                        lastRedirectedResult = true
                    }
                    DECLINE_URL.sameHostAndQuery(uri) -> {
                        triggerOnPaymentResult(PaymentResult.PaymentDeclined)
                        lastRedirectedResult = true
                    }
                    EXCEPTION_URL.sameHostAndQuery(uri) -> {
                        triggerOnPaymentResult(PaymentResult.PaymentException)
                        lastRedirectedResult = true
                    }
                    else -> {
                        lastRedirectedResult = false
                    }
                }
                // Stored after every check, including the skip branch, so the next call compares
                // against this URI.
                lastRedirectedUri = uri
                return@withLock lastRedirectedResult
            }
        }

        private var lastRedirectedUri: Uri? = null
        private var lastRedirectedResult = false
        /**
         * A null request URL falls back to the default handling.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val uri = request?.url
            return if (uri != null) {
                customOnRedirect(uri)
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        /**
         * The legacy String overload keeps the default behaviour, so result detection runs only
         * through the WebResourceRequest overload and onPageStarted.
         */
        @Deprecated("Deprecated in Java", ReplaceWith("super.shouldOverrideUrlLoading(view, url)"))
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            url?.let {
                // The Boolean result is ignored here. This call catches result URLs that reach the
                // page without passing through shouldOverrideUrlLoading.
                customOnRedirect(Uri.parse(url))
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // about:blank is skipped so the clearing load from setupPayment neither runs the
            // script nor reveals the WebView.
            if (url != CLEAR_WEBVIEW_URL) {
                if (paymentUrlParams?.paymentProvider == PaymentProvider.OGONE) {
                    webView.evaluateJavascript(OGONE_JS_TO_RUN_ON_LOADED) {
                        // Do nothing
                    }
                }
                // compareAndSet flips the flag only once, so later pages in the same session do
                // not call showWebView again.
                if (showContentOnPageFinished.compareAndSet(true, false)) {
                    showWebView()
                }
            }
        }
    }

    // Override some of the ChromeWebClient methods to be able to react to and handle them.
    inner class PaymentWebChromeClient : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // The URL comes from the WebView's last hit test, which can be null. Returning true
            // claims the request, but resultMsg is never sent, so no new WebView is attached and
            // navigation is left to onLinkClicked.
            val url = view?.hitTestResult?.extra
            callbacksByLifecycle.onLinkClicked?.invoke(url)
            return true
        }

        // Javascript.alert.
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // A blank message or a null result uses the WebChromeClient default. The default is
            // also used when the callback reads null, for example while paused.
            return if (message.isNullOrBlank() || result == null) {
                super.onJsAlert(view, url, message, result)
            } else {
                callbacksByLifecycle.onJsDialog?.invoke(JsDialogType.ALERT, message, result)
                    ?: super.onJsAlert(view, url, message, result)
            }
        }

        // Javascript.confirm.
        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Same rules as onJsAlert. The callback's Boolean tells WebView whether the dialog is
            // handled, and the callback owns confirming or cancelling the JsResult.
            return if (message.isNullOrBlank() || result == null) {
                super.onJsConfirm(view, url, message, result)
            } else {
                callbacksByLifecycle.onJsDialog?.invoke(JsDialogType.CONFIRM, message, result)
                    ?: super.onJsConfirm(view, url, message, result)
            }
        }
    }
}
