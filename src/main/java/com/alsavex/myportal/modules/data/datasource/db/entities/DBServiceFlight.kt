/*
 * Room entity holding one flight service of a booking per row, with flight, airport,
 * luggage-weight and display-flag columns. Rows are linked to their booking only by the
 * bookingNumber value, and luggage rows point back to a flight through its serviceId.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

/**
 * No foreign keys or indices are declared, so Room does not check that bookingNumber exists.
 */
@Entity(
    tableName = Table.BOOKING_SERVICE_FLIGHT
)
/**
 * Leaving serviceId at 0 lets Room assign a new id on insert; the Date columns need a Room type
 * converter to be stored.
 */
data class DBServiceFlight(
    @PrimaryKey(autoGenerate = true)
    val serviceId: Long = 0,
    val bookingNumber: Long,
    val serviceType: String,
    val code: String? = null,
    val name: String? = null,
    val typeDescription: String? = null,
    val serviceLevel: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val position: Int? = null,
    val flightDirection: String? = null,
    val flightNumber: String? = null,
    val departureAirportCode: String? = null,
    val departureAirportName: String? = null,
    val departureLocalTime: String? = null,
    val arrivalAirportCode: String? = null,
    val arrivalAirportName: String? = null,
    val arrivalLocalTime: String? = null,
    val isExternal: Boolean = false,
    val isInformationAvailable: Boolean = false,
    val handLuggageWeight: Int? = null,
    val checkingLuggageWeight: Int? = null,
    val hasToShowHandLuggageWeight: Boolean = false,
    val hasToShowCheckInLuggageWeight: Boolean = false,
    val remarks: String? = null,
    val supplierReservationNumber: String? = null
)
