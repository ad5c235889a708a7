package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Rule describing how to validate a range of values.
 */
data class ApiRangeRule(

        /**
         * The lower bound of the range.
         */
        @SerializedName("min")
        @Expose
        val min: Date? = null,

        /**
         * The upper bound of the range.
         */
        @SerializedName("max")
        @Expose
        val max: Date? = null
)
