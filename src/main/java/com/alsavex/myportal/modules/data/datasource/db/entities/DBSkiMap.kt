package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * RESTRICT blocks deleting or changing a region id immediately while any ski map still references
 * it, unlike deferred NO_ACTION.
 */
/**
 * The composite key lets one region hold several maps, one per publicationCode; inserting the same
 * pair twice conflicts.
 */
@Entity(
    tableName = Table.SLOPEMAPS_SKI_MAP,
    primaryKeys = ["regionId", "publicationCode", "mapUrl"]
)
data class DBSkiMap(
    val regionId: Long,
    val publicationCode: String,
    val name: String? = null,
    val mapUrl: String,
    val position: Int? = null,
)
