/*
 * Builds the domain ServiceFlight from a stored flight service row, its participants and its
 * luggage rows. Local time strings are parsed into Date values, participants and each luggage
 * entry go through their own mappers, and the remaining columns pass through unchanged.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightWithParticipants
import com.welriria.core.classes.Mapper
import java.text.SimpleDateFormat

//region internal classes

class DBServiceFlightToServiceFlightMapper : Mapper<DBServiceFlightWithParticipants, ServiceFlight>() {

    //region Mapper functions

    override fun map(value: DBServiceFlightWithParticipants): ServiceFlight {
        // Parsing uses the JVM default time zone because the pattern has no zone field. A non-null
        // time that does not match throws ParseException, while null stays null. A new formatter
        // per call keeps SimpleDateFormat from being shared across threads.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // The parameter after serviceType keeps its default value
        return ServiceFlight(
            value.service.bookingNumber,
            value.service.code,
            value.service.name,
            value.service.typeDescription,
            value.service.serviceType,
            serviceLevel = value.service.serviceLevel,
            startDate = value.service.startDate,
            endDate = value.service.endDate,
            flightDirection = value.service.flightDirection,
            flightNumber = value.service.flightNumber,
            departureAirportCode = value.service.departureAirportCode,
            departureAirportName = value.service.departureAirportName,
            departureLocalTime = value.service.departureLocalTime?.let { dateFormat.parse(it) },
            arrivalAirportCode = value.service.arrivalAirportCode,
            arrivalAirportName = value.service.arrivalAirportName,
            arrivalLocalTime = value.service.arrivalLocalTime?.let { dateFormat.parse(it) },
            isExternal = value.service.isExternal,
            isInformationAvailable = value.service.isInformationAvailable,
            handLuggageWeight = value.service.handLuggageWeight,
            checkingLuggageWeight = value.service.checkingLuggageWeight,
            hasToShowHandLuggageWeight = value.service.hasToShowHandLuggageWeight,
            hasToShowCheckInLuggageWeight = value.service.hasToShowCheckInLuggageWeight,
            participants = DBParticipantWithPhonesToParticipantMapper().map(value.participants),
            luggage = value.luggage.map { DBServiceFlightLuggageToServiceFlightLuggageMapper().map(it) },
            remarks = value.service.remarks,
            supplierReservationNumber = value.service.supplierReservationNumber
        )
    }

    //endregion

}

//endregion
