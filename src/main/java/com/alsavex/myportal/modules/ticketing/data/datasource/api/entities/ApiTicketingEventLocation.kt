/*
 * Venue details for an event, with a name and an address that may each be null.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiTicketingEventLocation(
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("address")
    @Expose
    val address: String?,
)
