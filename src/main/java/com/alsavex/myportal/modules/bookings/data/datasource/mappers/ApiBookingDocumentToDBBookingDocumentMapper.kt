/*
 * Builds a database document row from an API document, tagging it with a booking number, a new
 * flag and a position given by the caller.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingDocument
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingDocument
import com.welriria.core.classes.Mapper

/**
 * Every document mapped by one instance gets the same isNew and position values, so a caller that
 * numbers documents needs one instance per position.
 */
class ApiBookingDocumentToDBBookingDocumentMapper(
    private val bookingNumber: Long,
    private val isNewDocument: Boolean,
    private val position: Int,
) : Mapper<ApiBookingDocument, DBBookingDocument>() {
    override fun map(value: ApiBookingDocument): DBBookingDocument {
        return DBBookingDocument(
            bookingNumber = bookingNumber,
            name = value.name,
            url = value.url,
            type = value.type,
            accountName = value.accountName,
            displayName = value.displayName,
            isNew = this.isNewDocument,
            position = this.position,
            version = value.version
        )
    }
}
