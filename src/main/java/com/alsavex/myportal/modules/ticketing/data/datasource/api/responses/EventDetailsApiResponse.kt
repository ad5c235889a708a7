/*
 * Response envelope for one event's details: the "data" object is parsed into
 * EventDetailsApiResponseData, next to the BasicApiResponse fields.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class EventDetailsApiResponse (
    @Expose
    @SerializedName("data")
    val data: EventDetailsApiResponseData,
): BasicApiResponse()
