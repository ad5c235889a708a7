/*
 * Converts the data-layer Adyen parameters into the domain AdyenPaymentParams, passing the payment
 * methods, client key, locale and environment across unchanged.
 */
package com.welriria.payments.payments.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.entities.DataAdyenPaymentParams
import com.welriria.payments.payments.domain.entities.AdyenPaymentParams

internal class DataAdyenPaymentParamsToAdyenPaymentParamsMapper : Mapper<DataAdyenPaymentParams?, AdyenPaymentParams?>() {

    override fun map(value: DataAdyenPaymentParams?): AdyenPaymentParams? {
        // A null input yields null instead of throwing; a non-null input always produces a params
        // object.
        return value?.let {
            AdyenPaymentParams(
                paymentMethods = it.paymentMethods,
                clientKey = it.clientKey,
                locale = it.locale,
                environment = it.environment,
            )
        }
    }
}
