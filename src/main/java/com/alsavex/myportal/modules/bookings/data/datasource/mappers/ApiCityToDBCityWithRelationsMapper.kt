/*
 * Turns an API city into a city row with its image rows and expert tip rows. Every row is keyed by
 * the city id and the publication code given to the constructor, and the optional region id is
 * stored on the city. Expert tips go through a tip mapper set up for the CITY type with this
 * city's id, so each tip points back at this city. A null tip list becomes an empty list.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiCity
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCity
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCityImage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCityWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExpertTip
import com.welriria.core.classes.Mapper

class ApiCityToDBCityWithRelationsMapper(
    private val publicationCode: String,
    private val regionId: Long?
) :
    Mapper<ApiCity, DBCityWithRelations>() {

    /**
     * Images keep their API order through position: the first url gets 0, the second 1. A null
     * image list gives no images.
     */
    override fun map(value: ApiCity): DBCityWithRelations {
        // The three constructor arguments are passed by position: the city first, then the images,
        // then the expert tips.
        return DBCityWithRelations(
            DBCity(
                cityId = value.cityId,
                publicationCode = publicationCode,
                regionId = regionId,
                name = value.name,
                description = value.description
            ),
            value.images?.mapIndexed { index, item ->
                DBCityImage(
                    cityId = value.cityId,
                    publicationCode = publicationCode,
                    url = item,
                    position = index
                )
            } ?: emptyList(),
            value.expertTipList?.let { expertTipList ->
                val mapper = ApiExpertTipToDBExpertTipMapper(
                    typeId = value.cityId,
                    type = DBExpertTipType.CITY,
                    typePublicationCode = publicationCode
                )
                // One tip mapper, built once per call, serves every tip of the city. The loop maps
                // tips in API order and yields exactly one tip row per API tip, with nothing
                // filtered or merged.
                mutableListOf<DBExpertTip>().apply {
                    for (expertTip in expertTipList) {
                        add(mapper.map(expertTip))
                    }
                }
            } ?: emptyList()
        )
    }
}
