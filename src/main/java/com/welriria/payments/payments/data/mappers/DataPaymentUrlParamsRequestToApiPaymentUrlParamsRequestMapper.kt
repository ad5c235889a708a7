/*
 * Builds the API request for a payment page's parameters from the data-layer request. It copies
 * the booking number, return URLs, logo and template URLs, the amounts, and the chosen brand and
 * option unchanged.
 */
package com.welriria.payments.payments.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.datasource.api.entities.ApiPaymentUrlParamsRequest
import com.welriria.payments.payments.data.entities.DataPaymentUrlParamsRequest

class DataPaymentUrlParamsRequestToApiPaymentUrlParamsRequestMapper :
    Mapper<DataPaymentUrlParamsRequest, ApiPaymentUrlParamsRequest>() {
    /**
     * channel is not taken from the input: every request built here carries "Android", whatever
     * the caller supplied.
     */
    override fun map(value: DataPaymentUrlParamsRequest) = ApiPaymentUrlParamsRequest(
        bookingNumber = value.bookingNumber,
        homeUrl = value.homeUrl,
        exceptionUrl = value.exceptionUrl,
        declineUrl = value.declineUrl,
        catalogUrl = value.catalogUrl,
        cancelUrl = value.cancelUrl,
        acceptUrl = value.acceptUrl,
        logoUrl = value.logoUrl,
        templateUrl = value.templateUrl,
        fullPaymentAmount = value.fullPaymentAmount,
        downPaymentAmount = value.downPaymentAmount,
        alreadyPaid = value.alreadyPaid,
        paymentMethodBrand = value.paymentMethodBrand,
        paymentOption = value.paymentOption,
        channel = "Android"
    )
}
