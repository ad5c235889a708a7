package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills images and expertTips by matching regionId to the embedded region's regionId; a region with
 * none gets empty lists, not null.
 */
class DBRegionWithRelations(
    @Embedded val region: DBRegion,

    @Relation(
        parentColumn = "regionId",
        entityColumn = "regionId"
    )
    val images: List<DBRegionImage>,

    @Relation(
        parentColumn = "regionId",
        entityColumn = "regionId"
    )
    val expertTips: List<DBExpertTip>
)
