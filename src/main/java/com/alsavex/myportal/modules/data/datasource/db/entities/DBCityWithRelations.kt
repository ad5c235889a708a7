/*
 * Room loads a city with the image and expert-tip rows whose cityId equals the city's cityId,
 * filling both lists.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Relation

class DBCityWithRelations(
    @Embedded val city: DBCity,
    @Relation(
        entity = DBCityImage::class,
        parentColumn = "cityId",
        entityColumn = "cityId"
    )
    val images: List<DBCityImage>,
    @Relation(
        entity = DBExpertTip::class,
        parentColumn = "cityId",
        entityColumn = "cityId"
    )
    val expertTips: List<DBExpertTip>
)
