package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Deleting an accommodation row also deletes its images; the index on the key pair keeps that
 * cascade and child lookups from scanning the whole table.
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
