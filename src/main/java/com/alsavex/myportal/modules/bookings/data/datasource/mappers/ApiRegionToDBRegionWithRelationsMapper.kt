/*
 * Builds a database region together with its images and expert tips from one API region, all keyed
 * by the same regionId and publication code. Images become rows ordered by their index in the API
 * list. Tips are delegated to the expert tip mapper in REGION mode. The three parts are returned
 * together so they can be stored as one unit.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiRegion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExpertTip
import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegionImage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegionWithRelations
import com.welriria.core.classes.Mapper

class ApiRegionToDBRegionWithRelationsMapper(
    private val publicationCode: String,
    private val countryId: Long?

) : Mapper<ApiRegion, DBRegionWithRelations>() {
    override fun map(value: ApiRegion): DBRegionWithRelations {
        // Stays empty when the API has no images.
        val imageList = mutableListOf<DBRegionImage>()
        // The list index becomes the position, so three URLs get positions 0, 1 and 2 in their
        // original order.
        value.images?.let { safeList ->
            safeList.forEachIndexed { index, list ->
                imageList += DBRegionImage(
                    regionId = value.regionId,
                    publicationCode = publicationCode,
                    url = list,
                    position = index
                )
            }
        }

        // A single REGION mapper is built once and reused for every tip of this region.
        val mappedExpertTips = with(
            ApiExpertTipToDBExpertTipMapper(
                value.regionId,
                DBExpertTipType.REGION,
                publicationCode
            )
        ) {
            mutableListOf<DBExpertTip>().apply {
                // A null tip list gives an empty list rather than null.
                value.expertTipList?.forEach {
                    add(map(it))
                }
            }
        }

        // The region row takes countryId from the constructor, not from the API value.
        val region = DBRegion(
            regionId = value.regionId,
            publicationCode = publicationCode,
            countryId = countryId,
            name = value.name,
            description = value.description,
            excursionInfo = value.excursionInfo
        )

        return DBRegionWithRelations(region, imageList, mappedExpertTips)
    }
}
