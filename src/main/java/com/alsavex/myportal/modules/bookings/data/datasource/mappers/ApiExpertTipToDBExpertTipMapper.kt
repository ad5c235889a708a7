/*
 * Converts an API expert tip into a database row attached to a region, city or country. The
 * constructor fixes which of the three it is, the id of that place and the publication code. So
 * one instance maps every tip of a single place. Region mapping uses this class with the REGION
 * type for each tip in a region's list.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiExpertTip
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExpertTip
import com.welriria.core.classes.Mapper

/**
 * typeId is stored in whichever id field the type selects, so it must be an id of that kind of
 * place.
 */
class ApiExpertTipToDBExpertTipMapper(
    private val typeId: Long,
    private val type: DBExpertTipType,
    private val typePublicationCode: String

) : Mapper<ApiExpertTip, DBExpertTip>() {

    override fun map(value: ApiExpertTip): DBExpertTip {
        // Each branch sets exactly one of regionId, cityId or countryId and leaves the other two
        // to the row's defaults. The when is used as a value and has no else, so a new enum
        // constant will not compile until it gets a branch here.
        return when (type) {
            DBExpertTipType.REGION -> {
                DBExpertTip(
                    orderId = value.orderId,
                    regionId = typeId,
                    publicationCode = typePublicationCode,
                    description = value.description,
                    image = value.image,
                    authorPicture = value.authorPicture,
                    authorName = value.authorName
                )
            }

            // Same content fields as the region branch, but the id goes into cityId.
            DBExpertTipType.CITY -> {
                DBExpertTip(
                    orderId = value.orderId,
                    cityId = typeId,
                    publicationCode = typePublicationCode,
                    description = value.description,
                    image = value.image,
                    authorPicture = value.authorPicture,
                    authorName = value.authorName
                )
            }

            // Same content fields again, with the id stored in countryId.
            DBExpertTipType.COUNTRY -> {
                DBExpertTip(
                    orderId = value.orderId,
                    countryId = typeId,
                    publicationCode = typePublicationCode,
                    description = value.description,
                    image = value.image,
                    authorPicture = value.authorPicture,
                    authorName = value.authorName
                )
            }
        }
    }
}
