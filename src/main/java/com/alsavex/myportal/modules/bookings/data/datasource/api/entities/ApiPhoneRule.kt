package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Rule describing how to validate a phone number.
 */
data class ApiPhoneRule(

        /** Phone number type */
        @SerializedName("type")
        @Expose
        val type: String? = null,

        /**
         * Required prefix of a phone number
         */
        @SerializedName("prefix")
        @Expose
        val prefix: String? = null,

        /**
         * Phone number rule expressed in the form of a pattern
         */
        @SerializedName("number")
        @Expose
        val number: String? = null
)
