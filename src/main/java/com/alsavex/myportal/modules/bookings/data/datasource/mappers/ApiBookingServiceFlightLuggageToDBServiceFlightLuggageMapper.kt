/*
 * Turns API flight-luggage info into a luggage row plus the ids of the participants it applies to,
 * skipping entries that have no text.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingServiceFlightLuggage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggageWithParticipantIds
import com.welriria.core.classes.Mapper

class ApiBookingServiceFlightLuggageToDBServiceFlightLuggageMapper() :
    Mapper<ApiBookingServiceFlightLuggage, DBServiceFlightLuggageWithParticipantIds?>() {

    override fun map(value: ApiBookingServiceFlightLuggage): DBServiceFlightLuggageWithParticipantIds? {
        // Null or empty text gives null for the whole entry, so its participant ids are dropped
        // too. Otherwise flightServiceId is set to 0, and a missing participantIds list becomes an
        // empty list.
        return if (value.text.isNullOrEmpty()) null else DBServiceFlightLuggageWithParticipantIds(
            service = DBServiceFlightLuggage(
                flightServiceId = 0,
                text = value.text
            ),
            participantIds = value.participantIds ?: emptyList()
        )
    }
}
