/*
 * Combines optional country, region and city rows into one DestinationInfo by running each part
 * through its own relations mapper.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.DestinationInfo
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryAndDBRegionAndDBCity
import com.welriria.core.classes.Mapper

class DBCountryAndDBRegionAndDBCityToDestinationInfoMapper : Mapper<DBCountryAndDBRegionAndDBCity, DestinationInfo>() {
    override fun map(value: DBCountryAndDBRegionAndDBCity): DestinationInfo {
        // Each level is mapped only when present. A missing country, region or city becomes null
        // without affecting the other two, so a destination known only by its city still maps.
        val country = value.country?.let(DBCountryWithRelationsToCountryMapper()::map)
        val region = value.region?.let(DBRegionWithRelationsToRegionMapper()::map)
        val city = value.city?.let(DBCityWithRelationsToCityMapper()::map)
        return DestinationInfo(
            country = country,
            region = region,
            city = city
        )
    }
}
