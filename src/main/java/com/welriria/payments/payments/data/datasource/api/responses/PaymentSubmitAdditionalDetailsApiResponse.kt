/*
 * Maps a submit-additional-details API response, reading the "data" JSON key into
 * ApiPaymentAdditionalDetails.
 */
package com.welriria.payments.payments.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse
import com.welriria.payments.payments.data.datasource.api.entities.ApiPaymentAdditionalDetails

/**
 * Any fields declared by BasicApiResponse are inherited unchanged.
 */
data class PaymentSubmitAdditionalDetailsApiResponse(
   @SerializedName("data") @Expose val data: ApiPaymentAdditionalDetails
) : BasicApiResponse()
