/*
 * Declares the suspend batch insert that Room implements to store the metadata rows of search
 * filter options in one call.
 */
package com.welriria.packages.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionMetadata

@Dao
interface SearchFilterOptionMetadataDao {

    /**
     * Each row's filterId must already hold the id of a stored option.
     */
    @Insert
    suspend fun insertAll(metadata: List<DBSearchFilterOptionMetadata>)
}
