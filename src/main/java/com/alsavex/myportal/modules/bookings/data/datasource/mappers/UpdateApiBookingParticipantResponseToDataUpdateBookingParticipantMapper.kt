/*
 * Converts the response to a participant update into data form. It copies the participant id and
 * the previous participant id, so callers can link the old participant to its replacement. The
 * class is stateless and internal to its module.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.UpdateParticipantApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataUpdateBookingParticipant
import com.welriria.core.classes.Mapper

internal class UpdateApiBookingParticipantResponseToDataUpdateBookingParticipantMapper :
    Mapper<UpdateParticipantApiResponse, DataUpdateBookingParticipant>() {

    override fun map(updateApiBookingParticipantResponse: UpdateParticipantApiResponse): DataUpdateBookingParticipant =
        DataUpdateBookingParticipant(
            participantId = updateApiBookingParticipantResponse.participantId,
            previousParticipantId = updateApiBookingParticipantResponse.previousParticipantId
        )
}
