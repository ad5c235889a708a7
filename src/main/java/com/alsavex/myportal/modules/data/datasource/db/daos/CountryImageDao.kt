/*
 * Room DAO storing country images per country id and publication code. updateCountryImages
 * replaces the whole set for one key by deleting the stored images, then inserting each given
 * image with its key and list position overwritten.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryImage

@Dao
interface CountryImageDao {

    @Insert
    suspend fun insert(countryImage: DBCountryImage): Long

    @Query("DELETE from database_country_image WHERE country_image_country_id=:countryId AND country_image_publication_code=:publicationCode")
    suspend fun deleteCountryImages(countryId: Long, publicationCode: String)

    @Query("SELECT * FROM database_country_image WHERE country_image_country_id=:countryId AND country_image_publication_code=:publicationCode")
    suspend fun getCountryImages(countryId: Long, publicationCode: String): List<DBCountryImage>


    /**
     * The delete and all inserts run as one transaction, so an exception in any insert rolls back
     * to the previous images.
     */
    @Transaction
    suspend fun updateCountryImages(countryImages: List<DBCountryImage>, countryId: Long, publicationCode: String) {
        deleteCountryImages(countryId, publicationCode)
        // The index becomes position: three images are stored with positions 0, 1 and 2.
        countryImages.forEachIndexed { index, countryImage ->
            insert(
                countryImage.copy(
                    countryId = countryId,
                    publicationCode = publicationCode,
                    position = index
                )
            )
        }
    }

}
