/*
 * Stores the image URLs of one country in one publication, each with a position.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Each URL appears once per country and publication, and deleting the matching DBCountry row also
 * deletes its images.
 */
@Entity(
    tableName = Table.COUNTRY_IMAGE,
    primaryKeys = ["countryId", "publicationCode", "url"],
    foreignKeys = [
        ForeignKey(
            entity = DBCountry::class,
            parentColumns = ["countryId", "publicationCode"],
            childColumns = ["countryId", "publicationCode"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DBCountryImage(
    val countryId: Long,
    val publicationCode: String,
    val url: String,
    val position: Int
)
