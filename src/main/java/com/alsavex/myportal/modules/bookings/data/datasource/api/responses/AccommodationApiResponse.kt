/*
 * Gson model for an accommodation response: the JSON "data" object becomes an ApiAccommodation,
 * alongside whatever BasicApiResponse itself carries.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiAccommodation
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class AccommodationApiResponse(
    @Expose @SerializedName("data")
    val accommodation: ApiAccommodation,
) : BasicApiResponse()
