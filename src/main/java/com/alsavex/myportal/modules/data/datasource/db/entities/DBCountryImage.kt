package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a country row with the same countryId and publicationCode also deletes its images; url
 * in the key allows one row per distinct image.
 */
@Entity(
    tableName = "country_images",
    primaryKeys = ["countryId", "publicationCode", "url"],
    foreignKeys = [
        ForeignKey(
            entity = DBCountry::class,
            parentColumns = arrayOf("countryId", "publicationCode"),
            childColumns = arrayOf("countryId", "publicationCode"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["countryId", "publicationCode"])]
)
/**
 * Position keeps the image order, because the table key gives none.
 */
data class DBCountryImage(
    val countryId: Long,
    val publicationCode: String,
    val url: String,
    val position: Int
)
