/*
 * Exposes the payments settings of one publication. Each getter looks up the configurations for
 * that publication code through the inherited configurationsManager, wraps them in a
 * PaymentsConfigurationsAdapter and returns one of the adapter's values.
 */
package com.welriria.payments.configurations

import android.content.Context
import com.welriria.core.configurations.BaseConfigurations

/**
 * Payments feature flags and values, read per publication code.
 */
class PaymentsConfigurations(context: Context) : BaseConfigurations(context) {
    fun getPaymentsAvailable(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).paymentsAvailable

    fun getPaymentsPartialEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).paymentsPartialEnabled

    fun getPaymentsAmountsDefault(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).paymentsAmountsDefault

    fun getPaymentsFaqEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).paymentsFaqEnabled

    fun getPaymentsFaqKeyword(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).paymentsFaqKeyword

    fun getPaymentsExternalLink(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).paymentsExternalLink

    fun getPaymentsAdyenNativeEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).paymentsAdyenNativeEnabled

    /**
     * A new adapter is built on every call and nothing is cached, so two getters called one after
     * another each fetch the configurations again.
     */
    private fun configurationsManagerAdapter(publicationCode: String) =
        PaymentsConfigurationsAdapter(configurationsManager.getConfigurations(publicationCode))
}
