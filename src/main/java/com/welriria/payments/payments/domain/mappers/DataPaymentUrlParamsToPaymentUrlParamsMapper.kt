/*
 * Builds domain payment page parameters. The provider and the Adyen parameters go through their
 * own mappers, created anew on each call; baseUrl becomes url, and params is copied unchanged.
 */
package com.welriria.payments.payments.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.entities.DataPaymentUrlParams
import com.welriria.payments.payments.domain.entities.PaymentUrlParams

internal class DataPaymentUrlParamsToPaymentUrlParamsMapper : Mapper<DataPaymentUrlParams, PaymentUrlParams>() {
    override fun map(value: DataPaymentUrlParams) = PaymentUrlParams(
        paymentProvider = DataPaymentProviderToPaymentProviderMapper().map(value.paymentProvider),
        url = value.baseUrl,
        params = value.params,
        adyenParams = DataAdyenPaymentParamsToAdyenPaymentParamsMapper().map(value.adyenParams)
    )
}
