/*
 * One phone entry of a participant, read from the JSON keys type and number; either may be null.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiBookingParticipantPhone(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("number") @Expose val number: String? = null
)
