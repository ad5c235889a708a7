/*
 * Converts an API participant into a database participant together with its phone rows, all keyed
 * by the booking number given to the constructor. Phones are built by the phone mapper using the
 * same booking number and participant id. Incomplete phones are dropped, and a participant without
 * an id is dropped as a whole.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingParticipant
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipant
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipantWithPhones
import com.welriria.core.classes.Mapper

class ApiBookingParticipantToDBParticipantMapper(
    val bookingNumber: Long
) : Mapper<ApiBookingParticipant, DBParticipantWithPhones?>() {
    override fun map(value: ApiBookingParticipant): DBParticipantWithPhones? {

        val participantId = value.participantId
        // Without a participantId the whole result is null, including any phones the participant
        // had, because every row needs that id.
        return participantId?.let {
            // The phone mapper can return null for an incomplete phone, so the list is filtered.
            // For example, three phones with one missing its type yield two rows.
            val phones = value.phones?.let {apiPhones ->
                ApiBookingParticipantPhoneToDBParticipantPhoneMapper(
                    bookingNumber = bookingNumber,
                    participantId = participantId).map(apiPhones).filterNotNull()
                }

            // Price and address are flattened into separate columns; if price, its currency or the
            // address is missing, each dependent column is null.
            val participant = DBParticipant(
                bookingNumber = bookingNumber,
                participantId = participantId,
                participantType = value.participantType,
                title = value.title,
                firstName = value.firstName,
                lastName = value.lastName,
                ageCategory = value.ageCategory,
                birthDate = value.birthDate,
                email = value.email,
                bookingPriceAmount = value.price?.amount,
                bookingPriceSymbol = value.price?.currency?.symbol,
                bookingPriceCode = value.price?.currency?.code,
                city = value.address?.city,
                countryCode = value.address?.countryCode,
                street = value.address?.street,
                houseNumber = value.address?.houseNumber,
                postalCode = value.address?.postalCode,
                customerId = value.customerId
            )

            // When the API sends no phones list at all, the participant is stored with an empty
            // phone list rather than null.
            return DBParticipantWithPhones(
                participant = participant,
                participantPhones = phones ?: emptyList()
            )
        }
    }
}
