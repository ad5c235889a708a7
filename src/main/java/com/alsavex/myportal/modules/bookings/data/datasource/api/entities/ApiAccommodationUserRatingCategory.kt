/*
 * Pairs a rating category name, read from the JSON key name, with its rating as a nullable double.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiAccommodationUserRatingCategory(
    @SerializedName("name")
    @Expose
    val categoryName: String? = null,

    @SerializedName("rating")
    @Expose
    val rating: Double? = null,
)
