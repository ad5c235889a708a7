/*
 * Formats money in the default locale: getPriceWithSymbolFormatter picks a currency format for a
 * code the platform knows and a plain two-decimal number otherwise, and toPriceWithSymbol prints
 * with it, prefixing an unknown code itself.
 */
package com.welriria.core.presentation.formatters

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Amounts of money with their currency symbol, e.g. "€ 1.564,38" or "£1,564.38", in the device's
 * locale.
 */
object PriceFormatter {

    /**
     * [currencyCode] is the ISO 4217 code ("EUR"); an unknown code is shown as it is, before the
     * amount. With [hideZeroDecimals] a whole amount is shown without decimals ("€ 150").
     */
    fun toPriceWithSymbol(currencyCode: String, amount: Double, hideZeroDecimals: Boolean = false): String {
        // Currency.getInstance throws for a code it doesn't know; runCatching turns that into
        // null.
        val currency = runCatching { Currency.getInstance(currencyCode) }.getOrNull()
        val format = getPriceWithSymbolFormatter(currencyCode)
        // A whole amount leaves no remainder: 150.0 % 1.0 is 0.0 and prints without decimals,
        // while 150.5 % 1.0 is 0.5 and keeps them.
        if (hideZeroDecimals && amount % 1.0 == 0.0) {
            format.minimumFractionDigits = 0
            format.maximumFractionDigits = 0
        }
        val formatted = format.format(amount)
        return if (currency != null) formatted else "$currencyCode $formatted".trim()
    }

    /**
     * The format [toPriceWithSymbol] uses: the currency's for a known code, else a plain number with
     * two decimals.
     */
    fun getPriceWithSymbolFormatter(currencyCode: String): DecimalFormat {
        val currency = runCatching { Currency.getInstance(currencyCode) }.getOrNull()
        val format = if (currency != null) {
            // The default locale decides symbol position and separators;
            // ContextUtils.getContextWithLocale changes that default.
            NumberFormat.getCurrencyInstance(Locale.getDefault()).apply { this.currency = currency }
        } else {
            NumberFormat.getNumberInstance(Locale.getDefault()).apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }
        }
        return format as DecimalFormat
    }
}
