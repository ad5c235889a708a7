/*
 * Holds one event and its tickets, which Gson fills from the "event" and "tickets" JSON keys.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingEvent
import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingEventTicket

data class TicketsResponseData(
  @Expose @SerializedName("event") val event: ApiTicketingEvent,
  @Expose @SerializedName("tickets") val tickets: List<ApiTicketingEventTicket>
) {}
