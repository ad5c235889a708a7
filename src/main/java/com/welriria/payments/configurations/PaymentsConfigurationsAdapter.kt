/*
 * Exposes payment settings from a flat string-to-string map as typed properties, computed from the
 * map on every read rather than cached. Boolean getters fall back to false, text getters return
 * the raw value or null, and the default amount type is parsed into the nested enum through a
 * shared Gson instance.
 */
package com.welriria.payments.configurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welriria.core.extensions.toEnumOrNull

class PaymentsConfigurationsAdapter(val configurations: Map<String, String>) {

    private val gson = Gson()

    val paymentsAvailable: Boolean
        get() = configurations[PAYMENTS_AVAILABLE]?.toBoolean() ?: false

    val paymentsPartialEnabled: Boolean
        get() = configurations[PAYMENTS_PARTIAL_ENABLED]?.toBoolean() ?: false

    val paymentsAmountsDefault: ConfigPaymentAmountType?
        get() = configurations[PAYMENTS_AMOUNTS_DEFAULT]?.toEnumOrNull(ConfigPaymentAmountType::class.java, gson)

    val paymentsFaqEnabled: Boolean
        get() = configurations[PAYMENTS_FAQ_ENABLED]?.toBoolean() ?: false

    val paymentsFaqKeyword: String?
        get() = configurations[PAYMENTS_FAQ_KEYWORD]

    val paymentsExternalLink: String?
        get() = configurations[PAYMENTS_LINK]

    val paymentsAdyenNativeEnabled: Boolean
        get() = configurations[PAYMENTS_ADYEN_NATIVE_ENABLED]?.toBoolean() ?: false

    enum class ConfigPaymentAmountType {
        @SerializedName("full")
        FULL,
        @SerializedName("partial")
        PARTIAL
    }

    companion object {
        private const val PAYMENTS_AVAILABLE = "payments.available"
        private const val PAYMENTS_PARTIAL_ENABLED = "payments.partial.enabled"
        private const val PAYMENTS_AMOUNTS_DEFAULT = "payments.amounts.default"
        private const val PAYMENTS_FAQ_ENABLED = "payments.faq.enabled"
        private const val PAYMENTS_FAQ_KEYWORD = "payments.faq.keyword"
        private const val PAYMENTS_LINK = "payments.link"
        private const val PAYMENTS_ADYEN_NATIVE_ENABLED = "payments.adyenNative.android.enabled"

    }
}
