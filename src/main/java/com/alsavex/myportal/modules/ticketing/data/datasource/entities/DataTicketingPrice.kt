/*
 * Holds a price amount with an optional currency symbol and code.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

data class DataTicketingPrice(
    val amount:Double,
    val symbol:String?,
    val code:String?
)
