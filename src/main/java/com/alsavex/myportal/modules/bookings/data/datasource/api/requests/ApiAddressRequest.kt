/*
 * Gson body for a participant's postal address. Every field is optional, and a null field is left
 * out of the JSON.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Sent nested as the address of the participant update body.
 */
data class ApiAddressRequest(
    @Expose @SerializedName("street") val street: String? = null,
    @Expose @SerializedName("houseNumber") val houseNumber: String? = null,
    @Expose @SerializedName("houseNumberAddition") val houseNumberAddition: String? = null,
    @Expose @SerializedName("postalCode") val postalCode: String? = null,
    @Expose @SerializedName("city") val city: String? = null,
    @Expose @SerializedName("countryCode") val countryCode: String? = null
)
