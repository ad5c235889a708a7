/*
 * Room access to DBRegion rows, looked up by the pair regionId and publicationCode, with a
 * combined write that picks update or insert.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegion

@Dao
interface RegionDao {
    @Query("SELECT * FROM DBRegion WHERE regionId = :regionId AND publicationCode = :publicationCode")
    suspend fun getRegion(regionId: Long, publicationCode: String): DBRegion?

    @Insert
    suspend fun insert(region: DBRegion): Long

    @Update
    suspend fun update(region: DBRegion): Int

    /**
     * Running the lookup and the write in one transaction means both see the same state of the
     * table for this key.
     */
    @Transaction
    suspend fun insertOrUpdate(region: DBRegion) {
        if (getRegion(region.regionId, region.publicationCode) != null)
            update(region)
        else
            insert(region)
    }
}
