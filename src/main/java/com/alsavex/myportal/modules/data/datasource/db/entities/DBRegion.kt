/*
 * Stores regions keyed by regionId within a publication code, each linked to a country from the
 * same publication.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Deleting a country deletes its regions. A region whose countryId is null passes the foreign key
 * check, because SQLite skips it when any child key column is null.
 */
@Entity(
    tableName = Table.REGION,
    primaryKeys = ["regionId", "publicationCode"],
    foreignKeys = [
        ForeignKey(
            entity = DBCountry::class,
            parentColumns = ["publicationCode", "countryId"],
            childColumns = ["publicationCode", "countryId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DBRegion(
    val regionId: Long,
    val publicationCode: String,
    val countryId: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val excursionInfo: String? = null
)
