/*
 * Holds an event venue's name and address, either of which may be null.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

data class DataTicketingEventLocation(
    val name:String?,
    val address:String?
)
