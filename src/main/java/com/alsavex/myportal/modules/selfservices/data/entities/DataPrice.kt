/*
 * Holds a Double amount with an optional symbol and code, both defaulting to null.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

data class DataPrice(

    val amount: Double,

    val symbol: String? = null,

    val code: String? = null

)
