package com.alsavex.myportal.modules.ticketing.data.datasource.api.requests

import com.google.gson.annotations.SerializedName

/**
 * One custom field answer in the payment request body.
 */
data class ApiCustomFieldRequest(
    @SerializedName("name")
    val name: String,

    @SerializedName("value")
    val value: String,
)
