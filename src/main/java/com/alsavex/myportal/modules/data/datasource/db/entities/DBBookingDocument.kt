package com.alsavex.myportal.modules.data.datasource.db.entities

/**
 * Only isNew and primary are never null. The other fields are mutable and default to null until
 * filled, and primary defaults to 0.
 */
data class DBBookingDocument(
    val primary: Int = 0,
    var bookingNumber: Long? = null,
    var name: String? = null,
    var url: String? = null,
    var type: String? = null,
    var displayName: String? = null,
    var accountName: String? = null,
    var isNew: Boolean = false,
    var position: Int? = null,
    var version:Int? = null
)
