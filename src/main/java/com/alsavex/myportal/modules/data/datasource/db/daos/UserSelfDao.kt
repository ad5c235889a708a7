/*
 * Room access to the user_self table: updateUserSelf replaces the whole table with one record
 * inside a single transaction, and getUserSelf reads it back.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBUserSelf

@Dao
interface UserSelfDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userSelf: DBUserSelf) : Long

    @Transaction
    @Query("SELECT * FROM user_self")
    suspend fun getUserSelf(): DBUserSelf

    @Query("DELETE FROM user_self")
    suspend fun deleteAll()

    /**
     * If the insert fails, the delete is rolled back with it.
     */
    @Transaction
    suspend fun updateUserSelf(userSelf: DBUserSelf) {
        deleteAll()
        insert(userSelf)
    }
}
