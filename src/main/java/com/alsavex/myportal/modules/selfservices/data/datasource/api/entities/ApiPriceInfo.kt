/*
 * Groups the average, total and down-payment prices of an estimate, each an ApiPrice that may be
 * missing.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiPriceInfo(
    @Expose @SerializedName("averagePrice") val averagePrice: ApiPrice? = null,
    @Expose @SerializedName("totalPrice") val totalPrice: ApiPrice? = null,
    @Expose @SerializedName("downPaymentAmount") val downPaymentAmount: ApiPrice? = null,
)
