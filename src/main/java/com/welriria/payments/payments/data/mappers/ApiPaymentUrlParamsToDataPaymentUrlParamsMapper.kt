/*
 * Converts the API payment-URL parameters into the data model: the provider goes through its own
 * mapper, the URL and params are copied over, and the adyen block is wrapped in
 * DataAdyenPaymentParams only when present.
 */
package com.welriria.payments.payments.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.datasource.api.entities.ApiPaymentUrlParams
import com.welriria.payments.payments.data.entities.DataAdyenPaymentParams
import com.welriria.payments.payments.data.entities.DataPaymentUrlParams

class ApiPaymentUrlParamsToDataPaymentUrlParamsMapper :
    Mapper<ApiPaymentUrlParams, DataPaymentUrlParams>() {

    /**
     * requireNotNull throws IllegalArgumentException with this message when the provider is null,
     * so mapping fails instead of returning a partial object.
     */
    override fun map(value: ApiPaymentUrlParams) = DataPaymentUrlParams(
        paymentProvider = requireNotNull(value.paymentProvider) { "At this point the payment provider should not be null" }
            .let { ApiPaymentProviderToDataPaymentProviderMapper().map(it) },
        baseUrl = value.url,
        params = value.params,
        adyenParams = if (value.adyen != null) DataAdyenPaymentParams(value.adyen) else null
    )
}
