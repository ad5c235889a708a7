/*
 * Formats an optional Price as display text through PriceFormatter.
 */
@file:JvmName("PriceKt")

package com.alsavex.myportal.modules.selfservices.domain.entities

import com.welriria.core.presentation.formatters.PriceFormatter

/**
 * A null price yields an empty string; without a code the raw amount is printed.
 */
fun Price?.toStringFormatted(): String {
    return this?.let { price ->
        price.code?.let {
            PriceFormatter.toPriceWithSymbol(it, price.amount, true)
        } ?: price.amount.toString()
    }.orEmpty()
}
