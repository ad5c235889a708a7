package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * RESTRICT blocks deleting or changing a region id immediately while any ski map still references
 * it, unlike deferred NO_ACTION.
 */
@Entity(
    tableName = "DBSkiMap",
    foreignKeys = [
        ForeignKey(
            entity = DBRegion::class,
            parentColumns = ["id"],
            childColumns = ["regionId"],
            onDelete = ForeignKey.RESTRICT,
            onUpdate = ForeignKey.RESTRICT
        )
    ],
    primaryKeys = ["regionId", "publicationCode"]
)
/**
 * The composite key lets one region hold several maps, one per publicationCode; inserting the same
 * pair twice conflicts.
 */
data class DBSkiMap(
    val regionId: Long,
    val publicationCode: String,
    val name: String? = null,
    val mapUrl: String,
    val position: Int? = null,
)
