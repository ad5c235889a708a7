/*
 * Converts each data-layer participant rule into its matching domain rule, choosing the domain
 * subtype from the runtime type of the input. Every branch copies the field name and turns the raw
 * edition type string into an EditionType through parseEditionType. The branches differ only in
 * how the current value is rebuilt: as a string with allowed values, a phone list, an address, or
 * a date with an optional range.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataParticipantRule
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataParticipantRule.DataParticipantRuleAddress
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataParticipantRule.DataParticipantRuleDateOfBirth
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataParticipantRule.DataParticipantRulePhone
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataParticipantRule.DataParticipantRuleString
import com.alsavex.myportal.modules.bookings.domain.entities.EditionType
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule.ParticipantRuleAddress
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule.ParticipantRuleDateOfBirth
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule.ParticipantRulePhone
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule.ParticipantRuleString
import com.alsavex.myportal.modules.bookings.domain.entities.RuleAddress
import com.alsavex.myportal.modules.bookings.domain.entities.RulePhone
import com.alsavex.myportal.modules.bookings.domain.entities.RuleRange
import com.welriria.core.classes.Mapper

class DataParticipantRuleToParticipantRuleMapper : Mapper<DataParticipantRule, ParticipantRule>() {

    override fun map(dataParticipantRule: DataParticipantRule): ParticipantRule {
        // The when is used as a value with no else branch, so it compiles only while these four
        // checks cover every DataParticipantRule subtype; adding a subtype means adding a branch
        // here.
        return when (dataParticipantRule) {
            is DataParticipantRuleString -> {
                ParticipantRuleString(
                    fieldName = dataParticipantRule.fieldName,
                    editionType = parseEditionType(dataParticipantRule.editionType),
                    currentValue = dataParticipantRule.currentValue,
                    allowedValues = dataParticipantRule.allowedValues
                )
            }
            is DataParticipantRulePhone -> {
                // Phones are rebuilt one by one as RulePhone, keeping type, prefix and number; a
                // null phone list stays null rather than becoming empty, while an empty list maps
                // to an empty list.
                ParticipantRulePhone(
                    fieldName = dataParticipantRule.fieldName,
                    editionType = parseEditionType(dataParticipantRule.editionType),
                    phones = dataParticipantRule.currentValue?.map {
                        RulePhone(
                            type = it.type,
                            prefix = it.prefix,
                            number = it.number
                        )
                    }
                )
            }
            is DataParticipantRuleAddress -> {
                // A missing address stays null; otherwise all six address parts are copied into a
                // RuleAddress.
                ParticipantRuleAddress(
                    fieldName = dataParticipantRule.fieldName,
                    editionType = parseEditionType(dataParticipantRule.editionType),
                    address = dataParticipantRule.currentValue?.let {
                        RuleAddress(
                            countryCode = it.countryCode,
                            city = it.city,
                            postalCode = it.postalCode,
                            street = it.street,
                            houseNumber = it.houseNumber,
                            houseNumberAddition = it.houseNumberAddition
                        )
                    }
                )
            }
            is DataParticipantRuleDateOfBirth -> {
                // The range is optional: with no range only the current value is kept, and with
                // one its min and max are copied as they are into a RuleRange.
                ParticipantRuleDateOfBirth(
                    fieldName = dataParticipantRule.fieldName,
                    editionType = parseEditionType(dataParticipantRule.editionType),
                    currentValue = dataParticipantRule.currentValue,
                    range = dataParticipantRule.range?.let {
                        RuleRange(
                            min = it.min,
                            max = it.max
                        )
                    }
                )
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "editable" or a null value falls through to Unknown
     * rather than Editable; any string not listed here maps to Unknown, so a new edition type
     * needs its own case to be recognised.
     */
    private fun parseEditionType(editionType: String?): EditionType = when (editionType) {
        "NotEditable" -> EditionType.NotEditable
        "Editable" -> EditionType.Editable
        "EditableInRange" -> EditionType.EditableInRange
        "SelfEditable" -> EditionType.SelfEditable
        "NotSelfEditable" -> EditionType.NotSelfEditable
        "ExternalEditable" -> EditionType.ExternalEditable
        "Assignable" -> EditionType.Assignable
        "NotAssignable" -> EditionType.NotAssignable
        "Cancellable" -> EditionType.Cancellable
        "NotCancellable" -> EditionType.NotCancellable
        else -> EditionType.Unknown
    }
}
