package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Cities are keyed per publication, so the same cityId may exist once for each publicationCode.
 * Deleting the region nulls the region columns rather than removing the city.
 */
@Entity(
    tableName = "city",
    primaryKeys = ["cityId", "publicationCode"],
    foreignKeys = [
        ForeignKey(
            entity = DBRegion::class,
            parentColumns = ["regionId", "publicationCode"],
            childColumns = ["regionId", "publicationCode"],
            onDelete = ForeignKey.SET_NULL
        )
    ]
)
/**
 * regionId is nullable because the SET_NULL delete rule writes null into it.
 */
data class DBCity(
    val cityId: Long,
    val publicationCode: String,
    val regionId: Long?,
    val name: String,
    val description: String?
)
