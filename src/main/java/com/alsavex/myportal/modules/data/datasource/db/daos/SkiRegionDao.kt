/*
 * Room access to ski regions: stores one region and reads one back by publication code and region
 * id.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegion

@Dao
interface SkiRegionDao {

    /**
     * A row that clashes on the table's key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(region: DBSkiRegion)

    /**
     * Null when no row matches both values.
     */
    @Query("SELECT * FROM ski_regions WHERE publicationCode = :publicationCode AND skiRegionId = :regionId")
    suspend fun getSkiRegion(publicationCode: String, regionId: Long): DBSkiRegion?
}
