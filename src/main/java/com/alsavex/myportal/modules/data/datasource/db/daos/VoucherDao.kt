/*
 * Room access to user vouchers: updateVouchers swaps the stored set for a new list in one
 * transaction, and getAllVouchers returns every row.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBVoucher

@Dao
interface VoucherDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(voucher: DBVoucher) : Long

    @Transaction
    @Query("SELECT * FROM user_vouchers")
    suspend fun getAllVouchers(): List<DBVoucher>

    @Query("DELETE FROM user_vouchers")
    suspend fun deleteAll()

    @Transaction
    suspend fun updateVouchers(vouchers: List<DBVoucher>) {
        // An empty list leaves the table empty, and vouchers with the same key replace one another
        // as they are inserted.
        deleteAll()
        vouchers.forEach { insert(it) }
    }
}
