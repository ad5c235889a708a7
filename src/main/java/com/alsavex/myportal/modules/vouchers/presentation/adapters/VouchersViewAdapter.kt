/*
 * Turns each Voucher into a row view showing a small VoucherTicketView. Each row is inflated from
 * item_voucher and filled from a VoucherDecorator built with the adapter's locale. Taps on a row
 * are passed to clickListener along with that row's Voucher.
 */
package com.alsavex.myportal.modules.vouchers.presentation.adapters

import android.view.View
import android.view.ViewGroup
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.presentation.decorators.VoucherDecorator
import com.alsavex.myportal.modules.vouchers.presentation.widgets.VoucherTicketView
import com.welriria.core.extensions.inflate
import com.welriria.uicommon.internal.SimpleViewAdapter
import java.util.Locale

/**
 * The locale is read only when a row is created, so changing it affects only later rows. The
 * clickListener is read at tap time, so reassigning it also affects rows already shown.
 */
class VouchersViewAdapter(var locale: Locale, var clickListener: ((Voucher) -> Unit)? = null) : SimpleViewAdapter<Voucher>() {

    override fun onCreateView(position: Int, parent: ViewGroup, value: Voucher): View =
            parent.inflate(R.layout.item_voucher).apply {

                val presentationModel = VoucherDecorator(value, locale)
                // Inside apply, context refers to the inflated row view's context, which is
                // captured for the decorator's text lookups.
                val context = context
                with(findViewById<VoucherTicketView>(R.id.voucherTicketView)) {
                    val ticketStyle = VoucherTicketView.Style.SMALL
                    val ticketValueModel = VoucherTicketView.VoucherData(
                            title = presentationModel.title(context),
                            remainingAmount = presentationModel.remainingAmount(),
                            initialAmount = presentationModel.initialAmount(),
                            expiration = presentationModel.expirationDate(context),
                            code = presentationModel.discountCode(),
                            hasUsages = presentationModel.voucher.hasUsages == true,
                            hasBonus = presentationModel.voucher.bonus != null,
                            bonusPercentage = presentationModel.bonusPercentage()
                    )

                    setVoucher(
                            style = ticketStyle,
                            voucherData = ticketValueModel
                    )

                    // The lambda captures the row's Voucher, so a tap always reports the voucher
                    // that was bound at creation.
                    onVoucherClickListener = {
                        clickListener?.invoke(value)
                    }
                }
            }
}
