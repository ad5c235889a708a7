/*
 * Hosts the voucher redemption screen and connects RedeemVoucherFragment to the dialogs it needs.
 * Callers build the launch intent with getCallingIntent, and getFragmentInstance reads those four
 * extras back to create the fragment. The flow runs from a confirm dialog, through the fragment's
 * redeemAction, to a success or error alert. Dialog callbacks are routed by the string tags in the
 * companion object. A dismissed success alert sets RESULT_VOUCHER_REDEEMED and finishes, while a
 * dismissed error alert hands control back to the fragment.
 */
package com.alsavex.myportal.modules.vouchers.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.presentation.components.SuccessErrorAlert
import com.alsavex.myportal.modules.vouchers.presentation.components.SuccessErrorAlert.SuccessErrorAlertListener
import com.alsavex.myportal.modules.vouchers.presentation.fragments.RedeemVoucherFragment
import com.alsavex.myportal.modules.vouchers.presentation.fragments.RedeemVoucherFragment.RedeemVoucherFragmentListener
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getDoubleOrNull
import com.welriria.core.extensions.getParcelableOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.uicommon.mds.components.MDSAlert
import com.welriria.uicommon.mds.components.MDSAlert.AlertButtonConfig
import com.welriria.uicommon.mds.components.MDSAlert.AlertConfig
import com.welriria.uicommon.mds.components.MDSFloatingLoader
import com.welriria.uicommon.mds.components.MDSOneFragmentActivity

