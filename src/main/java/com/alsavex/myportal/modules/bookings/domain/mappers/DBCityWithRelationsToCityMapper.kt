/*
 * Builds a domain City from a stored city row, flattening its image rows to their URLs and
 * converting each expert tip with DBExpertTipToExpertTipMapper.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.City
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCityWithRelations
import com.welriria.core.classes.Mapper

class DBCityWithRelationsToCityMapper : Mapper<DBCityWithRelations, City>() {
    override fun map(value: DBCityWithRelations): City {
        // images and expertTips are used without null checks, so both lists must be present; the
        // order of their entries is kept.
        return City(
            cityId = value.city.cityId,
            publicationCode = value.city.publicationCode,
            regionId = value.city.regionId,
            name = value.city.name,
            description = value.city.description,
            imageUrls = value.images.map { image -> image.url },
            expertTipList = value.expertTips.map { expertTip ->
                DBExpertTipToExpertTipMapper().map(expertTip)
            }
        )
    }
}
