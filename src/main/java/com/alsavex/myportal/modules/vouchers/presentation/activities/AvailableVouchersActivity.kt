/*
 * Hosts the available-vouchers fragment in a single-fragment activity and builds it from booking
 * extras that getCallingIntent packs into the launching Intent. The fragment drives the flow
 * through the listener callbacks. While a voucher is validated, it asks this activity for a
 * non-cancelable loader and for an error alert, and it ends the activity with
 * RESULT_VOUCHER_REDEEMED by calling finishActivityVoucherRedeemed. Alert button clicks come back
 * through onAlertButtonClick and are routed to the fragment by dialog tag.
 */
package com.alsavex.myportal.modules.vouchers.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.vouchers.presentation.fragments.AvailableVouchersFragment
import com.welriria.core.extensions.getDoubleOrNull
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.ErrorMessage
import com.welriria.uicommon.mds.components.MDSAlert
import com.welriria.uicommon.mds.components.MDSFloatingLoader
import com.welriria.uicommon.mds.components.MDSOneFragmentActivity

class AvailableVouchersActivity : MDSOneFragmentActivity(), AvailableVouchersFragment.AvailableVouchersFragmentListener, MDSAlert.AlertListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.payments_voucher_list_title)
        }
    }

    /**
     * Publication code, booking number and amount are required, and the !! in their retrievers
     * throws if the Intent lacks any of them. Launching through getCallingIntent always supplies
     * all three. The icon URL may be null and is passed on as is.
     */
    override fun getFragmentInstance(intent: Intent): Fragment =
        AvailableVouchersFragment.newInstance(
            publicationCode = retrieveBookingPublicationCode(),
            bookingNumber = retrieveBookingNumber(),
            bookingAmount = retrieveBookingAmount(),
            voucherIconUrl = retrieveVoucherIconUrl()
        )

    /**
     * The launching screen receives RESULT_VOUCHER_REDEEMED as the activity result code, with no
     * data Intent attached.
     */
    override fun finishActivityVoucherRedeemed() {
        setResult(RESULT_VOUCHER_REDEEMED)
        finish()
    }

    /**
     * The loader is returned so the fragment can dismiss it itself once validation ends. Because
     * cancelable is false, the user cannot close it in the meantime. The message is left empty.
     */
    override fun showVoucherValidationLoadingDialog(): MDSFloatingLoader {
        return MDSFloatingLoader.show(
            tag = TAG_FLOATING_LOADER_VALIDATING,
            fragmentManager = supportFragmentManager,
            loadingMessage = "",
            cancelable = false
        )
    }

    /**
     * The alert is not cancelable, so its single got-it button is the only way to close it. That
     * click arrives in onAlertButtonClick under TAG_DIALOG_VALIDATED_ERROR_FEEDBACK.
     */
    override fun showVoucherValidationFailedDialog(errorMessage: ErrorMessage) {
        MDSAlert.show(
            TAG_DIALOG_VALIDATED_ERROR_FEEDBACK,
            supportFragmentManager,
            MDSAlert.AlertConfig(
                title = errorMessage.title,
                message = errorMessage.message,
                buttonConfigs = listOf(
                    MDSAlert.AlertButtonConfig.Understood(
                        id = TAG_DIALOG_VALIDATED_ERROR_FEEDBACK_BUTTON,
                        text = getString(R.string.generic_got_it)
                    )
                ),
                isCancelable = false
            )
        )
    }

    /**
     * Only the tag is checked, and buttonId is ignored because the error alert has one button.
     * Alerts with any other tag do nothing here.
     */
    override fun onAlertButtonClick(tag: String?, buttonId: Int) {

        when (tag) {

            TAG_DIALOG_VALIDATED_ERROR_FEEDBACK -> {

                // The as? cast skips the notification when the hosted fragment is not an
                // AvailableVouchersFragment.
                fragment.run {

                    (this as? AvailableVouchersFragment)?.errorDialogDismissed()
                }
            }
        }

    }

    private fun retrieveBookingPublicationCode(): String =
        intent.extras.getStringOrNull(EXTRA_BOOKING_PUBLICATION_CODE)!!

    private fun retrieveBookingNumber(): Long =
        intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    private fun retrieveBookingAmount(): Double =
        intent.extras.getDoubleOrNull(EXTRA_BOOKING_AMOUNT)!!

    private fun retrieveVoucherIconUrl(): String? =
        intent.extras.getStringOrNull(EXTRA_VOUCHER_ICON_URL)

    companion object {

        private const val EXTRA_BOOKING_PUBLICATION_CODE = "EXTRA_BOOKING_PUBLICATION_CODE"
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_BOOKING_AMOUNT = "EXTRA_BOOKING_AMOUNT"
        private const val EXTRA_VOUCHER_ICON_URL = "EXTRA_VOUCHER_ICON_URL"

        private const val TAG_FLOATING_LOADER_VALIDATING = "TAG_FLOATING_LOADER_VALIDATING"

        private const val TAG_DIALOG_VALIDATED_ERROR_FEEDBACK = "TAG_DIALOG_VALIDATED_ERROR_FEEDBACK"
        private const val TAG_DIALOG_VALIDATED_ERROR_FEEDBACK_BUTTON = 1

        const val RESULT_VOUCHER_REDEEMED = 1

        // The icon URL extra is written only when it is non-null, so otherwise it is absent and
        // retrieveVoucherIconUrl returns null. The other three extras are always written.
        fun getCallingIntent(context: Context, publicationCode: String, bookingNumber: Long, bookingAmount: Double, voucherIconUrl: String?): Intent {
            val intent = Intent(context, AvailableVouchersActivity::class.java)
            intent.putExtra(EXTRA_BOOKING_PUBLICATION_CODE, publicationCode)
            intent.putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            intent.putExtra(EXTRA_BOOKING_AMOUNT, bookingAmount)
            voucherIconUrl?.let { intent.putExtra(EXTRA_VOUCHER_ICON_URL, it) }
            return intent
        }
    }
}
