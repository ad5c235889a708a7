/*
 * Builds a domain Country from a stored country row, reducing each image row to its URL and
 * converting every expert tip through DBExpertTipToExpertTipMapper.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.Country
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryWithRelations
import com.welriria.core.classes.Mapper

class DBCountryWithRelationsToCountryMapper : Mapper<DBCountryWithRelations, Country>() {
    override fun map(value: DBCountryWithRelations): Country {
        // Unlike City there is no regionId. images and expertTips are read without null checks and
        // keep their stored order.
        return Country(
            countryId = value.country.countryId,
            publicationCode = value.country.publicationCode,
            name = value.country.name,
            description = value.country.description,
            imageUrls = value.images.map { image -> image.url },
            expertTipList = value.expertTips.map { expertTip ->
                DBExpertTipToExpertTipMapper().map(expertTip)
            }
        )
    }
}
