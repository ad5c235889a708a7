/*
 * Stores one image URL per row for a region, tied to the DBRegion row with the same regionId and
 * publicationCode, so Room deletes the images when that region row is deleted.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import com.alsavex.myportal.modules.data.datasource.db.Table

@Entity(
    tableName = Table.REGION_IMAGE,
    primaryKeys = ["regionId", "publicationCode", "url"],
    foreignKeys = [
        ForeignKey(
            entity = DBRegion::class,
            parentColumns = ["regionId", "publicationCode"],
            childColumns = ["regionId", "publicationCode"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DBRegionImage(
    val regionId: Long,
    val publicationCode: String,
    val url: String,
    val position: Int
)
