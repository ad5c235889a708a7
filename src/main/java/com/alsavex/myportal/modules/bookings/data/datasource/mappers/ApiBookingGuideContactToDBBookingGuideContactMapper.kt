/*
 * Builds the database guide-contact row for one booking from the API contact.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingGuideContact
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingGuideContact
import com.welriria.core.classes.Mapper

/**
 * Copies guide contact channels into a row keyed by booking number.
 */
class ApiBookingGuideContactToDBBookingGuideContactMapper(
    val bookingNumber: Long
): Mapper<ApiBookingGuideContact, DBBookingGuideContact>() {

    /**
     * Phone, WhatsApp number and email are passed through exactly as received, with no checks or
     * formatting.
     */
    override fun map(value: ApiBookingGuideContact): DBBookingGuideContact {

        return DBBookingGuideContact(
            bookingNumber = bookingNumber,
            phone = value.phone,
            whatsAppNumber = value.whatsAppNumber,
            email = value.email
        )
    }
}
