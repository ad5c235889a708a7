package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting an accommodation row also deletes its images; the index on the key pair keeps that
 * cascade and child lookups from scanning the whole table.
 */
@Entity(
    tableName = "accommodation_images",
    foreignKeys = [
        ForeignKey(
            entity = DBAccommodation::class,
            parentColumns = ["accommodationId", "publicationCode"],
            childColumns = ["accommodationId", "publicationCode"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["accommodationId", "publicationCode"])]
)
data class DBAccommodationImage(
    val accommodationId: Long,
    val publicationCode: String,
    @PrimaryKey val url: String,
    val position: Int = 0
)
