package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Defines the conditions associated with cancellation of paid bookings
 */
data class ApiPaidCancellationConditions(

        /** Determines whether cancellation is allowed */
        @SerializedName("isAllowed")
        @Expose
        val isAllowed: Boolean = false,

        /** The cost of cancellation */
        @SerializedName("cost")
        @Expose
        val cost: ApiPrice? = null,

        /** Portion of the booking amount that has already been paid by the participant */
        @SerializedName("amountAlreadyPaid")
        @Expose
        val amountAlreadyPaid: ApiPrice? = null,

        /** Portion of the booking amount that has not been paid by the participant yet */
        @SerializedName("amountToPay")
        @Expose
        val amountToPay: ApiPrice? = null,

        /** Date when the unpaid portion should be paid by the participant */
        @SerializedName("paymentDueDate")
        @Expose
        val paymentDueDate: Date? = null
)
