package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Describes the due date of a price to be payed.
 */
data class ApiPriceDueDate(

        /**
         * The payable price.
         */
        @SerializedName("amount")
        @Expose
        val amount: ApiPrice? = null,

        /**
         * The latest date the price has to be payed.
         */
        @SerializedName("dueDate")
        @Expose
        val dueDate: Date? = null
)
