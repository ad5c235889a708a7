/*
 * Groups a booking's free and paid cancellation terms, each read from its own JSON key.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are var and default to null when not set.
 */
data class ApiBookingCancellationConditions(
        @Expose
        @SerializedName("freeCancellation")
        var freeCancellation: ApiFreeCancellationConditions? = null,

        @Expose
        @SerializedName("cancellationWithCosts")
        var cancellationWithCosts: ApiPaidCancellationConditions? = null
)
