package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPreference

@Dao
interface BookingPreferenceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userSelf: DBBookingPreference): Long

    /**
     * Retrieves a list of booking preferences for a specific booking number.
     *
     * @param bookingNumber The booking number for which preferences should be retrieved.
     * @return A list of booking preferences.
     */
    @Query("SELECT * FROM booking_preference WHERE booking_number = :bookingNumber")
    suspend fun getBookingPreferences(bookingNumber: Long): List<DBBookingPreference>

    /**
     * Deletes booking preferences by booking number.
     *
     * @param bookingNumber The booking number for which preferences should be deleted.
     */
    @Query("DELETE FROM booking_preference WHERE booking_number = :bookingNumber")
    suspend fun deleteBookingPreferencesByBooking(bookingNumber: Long)

    /**
     * Updates booking preferences for a specific booking number.
     *
     * @param bookingNumber The booking number for which preferences should be updated.
     * @param preferences The list of booking preferences to be inserted/updated.
     */
    @Transaction
    suspend fun updateBookingPreferences(bookingNumber: Long, preferences: List<DBBookingPreference>) {
        // Replaces the whole set: preferences absent from the new list are removed, and an empty
        // list clears them all.
        deleteBookingPreferencesByBooking(bookingNumber)

        // Inserted as given; booking_number is not set from bookingNumber here, so each preference
        // must already carry it.
        preferences.forEach { preference ->
            insert(preference)
        }
    }
}
