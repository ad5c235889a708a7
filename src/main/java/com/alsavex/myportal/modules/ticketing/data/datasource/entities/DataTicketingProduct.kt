/*
 * Holds a ticket product with its stock amount, sale status and price.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

data class DataTicketingProduct(
    val id:String,
    val name:String,
    val amount: Int,
    val status:Status,
    val price:DataTicketingPrice

) {
    /**
     * The product mapper matches these identifiers against the API status text, ignoring case.
     * UNKNOWN's empty identifier is never matched, because the mapper's else branch produces
     * UNKNOWN.
     */
    enum class Status(val identifier: String) {
        AVAILABLE("AVAILABLE"),
        SOLD_OUT("SOLD_OUT"),
        ALL_RESERVED("ALL_RESERVED"),
        UNKNOWN("")
    }
}
