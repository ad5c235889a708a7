/*
 * Carries an accommodation's average user rating and review count; each stays null when the API
 * omits it.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiAccommodationUserRating(
    @SerializedName("average")
    @Expose
    val average: Double? = null,

    @SerializedName("numberOfReviews")
    @Expose
    val numberOfReviews: Int? = null,
)
