/*
 * Room access to DBServiceTransfer rows: insert returns the generated rowId used by
 * getServiceByRowId, while getBookingTransfers and deleteBookingTransfersByBooking act on every
 * row with the given bookingNumber.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceTransfer

@Dao
interface ServiceTransferDao {
    @Insert
    suspend fun insert(service: DBServiceTransfer): Long

    /**
     * Returns null when no row has this rowId.
     */
    @Query("SELECT * FROM DBServiceTransfer WHERE rowId = :rowId")
    suspend fun getServiceByRowId(rowId: Long): DBServiceTransfer?

    @Query("SELECT * FROM DBServiceTransfer WHERE bookingNumber = :bookingNumber")
    suspend fun getBookingTransfers(bookingNumber: Long): List<DBServiceTransfer>

    @Query("DELETE FROM DBServiceTransfer WHERE bookingNumber = :bookingNumber")
    suspend fun deleteBookingTransfersByBooking(bookingNumber: Long)
}
