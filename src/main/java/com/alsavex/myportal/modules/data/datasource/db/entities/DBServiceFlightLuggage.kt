package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Luggage rows point at their flight through flightServiceId; no foreign key removes them with
 * the flight.
 */
@Entity(
    tableName = Table.BOOKING_SERVICE_FLIGHT_LUGGAGE
)
data class DBServiceFlightLuggage(
    @PrimaryKey(autoGenerate = true)
    val serviceId: Long = 0,
    val flightServiceId: Long,
    val text: String
)
