/*
 * Turns a Voucher's fields into display strings. Each formatter returns an empty string when the
 * value it needs is absent or blank, so a view can bind the results directly.
 */
package com.alsavex.myportal.modules.vouchers.presentation.decorators

import android.content.Context
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.welriria.core.presentation.formatters.PriceFormatter
import com.welriria.core.utils.DateUtils
import java.text.DecimalFormat
import java.util.Locale

class VoucherDecorator(
    val voucher: Voucher,
    val locale: Locale
) {

    /**
     * A blank amountCode gives "" and skips PriceFormatter entirely. The same rule applies to
     * initialAmount.
     */
    fun remainingAmount() = if (voucher.amountCode.isNotBlank())
        PriceFormatter.toPriceWithSymbol(voucher.amountCode, voucher.amountPending, true)
    else
        ""

    fun initialAmount() = if (voucher.amountCode.isNotBlank())
        PriceFormatter.toPriceWithSymbol(voucher.amountCode, voucher.initialAmount, true)
    else
        ""

    /**
     * For example, a percentage of 10.50 gives "+10.5%" and 10.0 gives "+10%"; up to four decimals
     * are kept. A null bonus or percentage gives "".
     */
    fun bonusPercentage() = voucher.bonus?.percentage?.let {
        "+" + DecimalFormat("0.####") // Remove trailing zeros and unnecessary decimal point
            .format(it.toDouble()) + "%"
    } ?: ""

    fun expirationDate(context: Context): String {
        val string = context.getString(R.string.bookings_voucher_expiration_date)
        // The date is formatted as yyyy-MM-dd with the decorator's locale and prefixed by the
        // localized label. A null expirationDate gives "".
        return voucher.expirationDate?.let {
            "$string ${DateUtils.getDate(it.time, "yyyy-MM-dd", locale)}"
        } ?: ""
    }

    fun discountCode() = voucher.voucherCode

    fun title(context: Context): String {
        // The when has no else branch, so adding a Voucher.Type value needs a new title resource
        // here.
        val bookingsVoucherCardTitle = when (voucher.voucherType) {
            Voucher.Type.COVID19 -> R.string.bookings_voucher_card_title_corona
            Voucher.Type.SUNWEB -> R.string.bookings_voucher_card_title_welriria
            Voucher.Type.ABTA -> R.string.bookings_voucher_card_title_ABTA
            Voucher.Type.UNKNOWN -> R.string.bookings_voucher_card_title_placeholder
        }
        return context.getString(bookingsVoucherCardTitle)
    }
}
