/*
 * Gson response for the payment methods call: a BasicApiResponse that carries an ApiPaymentMethods
 * read from the JSON key "data".
 */
package com.welriria.payments.payments.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse
import com.welriria.payments.payments.data.datasource.api.entities.ApiPaymentMethods

data class PaymentMethodsApiResponse(
    @SerializedName("data") @Expose val data: ApiPaymentMethods
) : BasicApiResponse()
