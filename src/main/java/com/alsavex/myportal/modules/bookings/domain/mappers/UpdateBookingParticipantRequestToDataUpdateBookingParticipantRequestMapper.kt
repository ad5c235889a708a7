/*
 * Builds the data-layer participant update request from a domain one, sending a field only if the
 * rule for that field allows its edition type. For each of six fields it finds the rule by subtype
 * and name, checks that rule's edition type against the allowed list, and nulls the field
 * otherwise. The phones and address that remain are then converted into their data request types.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.data.entities.DataAddressRequest
import com.alsavex.myportal.modules.bookings.data.entities.DataPhoneRequest
import com.alsavex.myportal.modules.bookings.data.entities.DataUpdateBookingParticipantRequest
import com.alsavex.myportal.modules.bookings.domain.entities.EditionType
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule.ParticipantRuleAddress
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule.ParticipantRuleDateOfBirth
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule.ParticipantRulePhone
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule.ParticipantRuleString
import com.alsavex.myportal.modules.bookings.domain.entities.UpdateBookingParticipantRequest
import com.welriria.core.classes.Mapper

/**
 * editionTypes is the allow-list of edition types whose fields may be sent, and rules holds the
 * participant's rules, looked up by field name; both are fixed per instance, so every request
 * mapped by it gets the same filter.
 */
class UpdateBookingParticipantRequestToDataUpdateBookingParticipantRequestMapper(
    val editionTypes: List<EditionType>,
    val rules: List<ParticipantRule>
) : Mapper<UpdateBookingParticipantRequest, DataUpdateBookingParticipantRequest>() {

    override fun map(updateBookingParticipantRequest: UpdateBookingParticipantRequest): DataUpdateBookingParticipantRequest {

        // Find attribute rules of participant
        val titleRule = rules.filterIsInstance<ParticipantRuleString>()
            .find { it.fieldName.equals("title", ignoreCase = true) }
        // Each lookup keeps only rules of the expected subtype and takes the first whose name
        // matches ignoring case, so a "FirstName" string rule counts but a rule of another subtype
        // with that name is skipped.
        val firstNameRule = rules.filterIsInstance<ParticipantRuleString>()
            .find { it.fieldName.equals("firstName", ignoreCase = true) }
        val lastNameRule = rules.filterIsInstance<ParticipantRuleString>()
            .find { it.fieldName.equals("lastName", ignoreCase = true) }
        val dateOfBirthRule = rules.filterIsInstance<ParticipantRuleDateOfBirth>()
            .find { it.fieldName.equals("dateOfBirth", ignoreCase = true) }
        val addressRule = rules.filterIsInstance<ParticipantRuleAddress>()
            .find { it.fieldName.equals("address", ignoreCase = true) }
        val phoneRule = rules.filterIsInstance<ParticipantRulePhone>()
            .find { it.fieldName.equals("phones", ignoreCase = true) }

        // Filter participant attributes based on edition type
        val title = if (editionTypes.contains(titleRule?.editionType)) updateBookingParticipantRequest.title else null
        // When a field has no rule, its edition type is null, which a list of EditionType never
        // contains, so the field is sent as null; e.g. with editionTypes = [Editable] and
        // firstName ruled NotEditable, firstName also becomes null.
        val firstName =
            if (editionTypes.contains(firstNameRule?.editionType)) updateBookingParticipantRequest.firstName else null
        val lastName =
            if (editionTypes.contains(lastNameRule?.editionType)) updateBookingParticipantRequest.lastName else null
        val dateOfBirth =
            if (editionTypes.contains(dateOfBirthRule?.editionType)) updateBookingParticipantRequest.dateOfBirth else null
        val address =
            if (editionTypes.contains(addressRule?.editionType)) updateBookingParticipantRequest.address else null
        val phones =
            if (editionTypes.contains(phoneRule?.editionType)) updateBookingParticipantRequest.phones else null

        // Arguments here are positional, so their order must follow the constructor of
        // DataUpdateBookingParticipantRequest; booking number and participant id are always passed
        // on without filtering.
        return DataUpdateBookingParticipantRequest(
            updateBookingParticipantRequest.bookingNumber,
            updateBookingParticipantRequest.participantId,
            title,
            firstName,
            lastName,
            dateOfBirth,
            phones?.map {
                DataPhoneRequest(
                    type = it.type,
                    number = it.number
                )
            },
            address?.let {
                DataAddressRequest(
                    street = it.street,
                    houseNumber = it.houseNumber,
                    houseNumberAddition = it.houseNumberAddition,
                    postalCode = it.postalCode,
                    city = it.city,
                    countryCode = it.countryCode
                )
            }
        )
    }
}
