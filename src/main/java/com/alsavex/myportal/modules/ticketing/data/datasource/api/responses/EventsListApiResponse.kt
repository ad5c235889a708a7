/*
 * Response envelope for the event list: the JSON "data" array maps straight onto events, with no
 * wrapper object in between, unlike the details and basket responses.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingEvent
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class EventsListApiResponse(
    @Expose
    @SerializedName("data")
    val events: List<ApiTicketingEvent>,
): BasicApiResponse()
