package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingParticipant
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipant
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipantWithPhones
import com.welriria.core.classes.Mapper

class ApiBookingParticipantToDBParticipantMapper(
    val bookingNumber: Long
) : Mapper<ApiBookingParticipant, DBParticipantWithPhones>() {
    /**
     * Yields null for a participant without an id, since the id keys both the participant row and
     * its phone rows.
     */
    override fun map(value: ApiBookingParticipant): DBParticipantWithPhones? {

        val participantId = value.participantId
        return participantId?.let {
            // The phone mapper receives the whole phones value and is built with the same booking
            // number and participant id, tying every phone to this participant.
            val phones = value.phones?.let {apiPhones ->
                ApiBookingParticipantPhoneToDBParticipantPhoneMapper(
                    bookingNumber = bookingNumber,
                    participantId = participantId).map(apiPhones)
                }

            val participant = DBParticipant(
                bookingNumber = bookingNumber,
                participantId = participantId,
                participantType = value.participantType,
                participantTitle = value.title,
                participantFirstName = value.firstName,
                participantLastName = value.lastName,
                participantAgeCategory = value.ageCategory,
                participantDateOfBirth = value.birthDate,
                participantEmail = value.email,
                price = value.price?.amount,
                currencySymbol = value.price?.currency?.symbol,
                currencyCode = value.price?.currency?.code,
                addressCity = value.address?.city,
                addressCountryCode = value.address?.countryCode,
                addressStreetName = value.address?.street,
                addressHouseNumber = value.address?.houseNumber,
                addressPostalCode = value.address?.postalCode,
                customerId = value.customerId
            )

            // A missing phones value is stored as an empty list, so callers always get a non-null
            // list.
            return DBParticipantWithPhones(
                participant = participant,
                phones = phones ?: emptyList()
            )
        }
    }
}
