/*
 * Replaces a booking's guide contact in one transaction by deleting the rows stored under its
 * booking number and inserting the given contact, if any.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingGuideContact

@Dao
interface BookingGuideContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(guideContact: DBBookingGuideContact)

    @Query("SELECT * FROM booking_guide_contact WHERE booking_number = :bookingNumber")
    suspend fun getBookingGuideContact(bookingNumber: Long): DBBookingGuideContact?

    @Query("DELETE FROM booking_guide_contact WHERE booking_number = :bookingNumber")
    suspend fun deleteBookingGuideContact(bookingNumber: Long)

    @Transaction
    suspend fun updateBookingGuideContact(bookingNumber: Long, guideContact: DBBookingGuideContact?) {
        // Passing null simply clears the contact; the inserted contact keeps its own booking
        // number, which is not set from the argument.
        deleteBookingGuideContact(bookingNumber)
        guideContact?.let {
            insert(guideContact)
        }
    }
}
