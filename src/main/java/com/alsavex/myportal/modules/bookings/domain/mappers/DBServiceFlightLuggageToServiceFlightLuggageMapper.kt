/*
 * Wraps a stored flight luggage row into ServiceFlightLuggage, keeping its text and converting its
 * participants with the shared participant mapper.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlightLuggage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggageWithParticipants
import com.welriria.core.classes.Mapper

//region internal classes

internal class DBServiceFlightLuggageToServiceFlightLuggageMapper : Mapper<DBServiceFlightLuggageWithParticipants, ServiceFlightLuggage>() {

    //region Mapper functions

    override fun map(value: DBServiceFlightLuggageWithParticipants): ServiceFlightLuggage {
        // The text passes through as is, and a new participant mapper is created on every call.
        return ServiceFlightLuggage(
            value.service.text,
            DBParticipantWithPhonesToParticipantMapper().map(value.participants)
        )
    }

    //endregion

}

//endregion
