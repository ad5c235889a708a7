/*
 * Room DAO for stored search filter options: inserts them one at a time, reads them with their
 * metadata rows, and clears them per filter type.
 */
package com.welriria.packages.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.welriria.packages.data.datasource.db.entities.DBSearchFilter
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOption
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionWithMetadata

@Dao
interface SearchFilterOptionDao {

    /**
     * The option id is null on insert, so Room returns the generated row id; the caller links the
     * option's metadata rows to it.
     */
    @Insert
    suspend fun insert(option: DBSearchFilterOption): Long

    /**
     * Every stored option of every type, each with its metadata rows.
     */
    @Transaction
    @Query("SELECT * FROM SearchFilterOption")
    suspend fun getAll(): List<DBSearchFilterOptionWithMetadata>

    /**
     * Runs as a transaction so the options and the separate query for their metadata see the same
     * data; a type with no stored options gives an empty list.
     */
    @Transaction
    @Query("SELECT * FROM SearchFilterOption WHERE filterType = :filterType")
    suspend fun getByFilterType(filterType: DBSearchFilter.Type): List<DBSearchFilterOptionWithMetadata>

    /**
     * The metadata rows of the deleted options go with them through the cascading foreign key.
     */
    @Query("DELETE FROM SearchFilterOption WHERE filterType = :filterType")
    suspend fun deleteByFilterType(filterType: DBSearchFilter.Type)
}
