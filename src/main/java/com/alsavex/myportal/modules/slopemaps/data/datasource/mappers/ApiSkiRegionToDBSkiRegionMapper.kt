/*
 * Converts an API ski region into a database region paired with its maps, stamping each with the
 * publication code passed at construction. Slope, lift, height and park fields are copied across
 * one to one, while the maps go through the ski map mapper built for the same region id.
 */
package com.alsavex.myportal.modules.slopemaps.data.datasource.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegionWithMaps
import com.alsavex.myportal.modules.slopemaps.data.datasource.api.entities.ApiSkiRegion
import com.welriria.core.classes.Mapper

class ApiSkiRegionToDBSkiRegionMapper(
    private val publicationCode: String
) : Mapper<ApiSkiRegion, DBSkiRegionWithMaps>() {

    override fun map(value: ApiSkiRegion?): DBSkiRegionWithMaps? {
        // A null region or a missing region id yields null, because both the region row and its
        // maps are keyed by that id.
        return value?.regionId?.let { regionId ->
            val region = DBSkiRegion(
                regionId = regionId,
                publicationCode = publicationCode,
                blueSlopesKm = value.blueSlopesKm,
                greenSlopesKm = value.greenSlopesKm,
                redSlopesKm = value.redSlopesKm,
                blackSlopesKm = value.blackSlopesKm,
                blueSlopes = value.numOfBlueSlopes,
                greenSlopes = value.numOfGreenSlopes,
                redSlopes = value.numOfRedSlopes,
                blackSlopes = value.numOfBlackSlopes,
                minHeightMeters = value.minHeightMeters,
                maxHeightMeters = value.maxHeightMeters,
                liftsSurface = value.surfaceLifts,
                liftsChair = value.chairlifts,
                liftsGondolas = value.gondolas,
                nordicKm = value.nordicKm,
                hasGlaciers = value.hasGlaciers,
                funparks = value.funparks
            )
            // When the API sends no map list, an empty list is stored rather than null.
            val skiMaps = value.skiMaps?.let { ApiSkiMapToDBSkiMapMapper(publicationCode, regionId).map(it)!! } ?: listOf()
            DBSkiRegionWithMaps(region, skiMaps)
        }
    }
}
