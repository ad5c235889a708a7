/*
 * Holds a destination that Gson decodes from the JSON keys "country", "region" and "city", each
 * mapped to its own API entity type.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiCity
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiCountry
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiRegion

/**
 * Every field defaults to null, so any level missing from the response stays null and callers must
 * check each one.
 */
data class DestinationInfoApiResponseData(
    @Expose @SerializedName("country") var country: ApiCountry? = null,
    @Expose @SerializedName("region") var region: ApiRegion? = null,
    @Expose @SerializedName("city") var city: ApiCity? = null
)
