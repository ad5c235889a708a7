/*
 * Decides whether a payment method is handled by the Adyen integration, by checking its brand
 * against the ids of a fixed companion list of data-layer method types.
 */
package com.welriria.payments.configurations

import com.welriria.payments.payments.data.entities.DataPaymentMethodType
import com.welriria.payments.payments.domain.entities.PaymentMethod

class AdyenPaymentMethodsConfigurations {

    fun isSupportedPaymentMethod(paymentMethod: PaymentMethod): Boolean {
        // The comparison ignores case, so a brand that differs from an id only in letter case
        // still counts as supported.
        return supportedPaymentMethods.any { paymentMethod.paymentMethodBrand.equals(other = it.id, ignoreCase = true) }
    }

    companion object {
        val supportedPaymentMethods = listOf(
            DataPaymentMethodType.BANK_TRANSFER,
            DataPaymentMethodType.VOUCHER,
            DataPaymentMethodType.SCHEME,
            DataPaymentMethodType.IDEAL,
            DataPaymentMethodType.TRUSTLY,
            DataPaymentMethodType.MOBILEPAY,
        )
    }
}
