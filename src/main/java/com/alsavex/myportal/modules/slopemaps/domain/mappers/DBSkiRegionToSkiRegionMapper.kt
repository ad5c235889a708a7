/*
 * Turns a database ski region joined with its maps into the domain SkiRegion. Each map goes
 * through DBSkiMapToSkiMapMapper, and the stored slope, height, lift and nordic fields are renamed
 * to the domain names.
 */
package com.alsavex.myportal.modules.slopemaps.domain.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegionWithMaps
import com.alsavex.myportal.modules.slopemaps.domain.entities.SkiRegion
import com.welriria.core.classes.Mapper

class DBSkiRegionToSkiRegionMapper : Mapper<DBSkiRegionWithMaps, SkiRegion>() {

    override fun map(dbSkiRegion: DBSkiRegionWithMaps?): SkiRegion? {
        // A null joined row gives null here, and SkiRegionUseCase then passes that through
        // toSuccessOrNotFoundResult.
        return dbSkiRegion?.let {
            // The attached maps are converted first, so the finished collection can go straight
            // into the SkiRegion constructor.
            val skiMaps = DBSkiMapToSkiMapMapper().map(it.skiMaps)
            // Field names differ between the layers: nordicKm becomes countrySkiingKm and
            // liftsSurface becomes surfacelifts, so keep each pairing right when adding fields.
            SkiRegion(
                regionId = it.skiRegion.regionId,
                slopesBlackKm = it.skiRegion.blackSlopesKm,
                slopesRedKm = it.skiRegion.redSlopesKm,
                slopesBlueKm = it.skiRegion.blueSlopesKm,
                slopesGreenKm = it.skiRegion.greenSlopesKm,
                slopesBlackNr = it.skiRegion.blackSlopes,
                slopesRedNr = it.skiRegion.redSlopes,
                slopesBlueNr = it.skiRegion.blueSlopes,
                slopesGreenNr = it.skiRegion.greenSlopes,
                heightTop = it.skiRegion.maxHeightMeters,
                heightBottom = it.skiRegion.minHeightMeters,
                hasGlaciers = it.skiRegion.hasGlaciers,
                funparks = it.skiRegion.funparks,
                countrySkiingKm = it.skiRegion.nordicKm,
                surfacelifts = it.skiRegion.liftsSurface,
                chairlifts = it.skiRegion.liftsChair,
                gondolas = it.skiRegion.liftsGondolas,
                skiMaps = skiMaps,
            )
        }
    }
}
