/*
 * getCallingIntent packs the publication code, booking number and the caller's result key into
 * extras. getFragmentInstance turns the first two, plus the redirect scheme, into the fragment,
 * and onNewIntent forwards matching redirects to that fragment. The fragment answers through the
 * listener methods, which either show alerts or finish. A result is set only in
 * finishActivityPaymentFinished, which is called by the fragment or by confirming the success
 * alert.
 */
package com.welriria.payments.payments.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JsResult
import androidx.fragment.app.Fragment
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.payments.DI_PAYMENTS_MODULE_ADYEN_DEEPLINK_HOST
import com.welriria.payments.R
import com.welriria.payments.payments.presentation.fragments.PaymentMethodsFragment
import com.welriria.payments.payments.presentation.views.PaymentViewFacade
import com.welriria.uicommon.mds.components.MDSAlert
import com.welriria.uicommon.mds.components.MDSOneFragmentActivity
import org.kodein.di.instance

/**
 * Hosts [PaymentMethodsFragment] for a booking, receives the Adyen redirect back into the app and
 * hands the outcome back to the caller: RESULT_OK with the caller's result key set to whether it
 * was paid.
 */
internal class PaymentMethodsActivity : MDSOneFragmentActivity(), PaymentMethodsFragment.PaymentMethodsFragmentListener,
    MDSAlert.AlertListener {

    /**
     * Resolved lazily from Kodein by tag. The same value builds the redirect scheme passed to the
     * fragment and is matched against the host of incoming redirects, so both ends agree.
     */
    private val adyenDeeplinkHost: String by instance(tag = DI_PAYMENTS_MODULE_ADYEN_DEEPLINK_HOST)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The up arrow enabled here is handled by onSupportNavigateUp.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.payments_payment_methods_title)
        }
    }

    override fun getFragmentInstance(intent: Intent): Fragment =
        PaymentMethodsFragment.newInstance(
            publicationCode = intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!,
            bookingNumber = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!,
            adyenRedirectScheme = "$ADYEN_REDIRECT_SCHEME://$adyenDeeplinkHost"
        )

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Intents with another host or with no data are ignored. The cast relies on the hosted
        // fragment being the PaymentMethodsFragment built in getFragmentInstance.
        if (intent.data?.host == adyenDeeplinkHost) {
            (fragment as PaymentMethodsFragment).handleRedirectIntent(intent)
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED and no paid flag.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun finishActivityPaymentFinished(success: Boolean) {
        // Here intent is the activity's launching intent. If the caller's key is "paid" and
        // success is true, the result carries paid = true; if the caller gave no key, the result
        // is RESULT_OK with no extras.
        setResult(RESULT_OK, Intent().apply {
            intent.extras.getStringOrNull(EXTRA_PAYMENT_SUCCESSFUL_RESULT)?.let { putExtra(it, success) }
        })
        finish()
    }

    override fun showPaymentPaySuccessDialog() =
        showAlert(TAG_PAYMENT_SUCCESS, R.string.payments_payment_success_title, R.string.payments_payment_success_message)

    override fun showPaymentPayFailedDialog() =
        showAlert(TAG_PAYMENT_FAILED, R.string.payments_payment_failed_title, R.string.payments_payment_failed_message)

    override fun showPaymentPayRefusedDialog() =
        showAlert(TAG_PAYMENT_REFUSED, R.string.payments_payment_refused_title, R.string.payments_payment_refused_message)

    override fun showPaymentProviderFailedDialog() =
        showAlert(TAG_PAYMENT_PROVIDER_FAILED, R.string.payments_payment_failed_title, R.string.payments_payment_provider_failed_message)

    /**
     * The payment page's own JavaScript dialogs are left to the web view.
     */
    override fun showPaymentJsDialog(dialogType: PaymentViewFacade.JsDialogType, message: String, jsResult: JsResult) = false

    /**
     * Closing the success alert ends the screen as paid; the other alerts leave the methods on screen.
     */
    override fun onAlertButtonClick(tag: String?, buttonId: Int) {
        if (tag == TAG_PAYMENT_SUCCESS) {
            finishActivityPaymentFinished(success = true)
        }
    }

    /**
     * Every alert is built with isCancelable = false and a single button with id 1, so
     * onAlertButtonClick can tell the alerts apart only by their tag.
     */
    private fun showAlert(tag: String, title: Int, message: Int) {
        MDSAlert.show(
            tag,
            supportFragmentManager,
            MDSAlert.AlertConfig(
                title = getString(title),
                message = getString(message),
                buttonConfigs = listOf(
                    MDSAlert.AlertButtonConfig.Understood(id = 1, text = getString(com.alsavex.myportal.R.string.generic_got_it))
                ),
                isCancelable = false
            )
        )
    }

    /**
     * The extra keys are private, so callers must build the intent through getCallingIntent.
     */
    companion object {
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PAYMENT_SUCCESSFUL_RESULT = "EXTRA_PAYMENT_SUCCESSFUL_RESULT"

        private const val ADYEN_REDIRECT_SCHEME = "adyencheckout"

        private const val TAG_PAYMENT_SUCCESS = "TAG_PAYMENT_SUCCESS"
        private const val TAG_PAYMENT_FAILED = "TAG_PAYMENT_FAILED"
        private const val TAG_PAYMENT_REFUSED = "TAG_PAYMENT_REFUSED"
        private const val TAG_PAYMENT_PROVIDER_FAILED = "TAG_PAYMENT_PROVIDER_FAILED"

        /**
         * extraPaymentSuccessfulResult names the boolean extra the result will carry. If it is
         * null, the caller still gets RESULT_OK after a payment, but without the flag.
         */
        fun getCallingIntent(
            context: Context,
            publicationCode: String,
            bookingNumber: Long,
            extraPaymentSuccessfulResult: String?
        ) = Intent(context, PaymentMethodsActivity::class.java).apply {
            putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            putExtra(EXTRA_PAYMENT_SUCCESSFUL_RESULT, extraPaymentSuccessfulResult)
        }
    }
}
