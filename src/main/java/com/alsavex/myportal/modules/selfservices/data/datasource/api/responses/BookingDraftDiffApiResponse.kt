/*
 * Gson reads the "data" field of the response as a list of booking draft diff items, kept in the
 * order of the JSON array.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiBookingDraftDiffItem
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class BookingDraftDiffApiResponse(

    @Expose
    @SerializedName("data")
    val bookingDraftDiff: List<ApiBookingDraftDiffItem>

) : BasicApiResponse()
