package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * The composite key lets one region hold several maps, one per map url and publicationCode;
 * inserting the same key twice conflicts.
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
