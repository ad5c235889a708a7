/*
 * Stores a booking's ordered price breakdown: updateBookingPriceDetails swaps out the whole set in
 * one transaction, and getBookingPriceDetails reads it back sorted by the stored index.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceDetail

@Dao
interface BookingPriceDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(map: DBBookingPriceDetail)

    /**
     * The index column is quoted because INDEX is an SQL keyword.
     */
    @Query("SELECT * FROM booking_price_detail " +
            "WHERE booking_number = :bookingNumber " +
            "ORDER BY `index` ASC")
    suspend fun getBookingPriceDetails(bookingNumber: Long): List<DBBookingPriceDetail>

    @Query("DELETE FROM booking_price_detail WHERE booking_number = :bookingNumber")
    suspend fun deleteBookingPriceDetails(bookingNumber: Long)

    @Transaction
    suspend fun updateBookingPriceDetails(bookingNumber: Long, details: List<DBBookingPriceDetail>) {
        // Deleting first stops details missing from the new list from lingering, and an empty list
        // leaves the booking with no price details.
        deleteBookingPriceDetails(bookingNumber)

        // The list position becomes the stored position, so [a, b, c] is stored as 0, 1, 2 and read
        // back in that order.
        details.forEachIndexed { index, priceDetail ->
            val indexedPriceDetail = priceDetail.copy(position = index)
            insert(indexedPriceDetail)
        }
    }
}
