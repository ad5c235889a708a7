/*
 * Gson maps the JSON field named "data" onto one booking draft, on top of whatever fields
 * BasicApiResponse itself declares.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiBookingDraft
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class BookingDraftApiResponse(

    @Expose
    @SerializedName("data")
    val bookingDraft: ApiBookingDraft

) : BasicApiResponse()
