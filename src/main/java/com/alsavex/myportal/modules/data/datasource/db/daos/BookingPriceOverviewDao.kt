/*
 * Room data access for the cached price overview of a booking, keyed by booking number;
 * updateBookingPrice swaps the stored overview for a new one inside a single transaction.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceOverview

@Dao
interface BookingPriceOverviewDao {
    @Transaction
    suspend fun updateBookingPrice(
        bookingNumber: Long,
        priceOverview: DBBookingPriceOverview
    ) {
        // Deleting by booking number first clears this booking's rows whatever key the new
        // overview carries, and the delete and insert roll back together if the insert fails.
        deleteBookingPrice(bookingNumber)
        insert(priceOverview)
    }

    @Query("SELECT * FROM DBBookingPriceOverview WHERE bookingNumber = :bookingNumber")
    suspend fun getBookingPrice(bookingNumber: Long): DBBookingPriceOverview?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(map: DBBookingPriceOverview)

    @Query("DELETE FROM DBBookingPriceOverview WHERE bookingNumber = :bookingNumber")
    suspend fun deleteBookingPrice(bookingNumber: Long)
}
