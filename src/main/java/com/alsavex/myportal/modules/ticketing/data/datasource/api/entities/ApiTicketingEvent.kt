/*
 * Gson-mapped ticketing event with an id, a name, and start and end Dates, plus an optional image,
 * description and location. How date strings become Date objects depends on the Gson instance's
 * configuration.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiTicketingEvent(
    @SerializedName("id")
    @Expose
    val id: String,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("imageUrl")
    @Expose
    val imageUrl: String?,
    @SerializedName("startDate")
    @Expose
    val startDate: Date,
    @SerializedName("endDate")
    @Expose
    val endDate: Date,
    @SerializedName("description")
    @Expose
    val description: String?,
    @SerializedName("location")
    @Expose
    val location: ApiTicketingEventLocation?,
)
