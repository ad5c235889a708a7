/*
 * Holds a city's image URLs, keyed by city, publication and URL so one URL appears once per city
 * and publication; deleting the parent city row deletes its images.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import com.alsavex.myportal.modules.data.datasource.db.Table

@Entity(
    tableName = Table.CITY_IMAGE,
    primaryKeys = ["cityId", "publicationCode", "url"],
    foreignKeys = [
        ForeignKey(
            entity = DBCity::class,
            parentColumns = ["cityId", "publicationCode"],
            childColumns = ["cityId", "publicationCode"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * position is a plain column outside the key, so two images of one city may hold the same
 * position.
 */
data class DBCityImage(
    val cityId: Long,
    val publicationCode: String,
    val url: String,
    val position: Int
)
