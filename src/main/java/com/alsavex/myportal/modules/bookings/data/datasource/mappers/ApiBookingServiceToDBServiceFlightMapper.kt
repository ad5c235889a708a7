/*
 * Maps one API booking service into a flight row, its participant ids and its luggage rows, all
 * keyed to the constructor's booking number. Luggage goes through a nested luggage mapper, and any
 * item that mapper turns into null is dropped here. A service with no service type is returned as
 * null.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingService
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlight
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightWithParticipantIds
import com.welriria.core.classes.Mapper

class ApiBookingServiceToDBServiceFlightMapper(val bookingNumber: Long) :
    Mapper<ApiBookingService, DBServiceFlightWithParticipantIds?>() {

    /**
     * Some API names differ from the row's names: direction becomes flightDirection and
     * checkInLuggageWeight becomes checkingLuggageWeight. Every other field is copied unchanged.
     */
    override fun map(value: ApiBookingService): DBServiceFlightWithParticipantIds? {
        return value.serviceType?.let {
            DBServiceFlightWithParticipantIds(
                service = DBServiceFlight(
                    bookingNumber = bookingNumber,
                    serviceType = it,
                    code = value.code,
                    endDate = value.endDate,
                    name = value.name,
                    serviceLevel = value.serviceLevel,
                    startDate = value.startDate,
                    typeDescription = value.typeDescription,
                    flightDirection = value.direction,
                    flightNumber = value.flightNumber,
                    departureAirportName = value.departureAirportName,
                    departureAirportCode = value.departureAirportCode,
                    departureLocalTime = value.departureLocalTime,
                    arrivalAirportName = value.arrivalAirportName,
                    arrivalAirportCode = value.arrivalAirportCode,
                    arrivalLocalTime = value.arrivalLocalTime,
                    isExternal = value.isExternal,
                    isInformationAvailable = value.isInformationAvailable,
                    handLuggageWeight = value.handLuggageWeight,
                    checkingLuggageWeight = value.checkInLuggageWeight,
                    hasToShowHandLuggageWeight = value.hasToShowHandLuggageWeight,
                    hasToShowCheckInLuggageWeight = value.hasToShowCheckInLuggageWeight,
                    remarks = value.remarks,
                    supplierReservationNumber = value.supplierReservationNumber
                ),
                participantIds = value.participantIds ?: listOf(),
                luggage = value.luggage?.let {
                    // A new luggage mapper is made on each call and is given the whole luggage
                    // collection at once, and its null results are removed. A null luggage field
                    // gives an empty list, so the luggage list is never null.
                    ApiBookingServiceFlightLuggageToDBServiceFlightLuggageMapper().map(it)
                        .filterNotNull()
                } ?: emptyList()
            )
        }
    }
}
