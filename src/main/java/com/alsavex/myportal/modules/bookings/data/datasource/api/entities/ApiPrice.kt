package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Describes a price and a currency.
 */
data class ApiPrice(

        /**
         * The price represented by a decimal value.
         */
        @SerializedName("amount")
        @Expose
        val amount: Double = 0.0,

        /**
         * The currency of the price amount.
         */
        @SerializedName("currency")
        @Expose
        val currency: ApiCurrency? = null
)
