/*
 * Keeps an ordered image gallery per accommodation and publication code. Reads sort rows by
 * position, and the transactional update rewrites the whole gallery: it deletes the old rows, then
 * inserts the new list with positions numbered from zero, so the read order matches the order
 * passed to the update.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationImage

@Dao
interface AccommodationImageDao {

    @Query(
        """
        SELECT * FROM AccommodationImages 
          WHERE accommodationId = :accommodationId
          AND publicationCode = :publicationCode
        ORDER BY position
        """
    )
    suspend fun getAccommodationImages(
        accommodationId: Long,
        publicationCode: String
    ): List<DBAccommodationImage>

    @Query(
        """
        DELETE FROM AccommodationImages
            WHERE accommodationId = :accommodationId
            AND publicationCode = :publicationCode
        """
    )
    suspend fun deleteAccommodationImages(accommodationId: Long, publicationCode: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(image: DBAccommodationImage): Long

    // Replaces the stored images, skipping duplicate URLs and keeping the list order as position
    @Transaction
    suspend fun updateAccommodationImages(
        accommodationId: Long,
        publicationCode: String,
        images: List<DBAccommodationImage>
    ) {
        deleteAccommodationImages(accommodationId, publicationCode)
        // When a URL repeats, distinctBy keeps its first occurrence and drops the later ones
        // before numbering, so images a, b, a, c are stored as a at 0, b at 1, c at 2.
        images.distinctBy { it.url }.forEachIndexed { index, image ->
            insert(image.copy( accommodationId = accommodationId, publicationCode = publicationCode, position = index))
        }
    }
}
