/*
 * Formats one Participant for display in the given locale. Each property is computed on read from
 * the wrapped entity, with null fields turned into defaults through getOrDefault.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.presentation.formatters.PriceFormatter

import java.util.Locale

class ParticipantDecorator(
    val locale: Locale,
    val participant: Participant
) {

    /**
     * First and last name are joined with a space only when both are non-empty; for example, "Ana"
     * with an empty last name gives "Ana", and an empty first name with "Ruiz" gives "Ruiz".
     */
    val fullName: String
        get() {
            val firstName: String = participant.firstName.getOrDefault()
            val lastName: String = participant.lastName.getOrDefault()

            var fullName = ""

            if (firstName.isNotEmpty()) {
                fullName = firstName
            }
            if (lastName.isNotEmpty()) {
                if (fullName.isNotEmpty()){
                    fullName += " "
                }
                fullName += lastName
            }
            return fullName
        }

    val birthDate: String
        get() = participant.birthDate?.let { DateFormatter.toFullDateWithoutDay(it, locale) }.orEmpty()

    val email: String
        get() = participant.email.getOrDefault()

    /**
     * Null and blank numbers are dropped first, then duplicates are removed, keeping the position
     * of the first occurrence.
     */
    val phoneNumbers: List<String>
        get() = participant.phoneNumbers.mapNotNull {
            it.number
        }.filter {
            it.isNotBlank()
        }.distinct()

    val address: String
        get() = "${participant.street.getOrDefault()} ${participant.houseNumber.getOrDefault()}"

    val postalCode: String
        get() = participant.postalCode.getOrDefault()

    val city: String
        get() = participant.cityName.getOrDefault()

    val country: String
        get() {
            // The country name comes from displayCountry of a Locale built from this decorator's
            // language and the participant's country code.
            val country = Locale(locale.language, participant.countryCode.getOrDefault())
            return country.displayCountry
        }

    val totalPrice: String
        get() {
            // Empty when there is no amount; otherwise PriceFormatter formats the amount with its
            // currency code.
            return if (participant.bookingPriceAmount != null) {
                return PriceFormatter.toPriceWithSymbol(
                    currencyCode = participant.bookingPriceCode!!,
                    amount = participant.bookingPriceAmount!!
                )
            } else {
                ""
            }
        }
}
