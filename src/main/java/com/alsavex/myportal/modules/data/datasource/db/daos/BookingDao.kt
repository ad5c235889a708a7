/*
 * Room access to the booking table: reads, upserts and deletes keyed by booking number, plus two
 * transactional merges that read the stored row first and write the result back through
 * insertOrUpdate.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBooking

@Dao
interface BookingDao {
    /**
     * REPLACE rewrites a row whose key already exists, so this serves as both insert and update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(booking: DBBooking)

    @Query("SELECT * FROM booking WHERE booking_number = :bookingNumber LIMIT 1")
    suspend fun getBooking(bookingNumber: Long): DBBooking?

    @Query("SELECT * FROM booking ORDER BY arrival_date DESC")
    suspend fun getAllBookings(): List<DBBooking>

    @Query("DELETE FROM booking WHERE booking_number = :bookingNumber")
    suspend fun deleteBooking(bookingNumber: Long)

    @Transaction
    suspend fun updateBooking(booking: DBBooking) {
        val existingBooking = getBooking(booking.bookingNumber)
        // An unknown booking number is silently ignored here rather than inserted.
        if (existingBooking != null) {
            val updatedBooking = existingBooking.copy(booking)
            insertOrUpdate(updatedBooking)
        }
    }

    @Transaction
    suspend fun updateBookingsPartial(bookings: List<DBBooking>) {
        // Room runs the whole loop in one transaction, so a failure partway rolls back every
        // booking in the list.
        for (new in bookings) {
            val existing = getBooking(new.bookingNumber)
            // Merge into the stored booking when present, otherwise store the booking as is
            val merged = existing?.copyPartial(new) ?: new
            insertOrUpdate(merged)
        }
    }
}
