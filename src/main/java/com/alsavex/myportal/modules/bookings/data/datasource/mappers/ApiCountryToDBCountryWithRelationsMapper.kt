/*
 * Builds a country row plus its image and expert tip rows from an API country, and keys each row
 * by the country id and the publication code the mapper was created with. Unlike the city mapper
 * it takes no region id. Expert tips are converted by a tip mapper set to the COUNTRY type with
 * this country's id, so each tip row refers back to this country. A null tip list yields no tips.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiCountry
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountry
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryImage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExpertTip
import com.welriria.core.classes.Mapper

class ApiCountryToDBCountryWithRelationsMapper(
    private val publicationCode: String,
) : Mapper<ApiCountry, DBCountryWithRelations>() {

    /**
     * Image order is kept in position, counting from 0, and a null image list gives an empty
     * list.
     */
    override fun map(value: ApiCountry): DBCountryWithRelations {
        // Named arguments tie the country, images and expertTips to their slots. Each image gets
        // its url and its position from mapIndexed.
        return DBCountryWithRelations(
            country = DBCountry(
                countryId = value.countryId,
                publicationCode = publicationCode,
                name = value.name,
                description = value.description
            ),
            images = value.images?.mapIndexed { index, url ->
                DBCountryImage(
                    countryId = value.countryId,
                    publicationCode = publicationCode,
                    url = url,
                    position = index
                )
            } ?: emptyList(),
            expertTips = value.expertTipList?.let { expertTipList ->
                val mapper = ApiExpertTipToDBExpertTipMapper(
                    typeId = value.countryId,
                    type = DBExpertTipType.COUNTRY,
                    typePublicationCode = publicationCode
                )
                // Each API tip becomes one tip row in the same order, all through the single
                // mapper built above. Results are added without filtering, which works because the
                // DBExpertTip list only accepts non-null results from the tip mapper.
                mutableListOf<DBExpertTip>().apply {
                    for (expertTip in expertTipList) {
                        add(mapper.map(expertTip))
                    }
                }
            } ?: emptyList()
        )
    }
}
