package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingAccommodation

@Dao
interface BookingAccommodationDao {

    @Query(
        """
        SELECT * FROM BookingAccommodations 
          WHERE bookingNumber = :bookingNumber 
        ORDER BY position
        """
    )
    suspend fun getBookingAccommodations(bookingNumber: Long): List<DBBookingAccommodation>

    @Query(
        """
            DELETE FROM BookingAccommodations 
            WHERE bookingNumber = :bookingNumber
        """
    )
    suspend fun deleteBookingAccommodationByBooking(bookingNumber: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(bookingAccommodationRoom: DBBookingAccommodation)

    // Replaces the booking's accommodations, skipping duplicate ids and keeping the list order as position
    @Transaction
    suspend fun updateBookingAccommodation(bookingNumber: Long, accommodations: List<DBBookingAccommodation>?) {
        // A null or empty list only clears the booking's accommodations.
        deleteBookingAccommodationByBooking(bookingNumber)
        // When an id repeats, its first occurrence is kept. Position is rewritten and each row
        // is stored under the given bookingNumber.
        accommodations?.distinctBy { it.accommodationId }
            ?.forEachIndexed { index, accommodation ->
                insertOrUpdate(accommodation.copy(bookingNumber = bookingNumber, position = index))
            }
    }
}
