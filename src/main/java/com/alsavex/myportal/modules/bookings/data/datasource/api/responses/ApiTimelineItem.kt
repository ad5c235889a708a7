/*
 * Gson model for one timeline entry: id, state, title and icon are declared non-null, and the
 * other fields are nullable. date is the only var, so it can be replaced after parsing. How its
 * text becomes a Date depends on the Gson instance that parses it.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiTimelineItem(
    @Expose @SerializedName("id")
    val id: String,

    @Expose @SerializedName("state")
    val state: String,

    @Expose @SerializedName("date")
    var date: Date? = null,

    @Expose @SerializedName("title")
    val title: String,

    @Expose @SerializedName("subtitle")
    val subtitle: String?,

    @Expose @SerializedName("icon")
    val icon: String,

    @Expose @SerializedName("actionText")
    val actionText: String?,

    @Expose @SerializedName("action")
    val action: String?,

    @Expose @SerializedName("actionLink")
    val actionLink: String?,

    @Expose @SerializedName("remarks")
    val remarks: String?,
)
