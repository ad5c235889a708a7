/*
 * Converts amount type text to PaymentAmountType and back, with both directions sharing the same
 * three lowercase constants.
 */
package com.welriria.payments.payments.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.domain.entities.PaymentAmountType

/**
 * The amount type as the server writes it ("full", "partial", "all"); any other value is OTHER,
 * which has no server value.
 */
internal class DataPaymentAmountTypeToPaymentAmountTypeMapper : Mapper<String?, PaymentAmountType>() {
    /**
     * Lowercasing first means "FULL" and "Full" both give FULL. A null value stays null through
     * the ?. call and ends up as OTHER.
     */
    override fun map(value: String?) = when (value?.lowercase()) {
        FULL -> PaymentAmountType.FULL
        PARTIAL -> PaymentAmountType.PARTIAL
        ALL -> PaymentAmountType.ALL
        else -> PaymentAmountType.OTHER
    }

    /**
     * OTHER maps back to null, so the original text is lost: "monthly" maps to OTHER and comes
     * back as null.
     */
    fun reverseMap(value: PaymentAmountType): String? = when (value) {
        PaymentAmountType.FULL -> FULL
        PaymentAmountType.PARTIAL -> PARTIAL
        PaymentAmountType.ALL -> ALL
        PaymentAmountType.OTHER -> null
    }

    private companion object {
        const val FULL = "full"
        const val PARTIAL = "partial"
        const val ALL = "all"
    }
}
