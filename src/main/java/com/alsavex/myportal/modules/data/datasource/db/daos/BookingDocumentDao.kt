package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingDocument

@Dao
interface BookingDocumentDao {
    @Query("SELECT * FROM booking_document WHERE booking_number = :bookingNumber")
    suspend fun getAllDocumentsByBookingNumber(bookingNumber: Long): List<DBBookingDocument>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookingDocument: DBBookingDocument): Long

    @Query("DELETE FROM booking_document WHERE booking_number = :bookingNumber")
    suspend fun deleteBookingDocumentsByBookingNumber(bookingNumber: Long)

    /**
     * Returns the number of rows changed; 0 when no document matches all four values.
     */
    @Query("UPDATE booking_document " +
            "SET is_new = 0 " +
            "WHERE booking_number = :bookingNumber " +
            "AND type = :type " +
            "AND name = :name " +
            "AND url = :url")
    suspend fun setBookingDocumentAsNotNew(bookingNumber: Long, type: String, name: String, url: String): Int

    /**
     * Updates the booking documents for a specific booking.
     *
     * @param bookingNumber The booking number for which the documents are to be updated.
     * @param documents The list of new booking documents to be inserted/updated.
     */
    @Transaction
    suspend fun insertBookingDocuments(bookingNumber: Long, documents: List<DBBookingDocument>) {
        // Read before the delete below, otherwise the comparison would see no stored documents.
        val existingDocuments = getAllDocumentsByBookingNumber(bookingNumber)
        deleteBookingDocumentsByBookingNumber(bookingNumber)

        documents.forEach { document ->
            document.bookingNumber = bookingNumber
            // When the booking had no stored documents, nothing is flagged new, so a first load
            // never marks every document as new.
            document.isNew = existingDocuments.isNotEmpty() && isNewDocument(document, existingDocuments)
            insert(document)
        }
    }

    /**
     * Determines if a document is considered new based on a comparison
     * with a list of existing documents.
     *
     * A document is considered new if:
     * - No existing document with the same type and name is found.
     * - A document with the same type and name is found, but has a different URL,
     *   is still marked as new, or has a higher version.
     *
     * @param document The document to be evaluated.
     * @param existingDocuments A list of existing documents to compare against.
     * @return `true` if the document is new, `false` otherwise.
     */
    private fun isNewDocument(document: DBBookingDocument, existingDocuments: List<DBBookingDocument>): Boolean {
        // Only the first stored document with the same type and name is compared; later duplicates
        // are ignored.
        val existingDocument = existingDocuments.find {
            it.type == document.type && it.name == document.name
        }

        // A document still flagged new stays new until setBookingDocumentAsNotNew clears it.
        return if (existingDocument == null || existingDocument.url != document.url || existingDocument.isNew) {
            true
        } else if (existingDocument.version != null && document.version != null && document.version!! > existingDocument.version!!) {
            true
        } else {
            false
        }
    }
}
