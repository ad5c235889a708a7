package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Cities are keyed per publication, so the same cityId may exist once for each publicationCode.
 * Deleting the region nulls the region columns rather than removing the city.
 */
/**
 * regionId is nullable because the SET_NULL delete rule writes null into it.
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
