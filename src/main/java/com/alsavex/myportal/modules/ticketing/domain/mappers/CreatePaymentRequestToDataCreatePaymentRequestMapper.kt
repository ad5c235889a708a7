/*
 * Converts a domain payment-creation request into the data-layer request, copying session,
 * redirect, publication and booking values unchanged and converting custom fields one by one
 * through mapCustomFields. The custom field list keeps its order and length, so an empty list
 * stays empty.
 */
package com.alsavex.myportal.modules.ticketing.domain.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataCreatePaymentRequest
import com.alsavex.myportal.modules.ticketing.domain.entities.CreatePaymentRequest
import com.welriria.core.classes.Mapper

internal class CreatePaymentRequestToDataCreatePaymentRequestMapper :
    Mapper<CreatePaymentRequest, DataCreatePaymentRequest>() {
    override fun map(createPaymentRequest: CreatePaymentRequest) =
        with(createPaymentRequest) {
            DataCreatePaymentRequest(
                sessionId = sessionId,
                redirectUrl = redirectUrl,
                publicationCode = publicationCode,
                bookingNumber = bookingNumber,
                customFields = customFields.map(::mapCustomFields)
            )
        }

    /**
     * Called once per element by map through a function reference; only name and value cross over.
     */
    fun mapCustomFields(customField: CreatePaymentRequest.CustomField) =
        DataCreatePaymentRequest.CustomField(
            name = customField.name,
            value = customField.value
        )
}
