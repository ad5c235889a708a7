/*
 * Saves and loads a ski region together with its maps through the app's Room database, keyed by
 * publication code and region id.
 */
package com.alsavex.myportal.modules.slopemaps.data.datasource.db

import android.content.Context

import androidx.room.withTransaction

import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegionWithMaps

class SlopeMapsDataManager(private val context: Context) {

    private val database = MyPortalDatabase.getInstance(context)

    suspend fun saveSkiRegion(publicationCode: String, regionWithMaps: DBSkiRegionWithMaps) {
        val skiRegion = regionWithMaps.skiRegion
        val skiMaps = regionWithMaps.skiMaps
        // Runs both writes in one transaction, so a failing map update also rolls back the region
        // insert.
        database.withTransaction {
            database.skiRegionDao().insert(skiRegion)
            database.skiMapDao()
                .updateRegionSkiMaps(publicationCode, skiRegion.regionId, skiMaps)
        }
    }

    suspend fun getSkiRegion(publicationCode: String, regionId: Long): DBSkiRegionWithMaps? {
        val region = database.skiRegionDao().getSkiRegion(publicationCode, regionId)
        val maps = database.skiMapDao().getRegionSkiMaps(publicationCode, regionId)
        // Returns null when no region row exists, even if map rows for that id are found.
        return region?.let { DBSkiRegionWithMaps(it, maps) }
    }
}
