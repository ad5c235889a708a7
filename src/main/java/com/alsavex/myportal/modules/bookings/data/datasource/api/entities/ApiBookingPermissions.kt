/*
 * Holds the booking's permissions type, read from the permissionsType JSON key as a plain string.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiBookingPermissions(
    @Expose @SerializedName("permissionsType") val permissionsType: String,
)
