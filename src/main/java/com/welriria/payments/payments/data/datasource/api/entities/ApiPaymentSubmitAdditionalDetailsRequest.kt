/*
 * Carries Adyen additional details as one serialized string under the key AdyenAdditionalDetails,
 * which starts with a capital letter, unlike the camelCase keys in the other classes.
 */
package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiPaymentSubmitAdditionalDetailsRequest(
    @Expose
    @SerializedName(ADYEN_ADDITIONAL_DETAILS_SERIALIZED_NAME)
    val adyenAdditionalDetails: String
){
    companion object {
        private const val ADYEN_ADDITIONAL_DETAILS_SERIALIZED_NAME = "AdyenAdditionalDetails"
    }
}
