/*
 * Copies a stored booking document row into the domain BookingDocument with no conversion of
 * values.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.BookingDocument
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingDocument
import com.welriria.core.classes.Mapper

class DBBookingDocumentToBookingDocumentMapper : Mapper<DBBookingDocument, BookingDocument>() {

    override fun map(value: DBBookingDocument): BookingDocument {
        // The stored name column becomes filename; all other fields, including the isNew flag and
        // position, keep their names and values.
        val bookingDocument = BookingDocument(
                bookingNumber = value.bookingNumber,
                filename = value.name,
                url = value.url,
                displayName = value.displayName,
                accountName = value.accountName,
                type = value.type,
                isNew = value.isNew,
                position = value.position,
        )

        return bookingDocument
    }
}
