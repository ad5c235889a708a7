/*
 * Models an accommodation as Gson reads it from the bookings API, with nested types for location,
 * address, facilities and user rating.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiAccommodation(
    @SerializedName("id")
    @Expose
    val accommodationId: Long? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("description")
    @Expose
    val description: String? = null,

    @SerializedName("images")
    @Expose
    val images: ArrayList<String>? = null,

    @SerializedName("country")
    @Expose
    val country: ApiCountry? = null,

    @SerializedName("region")
    @Expose
    val region: ApiRegion? = null,

    @SerializedName("city")
    @Expose
    val city: ApiCity? = null,

    @SerializedName("address")
    @Expose
    val address: ApiAccommodationAddress? = null,

    @SerializedName("geoLocation")
    @Expose
    val geoLocation: ApiGeolocation? = null,

    @SerializedName("facilities")
    @Expose
    val facilities: List<ApiFacility>? = null,

    @SerializedName("userRating")
    @Expose
    val userRating: ApiAccommodationUserRating? = null,
)
