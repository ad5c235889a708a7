/*
 * Unwraps a participant-rules reply in two levels: "data" holds an object, and
 * BookingParticipantRulesApiResponseData reads the "rules" array inside it.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class BookingParticipantRulesApiResponse(

    @Expose
    @SerializedName("data")
    val data: BookingParticipantRulesApiResponseData

) : BasicApiResponse()
