/*
 * Turns a stored guide contact row of a booking into the domain BookingGuideContact, carrying over
 * the booking number, phone, WhatsApp number and email.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.BookingGuideContact
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingGuideContact
import com.welriria.core.classes.Mapper

class DBBookingGuideContactToBookingGuideContactMapper : Mapper<DBBookingGuideContact, BookingGuideContact>() {

    /**
     * Builds a new domain object on each call, with no validation or formatting of the contact
     * values.
     */
    override fun map(value: DBBookingGuideContact): BookingGuideContact {
        // The fields are copied unchanged.
        val bookingGuideContact = BookingGuideContact(
                bookingNumber = value.bookingNumber,
                phone = value.phone,
                whatsAppNumber = value.whatsAppNumber,
                email = value.email)

        return bookingGuideContact
    }
}
