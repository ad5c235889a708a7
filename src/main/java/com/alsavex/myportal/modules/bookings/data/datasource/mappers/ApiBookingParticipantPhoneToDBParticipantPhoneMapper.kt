/*
 * Converts one API participant phone into a database phone row tied to a booking and a
 * participant, or into null when it can't form a complete row.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingParticipantPhone
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipantPhone
import com.welriria.core.classes.Mapper

class ApiBookingParticipantPhoneToDBParticipantPhoneMapper(
    val bookingNumber: Long,
    val participantId: Long
) : Mapper<ApiBookingParticipantPhone, DBParticipantPhone?>() {

    /**
     * Both number and type must be non-null: number "123" with type null, or type set with number
     * null, each gives null rather than a partial row.
     */
    override fun map(value: ApiBookingParticipantPhone): DBParticipantPhone? =
        value.number?.let { number ->
            value.type?.let { type ->
                DBParticipantPhone(
                    bookingNumber = bookingNumber,
                    participantId = participantId,
                    type = type,
                    number = number
                )
            }
        }
}
