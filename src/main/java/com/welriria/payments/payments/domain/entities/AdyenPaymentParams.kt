/*
 * Domain parameters for the Adyen native checkout: its payment methods, client key, locale and
 * environment, all of them required.
 */
package com.welriria.payments.payments.domain.entities

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.core.api.Environment
import java.util.Locale

data class AdyenPaymentParams(
    val paymentMethods: List<PaymentMethod>,
    val clientKey: String,
    val locale: Locale,
    val environment: Environment
)
