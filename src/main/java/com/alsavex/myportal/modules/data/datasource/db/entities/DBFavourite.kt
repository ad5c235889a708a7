package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Keyed by the accommodationId and publicationCode pair, so a second row for the same pair
 * conflicts.
 */
@Entity(
    tableName = Table.FAVOURITES,
    primaryKeys = ["accommodationId", "publicationCode"]
)
data class DBFavourite(
    val accommodationId: Long,
    val publicationCode: String,
    val name: String,
    val url: String,
    val imageUrl: String?,
    val description: String?,
    val position: Int? = 0
)
