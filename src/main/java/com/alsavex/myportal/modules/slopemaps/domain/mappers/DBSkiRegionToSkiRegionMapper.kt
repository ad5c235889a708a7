package com.alsavex.myportal.modules.slopemaps.domain.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegionWithMaps
import com.alsavex.myportal.modules.slopemaps.domain.entities.SkiRegion
import com.welriria.core.classes.Mapper

class DBSkiRegionToSkiRegionMapper : Mapper<DBSkiRegionWithMaps, SkiRegion>() {

    override fun map(dbSkiRegion: DBSkiRegionWithMaps?): SkiRegion? {
        return dbSkiRegion?.let {
            // Uses the list overload of the base Mapper to convert every attached ski map in one
            // call.
            val skiMaps = DBSkiMapToSkiMapMapper().map(it.skiMaps)
            SkiRegion(
                regionId = it.skiRegion.regionId,
                blackSlopesKm = it.skiRegion.blackSlopesKm,
                redSlopesKm = it.skiRegion.redSlopesKm,
                blueSlopesKm = it.skiRegion.blueSlopesKm,
                greenSlopesKm = it.skiRegion.greenSlopesKm,
                blackSlopesPercentage = it.skiRegion.blackSlopes,
                redSlopesPercentage = it.skiRegion.redSlopes,
                blueSlopesPercentage = it.skiRegion.blueSlopes,
                greenSlopesPercentage = it.skiRegion.greenSlopes,
                maxHeightMeters = it.skiRegion.maxHeightMeters,
                minHeightMeters = it.skiRegion.minHeightMeters,
                hasGlaciers = it.skiRegion.hasGlaciers,
                funparks = it.skiRegion.funparks,
                nordicKm = it.skiRegion.nordicKm,
                liftsSurface = it.skiRegion.liftsSurface,
                liftsChair = it.skiRegion.liftsChair,
                liftsGondolas = it.skiRegion.liftsGondolas,
                skiMaps = skiMaps,
            )
        }
    }
}
