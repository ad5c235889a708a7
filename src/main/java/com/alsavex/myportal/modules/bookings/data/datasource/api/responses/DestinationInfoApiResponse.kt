package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

/**
 * Carries destination information as a DestinationInfoApiResponseData object parsed from the JSON
 * "data" key, plus the fields inherited from BasicApiResponse.
 */
data class DestinationInfoApiResponse(

    @Expose
    @SerializedName("data")
    val data: DestinationInfoApiResponseData

) : BasicApiResponse()
