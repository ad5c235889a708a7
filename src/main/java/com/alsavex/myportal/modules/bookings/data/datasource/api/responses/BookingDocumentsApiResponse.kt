/*
 * Carries a booking's documents as a list read from the JSON "data" key, so callers must handle
 * both a null list and an empty one.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingDocument
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class BookingDocumentsApiResponse(

    @Expose
    @SerializedName("data")
    var documents: List<ApiBookingDocument>? = null

) : BasicApiResponse()
