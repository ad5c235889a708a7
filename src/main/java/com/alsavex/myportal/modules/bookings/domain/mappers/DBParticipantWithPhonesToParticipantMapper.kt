/*
 * Builds the domain Participant from a stored participant row joined with its phones. Most columns
 * pass through unchanged, while the age category string and the phone rows go through their own
 * mappers in this package.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipantWithPhones
import com.welriria.core.classes.Mapper

//region internal classes

class DBParticipantWithPhonesToParticipantMapper : Mapper<DBParticipantWithPhones, Participant>() {

    //region Mapper functions

    override fun map(value: DBParticipantWithPhones): Participant {
        // Arguments are positional, so their order must follow the Participant constructor
        // exactly; swapping two values of the same type would still compile. New sub-mapper
        // instances are created on each call, and the phone mapper receives the row's whole
        // participantPhones value rather than a single phone.
        return Participant(
            value.participant.bookingNumber,
            value.participant.participantId,
            value.participant.participantType,
            value.participant.title,
            value.participant.firstName,
            value.participant.lastName,
            DBParticipantAgeCategoryToParticipantAgeCategoryMapper().map(value.participant.ageCategory),
            value.participant.position,
            value.participant.birthDate,
            value.participant.email,
            DBParticipantPhoneToParticipantPhoneMapper().map(value.participantPhones),
            value.participant.bookingPriceAmount,
            value.participant.bookingPriceSymbol,
            value.participant.bookingPriceCode,
            value.participant.city,
            value.participant.countryCode,
            value.participant.street,
            value.participant.houseNumber,
            value.participant.postalCode,
            value.participant.customerId
        )
    }

    //endregion

}

//endregion
