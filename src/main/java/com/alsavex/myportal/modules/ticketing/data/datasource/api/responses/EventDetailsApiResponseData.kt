/*
 * Payload of the event-details response: the event itself, the list of its products, and a list of
 * custom fields. Only customFields is declared nullable, so code that reads it must handle a
 * missing or null list, while event and products are declared non-null.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingCustomField
import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingEvent
import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingProduct

data class EventDetailsApiResponseData(
    @Expose
    @SerializedName("event")
    val event: ApiTicketingEvent,

    @Expose
    @SerializedName("products")
    val products: List<ApiTicketingProduct>,

    @Expose
    @SerializedName("customFields")
    val customFields: List<ApiTicketingCustomField>?,
)
