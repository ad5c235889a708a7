/*
 * Outer envelope for the booking list: "data" holds a BookingsApiResponseData object, and it stays
 * null when that key is absent.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class BookingsApiResponse(

    @Expose
    @SerializedName("data")
    var data: BookingsApiResponseData? = null

) : BasicApiResponse()
