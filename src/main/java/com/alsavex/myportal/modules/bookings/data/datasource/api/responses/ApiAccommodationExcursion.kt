/*
 * Gson model tying one accommodation id to its excursions and to a generic excursions URL read
 * from the same JSON object.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiExcursion

/**
 * Only excursions is nullable, so callers must handle a missing list; accommodationId and
 * genericExcursionsUrl are declared non-null.
 */
data class ApiAccommodationExcursion(
    @Expose @SerializedName("accommodationId")
    val accommodationId : Long,

    @Expose @SerializedName("excursions")
    val excursions: List<ApiExcursion>? = null,

    @Expose @SerializedName("genericExcursionsUrl")
    val genericExcursionsUrl: String,
)
