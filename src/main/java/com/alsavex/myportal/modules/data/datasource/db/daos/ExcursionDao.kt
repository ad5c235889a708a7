/*
 * Room DAO for booking excursions, read per booking and accommodation. updateExcursions replaces
 * every excursion of a booking in one transaction, across all its accommodations.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExcursion

@Dao
interface ExcursionDao {
    @Query("DELETE FROM database_excursion WHERE excursion_booking_no=:bookingNumber AND excursion_accommodation_id=:accommodationId")
    suspend fun deleteExcursions(bookingNumber: Long, accommodationId: Long)

    /**
     * This overload ignores accommodation, so all excursions of the booking go; updateExcursions
     * depends on that.
     */
    @Query("DELETE FROM database_excursion WHERE excursion_booking_no=:bookingNumber")
    suspend fun deleteExcursions(bookingNumber: Long)

    @Insert
    suspend fun insert(excursion: DBExcursion)

    @Query("SELECT * FROM database_excursion WHERE excursion_booking_no=:bookingNumber AND excursion_accommodation_id=:accommodationId")
    suspend fun getExcursions(bookingNumber: Long, accommodationId: Long): List<DBExcursion>

    @Transaction
    suspend fun updateExcursions(bookingNumber: Long, excursions: List<DBExcursion>) {
        // All stored excursions of the booking are removed before the given list is inserted.
        deleteExcursions(bookingNumber)
        // Rows are inserted unchanged, so each must already carry its booking number and
        // accommodation id; an empty list leaves the booking without excursions.
        excursions.forEach { insert(it) }
    }
}
