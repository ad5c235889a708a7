package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Cities are keyed per publication, so the same cityId may exist once for each publicationCode.
 * Deleting the region deletes its cities.
 */
/**
 * regionId is nullable; a city without one is not checked against Region.
 */
@Entity(
    tableName = Table.CITY,
    primaryKeys = ["cityId", "publicationCode"],
    foreignKeys = [
        ForeignKey(
            entity = DBRegion::class,
            parentColumns = ["regionId", "publicationCode"],
            childColumns = ["regionId", "publicationCode"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DBCity(
    val cityId: Long,
    val publicationCode: String,
    val regionId: Long?,
    val name: String,
    val description: String?
)
