/*
 * Room access to the ski maps of a region, keyed by regionId and publicationCode.
 * updateRegionSkiMaps swaps the whole stored set in one transaction: it deletes the region's maps
 * and reinserts the given ones with fresh positions.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiMap

@Dao
interface SkiMapDao {
    @Insert
    suspend fun insert(map: DBSkiMap)

    @Query("DELETE FROM DBSkiMap WHERE regionId = :regionId AND publicationCode = :publicationCode")
    suspend fun deleteRegionSkiMaps(regionId: Long, publicationCode: String)

    @Query("SELECT * FROM DBSkiMap WHERE publicationCode = :publicationCode AND regionId = :regionId")
    suspend fun getRegionSkiMaps(publicationCode: String, regionId: Long): List<DBSkiMap>

    /**
     * Because delete and inserts share one transaction, other readers see either the old maps or
     * the new ones, never the empty state in between.
     */
    @Transaction
    suspend fun updateRegionSkiMaps(publicationCode: String, regionId: Long, maps: List<DBSkiMap>) {
        deleteRegionSkiMaps(regionId, publicationCode)
        // Only position is rewritten, from 0 in list order. All other fields of each map are kept as
        // given.
        maps.forEachIndexed { i, map ->
            insert(map.copy(position = i))
        }
    }
}
