/*
 * Converts a stored region and its image and expert tip relations into the domain Region.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.Region
import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegionWithRelations
import com.welriria.core.classes.Mapper

//region Internal classes

internal class DBRegionWithRelationsToRegionMapper : Mapper<DBRegionWithRelations, Region>() {

    //region Mapper functions

    override fun map(value: DBRegionWithRelations): Region {
        // One expert tip mapper is created here and reused for every tip below, not once per
        // element.
        val expertTipMapper = DBExpertTipToExpertTipMapper()
        // Images are reduced to their URLs and tips are mapped one by one, both in relation order;
        // empty lists give empty lists.
        return Region(
            value.region.regionId,
            value.region.countryId,
            value.region.publicationCode,
            value.region.name,
            value.region.description,
            value.region.excursionInfo,
            value.images.map { it.url },
            value.expertTips.map { expertTipMapper.map(it) })

    }

    //endregion

}

//endregion
