/*
 * Stores the excursions attached to a booking number as a set that is read and replaced as a
 * whole. The transactional update deletes every row for the booking and then inserts the given
 * list, so afterwards the table holds just that list.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationExcursion

@Dao
interface AccommodationExcursionDao {

    @Query(
        """
        SELECT * FROM AccommodationExcursions 
          WHERE bookingNumber = :bookingNumber
        """
    )
    suspend fun getAccommodationExcursions(bookingNumber: Long): List<DBAccommodationExcursion>

    @Query(
        """
            DELETE FROM AccommodationExcursions 
            WHERE bookingNumber = :bookingNumber
        """
    )
    suspend fun deleteAccommodationExcursion(bookingNumber: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(excursion: DBAccommodationExcursion): Long

    @Transaction
    suspend fun updateAccommodationExcursions(bookingNumber: Long, excursions: List<DBAccommodationExcursion>) {
        deleteAccommodationExcursion(bookingNumber)
        excursions.forEach {
            // Each copy is stamped with the given bookingNumber, so a row carrying another number
            // still lands under this booking; an empty list leaves the booking with no excursions.
            insert(it.copy(bookingNumber = bookingNumber))
        }
    }
}
