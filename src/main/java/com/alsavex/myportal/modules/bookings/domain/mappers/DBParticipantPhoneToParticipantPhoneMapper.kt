/*
 * Copies a stored participant phone row into the ParticipantPhone domain value.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantPhone
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipantPhone
import com.welriria.core.classes.Mapper

//region internal classes

internal class DBParticipantPhoneToParticipantPhoneMapper : Mapper<DBParticipantPhone, ParticipantPhone>() {

    //region Mapper functions

    override fun map(value: DBParticipantPhone): ParticipantPhone {
        // Type and number pass through unchanged and positionally, so their order must match the
        // ParticipantPhone constructor.
        return ParticipantPhone(value.type, value.number)
    }

    //endregion

}

//endregion
