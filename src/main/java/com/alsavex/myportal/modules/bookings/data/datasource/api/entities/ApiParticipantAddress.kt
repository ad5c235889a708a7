package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Address information of a participant.
 */
data class ApiParticipantAddress(

        /**
         * Country code
         */
        @SerializedName("countryCode")
        @Expose
        var countryCode: String? = null,

        /**
         * City
         */
        @SerializedName("city")
        @Expose
        var city: String? = null,

        /**
         * Postal code
         */
        @SerializedName("postalCode")
        @Expose
        var postalCode: String? = null,

        /**
         * Street
         */
        @SerializedName("street")
        @Expose
        var street: String? = null,

        /**
         * House number
         */
        @SerializedName("houseNumber")
        @Expose
        var houseNumber: String? = null
)
