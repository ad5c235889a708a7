package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFacility

@Dao
interface FacilityDao {

    @Insert
    suspend fun insert(facility: DBFacility)

    @Query("SELECT * FROM database_facility WHERE accommodation_id=:accommodationId AND publication_code=:publicationCode")
    suspend fun getAccommodationFacilities(accommodationId: Long, publicationCode: String): List<DBFacility>

    @Query("DELETE FROM database_facility WHERE accommodation_id=:accommodationId AND publication_code=:publicationCode")
    suspend fun deleteAccommodationFacilities(accommodationId: Long, publicationCode: String)

    /**
     * Runs the delete and the inserts in one transaction, so a failure part-way leaves the
     * previous facilities in place. An empty list removes every facility for this accommodation
     * and publication.
     */
    @Transaction
    suspend fun updateFacilities(facilities: List<DBFacility>, accommodationId: Long, publicationCode: String) {
        deleteAccommodationFacilities(accommodationId, publicationCode)
        // The list index becomes position, so the input order is kept: the first facility is
        // stored with 0. The accommodation id and publication code come from the arguments.
        facilities.forEachIndexed { index, facility ->
            insert(facility.copy(accommodationId = accommodationId, publicationCode = publicationCode,
                position = index))
        }
    }

}
