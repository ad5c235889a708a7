package com.alsavex.myportal.modules.data.datasource.db.entities

/**
 * Every contact field except bookingNumber is optional, so a contact may carry no means of
 * reaching anyone.
 */
data class  DBBookingGuideContact(
    val bookingNumber: Long,
    val phone: String? = null,
    val whatsAppNumber:String? = null,
    val email: String? = null,
)
