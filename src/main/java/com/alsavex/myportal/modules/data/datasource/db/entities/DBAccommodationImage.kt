package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Keyed by accommodation, publication code and url, so each image url is stored once per
 * accommodation and publication.
 */
@Entity(
    tableName = Table.ACCOMMODATION_IMAGES,
    primaryKeys = ["accommodationId", "publicationCode", "url"]
)
data class DBAccommodationImage(
    val accommodationId: Long,
    val publicationCode: String,
    val url: String,
    val position: Int = 0
)
