package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * An empty facilityType is still part of the key, so each accommodation and publicationCode can
 * hold only one untyped facility.
 */
@Entity(
    tableName = "facilities",
    primaryKeys = ["accommodationId", "publicationCode", "facilityType"],
    foreignKeys = [
        ForeignKey(
            entity = DBAccommodation::class,
            parentColumns = arrayOf("accommodationId"),
            childColumns = arrayOf("accommodationId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["accommodationId", "publicationCode"])]
)
data class DBFacility(
    val accommodationId: Long,
    val publicationCode: String,
    val facilityType: String = "",
    val position: Int = 0,
    val description: String? = null
)
