/*
 * Converts a data participant into a domain Participant.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.data.entities.DataParticipant
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.welriria.core.classes.Mapper

class DataParticipantToParticipantMapper :
    Mapper<DataParticipant, Participant>() {
    /**
     * The participant's id and both name fields are copied as they are, with no checks or defaults
     * applied.
     */
    override fun map(value: DataParticipant): Participant {
        return Participant(
            participantId = value.participantId,
            firstName = value.firstName,
            lastName = value.lastName,
        )
    }
}
