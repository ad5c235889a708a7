/*
 * Response envelope whose "data" array is parsed into a list of TicketsResponseData items, next to
 * the BasicApiResponse fields.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class TicketsApiResponse(
    @Expose
    @SerializedName("data")
    val data: List<TicketsResponseData>,
): BasicApiResponse()
