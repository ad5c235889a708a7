/*
 * Room data access for the images of a city within a publication, replaced as a whole so the
 * stored rows match the latest list.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCityImage

@Dao
interface CityImageDao {
    @Transaction
    suspend fun updateCityImages(cityImages: List<DBCityImage>, cityId: Long, publicationCode: String) {
        // Delete all city images for the publication in order to insert the new ones that have been provided
        deleteCityImages(cityId, publicationCode)

        // Each image is copied with the method's cityId and publicationCode, overriding what it
        // carried, so the rows match the earlier delete and later getCityImages; position keeps
        // the given order.
        cityImages.forEachIndexed { index, cityImage ->
            val cityImageValid: DBCityImage = cityImage.copy(
                cityId = cityId,
                publicationCode = publicationCode,
                position = index
            )
            insert(cityImageValid)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cityImage: DBCityImage): Long

    /**
     * No ORDER BY here, so callers that need the given order sort by position.
     */
    @Query("SELECT * FROM DBCityImage WHERE cityId = :cityId AND publicationCode = :publicationCode")
    suspend fun getCityImages(cityId: Long, publicationCode: String): List<DBCityImage>

    @Query("DELETE FROM DBCityImage WHERE cityId = :cityId AND publicationCode = :publicationCode")
    suspend fun deleteCityImages(cityId: Long, publicationCode: String)
}
