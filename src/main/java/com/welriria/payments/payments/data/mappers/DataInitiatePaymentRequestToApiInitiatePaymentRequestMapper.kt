/*
 * Converts the data-layer initiate-payment request into the API body, carrying over the booking
 * number, home URL, brand, option and redirect scheme, and adding a channel.
 */
package com.welriria.payments.payments.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.datasource.api.entities.ApiInitiatePaymentRequest
import com.welriria.payments.payments.data.entities.DataInitiatePaymentRequest

class DataInitiatePaymentRequestToApiInitiatePaymentRequestMapper :
    Mapper<DataInitiatePaymentRequest, ApiInitiatePaymentRequest>() {
    /**
     * The channel is always "Android", and a null adyenPaymentObject is sent as an empty string.
     */
    override fun map(value: DataInitiatePaymentRequest) = ApiInitiatePaymentRequest(
        bookingNumber = value.bookingNumber,
        homeUrl = value.homeUrl,
        paymentMethodBrand = value.paymentMethodBrand,
        paymentOption = value.paymentOption,
        channel = "Android",
        adyenPaymentObject = value.adyenPaymentObject ?: "",
        redirectScheme = value.adyenRedirectScheme
    )
}
