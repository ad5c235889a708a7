/*
 * Inner object of the participant-rules response, found under the "data" key; Gson fills its rules
 * list from the nested JSON "rules" array.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingParticipantRule

data class BookingParticipantRulesApiResponseData(
    @Expose
    @SerializedName("rules")
    val rules: List<ApiBookingParticipantRule>
)
