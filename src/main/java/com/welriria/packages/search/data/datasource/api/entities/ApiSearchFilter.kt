/*
 * Gson model of one search filter: which filter it is, whether several options may be chosen, and
 * its options, read from the JSON key "values".
 */
package com.welriria.packages.search.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiSearchFilter(
    @Expose @SerializedName("type") val type: Type?,
    @Expose @SerializedName("isMultiselectable") val isMultiselectable: Boolean?,
    @Expose @SerializedName("values") val options: List<ApiSearchFilterOption>?
) {
    /**
     * The serialized names match the filter[...] query keys that SearchApiManager sends. Gson
     * leaves type null for a string not listed here.
     */
    enum class Type {
        @SerializedName("Participants")
        PARTICIPANTS,

        @SerializedName("DurationGroup")
        DURATION,

        @SerializedName("Destination")
        DESTINATION,

        @SerializedName("DepartureDate")
        DEPARTURE_DATE,

        @SerializedName("TransportType")
        TRANSPORT_TYPE
    }
}
