/*
 * Copies an API participant into its data form, carrying over the id and first and last name
 * unchanged. No field is trimmed, validated or defaulted.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiParticipant
import com.alsavex.myportal.modules.selfservices.data.entities.DataParticipant
import com.welriria.core.classes.Mapper

class ApiParticipantToDataParticipantMapper : Mapper<ApiParticipant, DataParticipant>() {

    override fun map(value: ApiParticipant): DataParticipant {
        return DataParticipant(
            participantId = value.participantId,
            firstName = value.firstName,
            lastName = value.lastName,
        )
    }
}
