package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * No primary key is declared here; the unique index rejects a second row with the same
 * accommodationId and publicationCode pair.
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
