/*
 * Builds the generic domain Service from a stored service row and its participants.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.Service
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceWithParticipants
import com.welriria.core.classes.Mapper

//region internal classes

class DBServiceWithParticipantsToServiceMapper : Mapper<DBServiceWithParticipants, Service>() {

    //region Mapper functions

    override fun map(value: DBServiceWithParticipants): Service {
        // Only these nine columns of the row are read, passed positionally in constructor order.
        // Participants go through a new participant mapper on each call.
        return Service(
            value.service.bookingNumber,
            value.service.productId,
            value.service.code,
            value.service.name,
            value.service.typeDescription,
            value.service.serviceType,
            value.service.serviceLevel,
            value.service.startDate,
            value.service.endDate,
            DBParticipantWithPhonesToParticipantMapper().map(value.participants)
        )
    }

    //endregion

}

//endregion
