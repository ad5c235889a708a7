package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a region row also deletes its images through the cascade. The composite key lets the
 * same url appear once per region and publication code, so a duplicate insert conflicts.
 */
@Entity(
    tableName = "region_images",
    primaryKeys = ["regionId", "publicationCode", "url"],
    foreignKeys = [
        ForeignKey(
            entity = DBRegion::class,
            parentColumns = ["id"],
            childColumns = ["regionId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["regionId"]),
        Index(value = ["publicationCode", "regionId"])
    ]
)
data class DBRegionImage(
    val regionId: Long,
    val publicationCode: String,
    val url: String,
    val position: Int
)
