package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A payment method of a booking; the bank details are only sent for bank transfers.
 */
data class ApiPaymentMethod(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("type") val type: String,
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("imageUrl") val imageUrl: String?,
    @Expose @SerializedName("amounts") val amounts: List<ApiPaymentAmount>?,
    @Expose @SerializedName("groupCode") val groupCode: String?,
    @Expose @SerializedName("ibanCode") val ibanCode: String?,
    @Expose @SerializedName("bicSwift") val bicSwift: String?,
    @Expose @SerializedName("beneficiaryName") val beneficiaryName: String?,
    @Expose @SerializedName("concept") val concept: String?,
    @Expose @SerializedName("remarks") val remarks: String?
)
