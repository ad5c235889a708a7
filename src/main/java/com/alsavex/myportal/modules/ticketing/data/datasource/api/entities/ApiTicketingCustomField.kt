/*
 * One custom input field from the API: its name, whether a value is required, and optional
 * placeholder text.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiTicketingCustomField(
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("required")
    @Expose
    val required: Boolean,
    @SerializedName("placeholder")
    @Expose
    val placeholder: String?
)
