/*
 * One ticket entry holding a scan code and an optional product name, both read from JSON by Gson.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiTicketingEventTicket(
    @SerializedName("scanCode")
    @Expose
    val scanCode: String,
    @SerializedName("productName")
    @Expose
    val productName: String?
)
