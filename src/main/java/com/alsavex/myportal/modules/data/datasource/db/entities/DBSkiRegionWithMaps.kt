/*
 * Room query result pairing a ski region row with every DBSkiMap matched on regionId alone,
 * ignoring publicationCode.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Relation

data class DBSkiRegionWithMaps(
    @Embedded val skiRegion: DBSkiRegion,
    @Relation(
        parentColumn = "regionId",
        entityColumn = "regionId",
    ) val skiMaps: List<DBSkiMap>,
)