class RedeemVoucherActivity : MDSOneFragmentActivity(), RedeemVoucherFragmentListener, SuccessErrorAlertListener, MDSAlert.AlertListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The action bar may be null, so each call is guarded with ?. and the setup is skipped
        // when no action bar exists.
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
            this?.title = getString(R.string.payments_voucher_redeem_title)
        }
    }

    /**
     * The extras must be present before this runs, because each retrieve call below throws when
     * its value is missing.
     */
    override fun getFragmentInstance(intent: Intent): Fragment = RedeemVoucherFragment.newInstance(retrievePublicationCode(),
            retrieveBookingNumber(),
            retrieveBookingAmount(),
            retrieveVoucher())

    /**
     * The loader is returned rather than kept in a field, so whoever calls this owns dismissing
     * it.
     */
    override fun showRedeemLoadingDialog(): MDSFloatingLoader =
            MDSFloatingLoader.show(TAG_FLOATING_LOADER_REDEEM,
                    supportFragmentManager,
                    "",
                    false)

    /**
     * The alert is built with isCancelable = false. Its dismissal reaches
     * onSuccessErrorAlertDismissed under TAG_DIALOG_REDEEM_SUCCESS_FEEDBACK, which closes this
     * activity.
     */
    override fun showRedeemVoucherSuccessDialog() {
        val successDialogTitle = getString(
                R.string.payments_vouchers_redeem_success_alert_title)
        val successDialogMessage = getString(
                R.string.payments_vouchers_redeem_success_alert_message)
        val successDialogButtons = listOf(AlertButtonConfig.Understood(TAG_DIALOG_REDEEM_SUCCESS_FEEDBACK_BUTTON, getString(R.string.generic_got_it)))

        SuccessErrorAlert.show(TAG_DIALOG_REDEEM_SUCCESS_FEEDBACK,
                supportFragmentManager,
                true,
                AlertConfig(successDialogTitle, successDialogMessage, successDialogButtons, isCancelable = false))
    }

    /**
     * This mirrors the success alert but uses TAG_DIALOG_REDEEM_ERROR_FEEDBACK, so its dismissal
     * returns to the fragment instead of finishing the activity.
     */
    override fun showRedeemVoucherFailedDialog() {
        val errorDialogTitle = getString(R.string.payments_vouchers_redeem_failed_alert_title)
        val errorDialogMessage = getString(
                R.string.payments_vouchers_redeem_failed_alert_message)
        val errorDialogButtons = listOf(AlertButtonConfig.Understood(
                TAG_DIALOG_REDEEM_ERROR_FEEDBACK_BUTTON,
                getString(R.string.generic_got_it)))

        SuccessErrorAlert.show(TAG_DIALOG_REDEEM_ERROR_FEEDBACK,
                supportFragmentManager,
                false,
                AlertConfig(errorDialogTitle, errorDialogMessage, errorDialogButtons, isCancelable = false))
    }

    /**
     * Only the Proceed button's id (2) is acted on, in onAlertButtonClick. Cancel (id 1) has no
     * handler here.
     */
    override fun showRedeemConfirmDialog() {
        val confirmDialogTitle = getString(R.string.payments_vouchers_redeem_confirmation_dialog_title)
        val confirmDialogMessage = getString(R.string.payments_vouchers_redeem_confirmation_dialog_message)
        val confirmDialogButtons = listOf(
                AlertButtonConfig.Cancel(DIALOG_CONFIRM_REDEEM_BUTTON_ID_CANCEL, getString(R.string.generic_cancel)),
                AlertButtonConfig.Proceed(DIALOG_CONFIRM_REDEEM_BUTTON_ID_REDEEM, getString(R.string.payments_vouchers_redeem_confirmation_dialog_redeem_button)))

        MDSAlert.show(TAG_DIALOG_CONFIRM_REDEEM,
                supportFragmentManager,
                AlertConfig(confirmDialogTitle, confirmDialogMessage, confirmDialogButtons))
    }

    /**
     * The tag selects the branch, and the success flag is not read. Any other tag, or null, falls
     * through without effect.
     */
    override fun onSuccessErrorAlertDismissed(tag: String?, success: Boolean) {
        when (tag) {
            TAG_DIALOG_REDEEM_SUCCESS_FEEDBACK -> {
                // RESULT_VOUCHER_REDEEMED is 1, which differs from RESULT_OK (-1) and
                // RESULT_CANCELED (0). The launching screen must therefore compare against this
                // constant.
                setResult(RESULT_VOUCHER_REDEEMED)
                finish()
            }

            // The safe cast skips the call if the hosted fragment is not a RedeemVoucherFragment.
            TAG_DIALOG_REDEEM_ERROR_FEEDBACK -> {
                (fragment as? RedeemVoucherFragment)?.errorDialogDismissed()
            }
        }
    }

    /**
     * Both the tag and the button id must match. For example, tag "DialogConfirmRedeem" with id 1
     * (Cancel) matches no branch, so nothing happens.
     */
    override fun onAlertButtonClick(tag: String?, buttonId: Int) {
        when {
            TAG_DIALOG_CONFIRM_REDEEM == tag && buttonId == DIALOG_CONFIRM_REDEEM_BUTTON_ID_REDEEM-> {
                (fragment as? RedeemVoucherFragment)?.redeemAction()
            }
        }
    }

    /**
     * The !! turns a missing extra into a NullPointerException while the fragment is being
     * created. The same holds for the three functions below.
     */
    private fun retrieveBookingAmount() = intent.extras.getDoubleOrNull(EXTRA_BOOKING_AMOUNT)!!

    private fun retrieveBookingNumber() = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    private fun retrievePublicationCode() = intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!

    private fun retrieveVoucher() = intent.extras.getParcelableOrNull<Voucher>(EXTRA_VOUCHER)!!

    /**
     * Button ids 1 to 4 are all distinct, so a button id alone never maps to the wrong action.
     */
    companion object {
        private const val EXTRA_BOOKING_AMOUNT = "EXTRA_BOOKING_AMOUNT"
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"
        private const val EXTRA_VOUCHER = "EXTRA_VOUCHER"

        private const val TAG_FLOATING_LOADER_REDEEM = "FloatingLoaderRedeem"

        private const val TAG_DIALOG_REDEEM_SUCCESS_FEEDBACK = "TAG_DIALOG_REDEEM_SUCCESS_FEEDBACK"
        private const val TAG_DIALOG_REDEEM_SUCCESS_FEEDBACK_BUTTON = 3

        private const val TAG_DIALOG_REDEEM_ERROR_FEEDBACK = "TAG_DIALOG_REDEEM_ERROR_FEEDBACK"
        private const val TAG_DIALOG_REDEEM_ERROR_FEEDBACK_BUTTON = 4

        private const val TAG_DIALOG_CONFIRM_REDEEM = "DialogConfirmRedeem"
        private const val DIALOG_CONFIRM_REDEEM_BUTTON_ID_CANCEL = 1
        private const val DIALOG_CONFIRM_REDEEM_BUTTON_ID_REDEEM = 2

        const val RESULT_VOUCHER_REDEEMED = 1

        /**
         * This writes the same four keys that the retrieve functions read, which makes it the
         * intended way to start this screen.
         */
        fun getCallingIntent(context: Context, publicationCode: String, bookingNumber: Long, bookingAmount: Double, voucher: Voucher): Intent {
            val intent = Intent(context, RedeemVoucherActivity::class.java)
            intent.putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            intent.putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            intent.putExtra(EXTRA_BOOKING_AMOUNT, bookingAmount)
            intent.putExtra(EXTRA_VOUCHER, voucher)
            return intent
        }
    }
}
