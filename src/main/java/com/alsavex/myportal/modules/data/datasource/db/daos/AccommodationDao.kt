/*
 * Room access to single accommodation rows keyed by accommodationId and publicationCode: a read, a
 * delete, and a replace-on-conflict insert that the transactional method chains into an upsert.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodation

@Dao
interface AccommodationDao {

    @Query(
        """
        SELECT * FROM Accommodations
            WHERE accommodationId = :accommodationId
            AND publicationCode = :publicationCode
        """
    )
    suspend fun getAccommodation(accommodationId: Long, publicationCode: String): DBAccommodation

    @Query(
        """
            DELETE FROM Accommodations 
            WHERE accommodationId = :accommodationId
            AND publicationCode = :publicationCode
        """
    )
    suspend fun deleteAccommodation(accommodationId: Long, publicationCode: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(accommodation: DBAccommodation)

    @Transaction
    suspend fun insertOrUpdateAccommodation(accommodation: DBAccommodation) {
        // Deleting by the key pair first clears any stored row for this accommodation;
        // @Transaction keeps the delete and the insert together, so the row is never seen missing
        // between them.
        deleteAccommodation(accommodation.accommodationId, accommodation.publicationCode)
        insert(accommodation)
    }
}
