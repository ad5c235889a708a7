/*
 * Holds whether free cancellation is allowed and until when, as Gson reads it from JSON.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * isAllowed defaults to false and limitDate to null, and the Gson instance's date handling turns
 * limitDate's text into a Date.
 */
data class ApiFreeCancellationConditions(
        @Expose @SerializedName("isAllowed") val isAllowed: Boolean = false,
        @Expose @SerializedName("limitDate") val limitDate: Date? = null
)
