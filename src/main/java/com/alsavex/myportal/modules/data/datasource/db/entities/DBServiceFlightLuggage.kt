package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a DBServiceFlight row also deletes the luggage rows whose serviceId matches that
 * flight's serviceId.
 */
@Entity(
    tableName = "serviceFlightLuggage",
    foreignKeys = [
        ForeignKey(
            parentColumns = ["serviceId"],
            childColumns = ["serviceId"],
            entity = DBServiceFlight::class,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DBServiceFlightLuggage(
    @PrimaryKey(true)
    val serviceId: Long = 0,
    val flightServiceId: Long,
    val text: String
)
