/*
 * Turns the raw Adyen parameter object into the typed values the Adyen checkout needs. Each
 * property is resolved once, in declaration order, while the object is built, and every resolver
 * reads only the constructor JSON. A missing or unrecognised value makes requireNotNull throw
 * IllegalArgumentException, so an instance exists only when all four values resolve.
 */
package com.welriria.payments.payments.data.entities

import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.core.api.Environment
import com.google.gson.JsonObject
import com.welriria.core.extensions.toLocaleOrNull
import org.json.JSONObject
import java.util.Locale

/**
 * As a data class, equals, hashCode and copy depend only on the raw JSON and not on the derived
 * properties.
 */
data class DataAdyenPaymentParams(private val adyenParamsJson: JsonObject) {

    val paymentMethods: List<PaymentMethod> = resolvePaymentMethods()

    val clientKey: String = resolveClientKey()

    val locale: Locale = resolveLocale()

    val environment: Environment = resolveEnvironment()

    /** Private methods **/

    private fun resolveClientKey(): String {
        return requireNotNull(adyenParamsJson[adyenParamClientKey]?.asString) {
            "At this point the $adyenParamClientKey should not be null"
        }
    }

    private fun resolveLocale(): Locale {
        // Underscores become hyphens first, so "en_US" turns into "en-US".
        return requireNotNull(
            adyenParamsJson[adyenParamLocale]?.asString?.replace("_", "-")?.toLocaleOrNull()
        ) {
            "At this point the $adyenParamLocale should not be null"
        }
    }

    private fun resolvePaymentMethods(): List<PaymentMethod> {
        return requireNotNull(
            if (adyenParamsJson.has(adyenParamPaymentMethodsResponse)) {
                // The Gson element is printed back to JSON text and parsed again as an org.json
                // object, because the Adyen serializer takes that type.
                val jsonObject = JSONObject(adyenParamsJson[adyenParamPaymentMethodsResponse].toString())

                val paymentMethodsResponse =
                    PaymentMethodsApiResponse.SERIALIZER.deserialize(jsonObject)
                // A null list fails the check below, but an empty list passes.
                paymentMethodsResponse.paymentMethods?.toList()
            } else null
        ) { "At this point paymentMethods should not be null" }
    }

    private fun resolveEnvironment(): Environment {
        val adyenEnvironment = adyenParamsJson[adyenParamEnvironment]?.asString

        return requireNotNull(
            when {
                // equals on a nullable String returns false for null, so a missing key reaches the
                // else branch. Matching ignores case, so "LIVE" and "Test" both resolve.
                adyenEnvironment.equals(LIVE, ignoreCase = true) -> {
                    Environment.LIVE
                }
                adyenEnvironment.equals(TEST, ignoreCase = true) -> {
                    Environment.TEST
                }
                else -> null
            }
        ) { "At this point adyenEnvironment should not be null. Received environment value: $adyenEnvironment" }
    }

    /** Private val **/

    private companion object {
        private const val adyenParamLocale = "locale"
        private const val adyenParamClientKey = "clientKey"
        private const val adyenParamPaymentMethodsResponse = "paymentMethodsResponse"
        private const val adyenParamEnvironment = "environment"
        private const val TEST = "test"
        private const val LIVE = "live"
    }
}
