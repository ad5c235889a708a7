/*
 * Hosts the booking-voucher fragment in a single-fragment activity. It passes the fragment the
 * voucher code and the open-website flag that getCallingIntent writes as Intent extras. The
 * fragment reports back through finishActivityOpenWebsiteNotProcessed, which ends the activity
 * with RESULT_OPEN_WEBSITE_NOT_PROCESSED for the caller.
 */
package com.alsavex.myportal.modules.vouchers.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.vouchers.presentation.fragments.BookingVoucherFragment
import com.welriria.core.extensions.getBooleanOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.uicommon.mds.components.MDSOneFragmentActivity

class BookingVoucherActivity : MDSOneFragmentActivity(), BookingVoucherFragment.BookingVoucherFragmentListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.bookings_voucher_title)
        }
    }

    /**
     * Both values are required, and the !! in each retriever throws if its extra is missing from
     * the Intent.
     */
    override fun getFragmentInstance(intent: Intent): Fragment =

            BookingVoucherFragment.newInstance(
                    voucherCode = retrieveVoucherCode(),
                    openWebsite = retrieveOpenWebsite()
            )

    private fun retrieveVoucherCode(): String =
            intent.extras.getStringOrNull(EXTRA_VOUCHER_CODE)!!

    private fun retrieveOpenWebsite(): Boolean =
            intent.extras.getBooleanOrNull(EXTRA_OPEN_WEBSITE)!!

    override fun finishActivityOpenWebsiteNotProcessed() {
        setResult(RESULT_OPEN_WEBSITE_NOT_PROCESSED)
        finish()
    }

    companion object {

        private const val EXTRA_VOUCHER_CODE = "EXTRA_VOUCHER_CODE"
        private const val EXTRA_OPEN_WEBSITE = "EXTRA_OPEN_WEBSITE"

        const val RESULT_OPEN_WEBSITE_NOT_PROCESSED = 1

        /**
         * Both extras are always written, including openWebsite equal to false. This keeps the
         * non-null reads in retrieveVoucherCode and retrieveOpenWebsite from throwing.
         */
        fun getCallingIntent(context: Context, voucherCode: String, openWebsite: Boolean): Intent {
            val intent = Intent(context, BookingVoucherActivity::class.java)
            intent.putExtra(EXTRA_VOUCHER_CODE, voucherCode)
            intent.putExtra(EXTRA_OPEN_WEBSITE, openWebsite)
            return intent
        }
    }
}
