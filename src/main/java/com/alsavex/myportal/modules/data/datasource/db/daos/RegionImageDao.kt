/*
 * Room access to the ordered image list of one region, keyed by regionId and publicationCode.
 * updateRegionImages replaces that list as a whole: it deletes every stored image of the key, then
 * inserts the given images one by one, so afterward the stored set matches the given list.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegionImage

@Dao
interface RegionImageDao {
    @Insert
    suspend fun insert(regionImage: DBRegionImage): Long

    @Query("DELETE FROM DBRegionImage WHERE regionId = :regionId AND publicationCode = :publicationCode")
    suspend fun deleteRegionImages(regionId: Long, publicationCode: String)

    @Query("SELECT * FROM DBRegionImage WHERE regionId = :regionId AND publicationCode = :publicationCode")
    suspend fun getRegionImages(regionId: Long, publicationCode: String): List<DBRegionImage>

    @Transaction
    suspend fun updateRegionImages(regionImages: List<DBRegionImage>, regionId: Long, publicationCode: String) {
        // Deleting first means an empty list leaves the region with no images.
        deleteRegionImages(regionId, publicationCode)
        // The copy overrides the caller's region keys and renumbers position from 0 in list order.
        // For example, three images get positions 0, 1, 2.
        regionImages.forEachIndexed { i, regionImage ->
            insert(regionImage.copy(
                regionId = regionId,
                publicationCode = publicationCode,
                position = i
            ))
        }
    }
}
