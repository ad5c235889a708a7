/*
 * Converts each API participant rule subtype into the data subtype with the same meaning: address,
 * date of birth, phone or free string. Every branch copies fieldName and editionType. The current
 * value is then converted into that subtype's own data shape.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingParticipantRule
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataParticipantRule
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataRuleAddress
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataRulePhone
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataRuleRange
import com.welriria.core.classes.Mapper

/**
 * Stateless, so one instance can be reused for any number of rules.
 */
class ApiParticipantRulesToDataParticipantRuleMapper :
    Mapper<ApiBookingParticipantRule, DataParticipantRule>() {

    override fun map(apiParticipantRule: ApiBookingParticipantRule): DataParticipantRule {
        // The when is an expression with no else, so the API rule type is sealed. A new subtype
        // will not compile until it gets a branch here.
        return when (apiParticipantRule) {
            is ApiBookingParticipantRule.ApiBookingParticipantRuleAddress -> {
                DataParticipantRule.DataParticipantRuleAddress(
                    fieldName = apiParticipantRule.fieldName,
                    editionType = apiParticipantRule.editionType,
                    currentValue = with(apiParticipantRule.address) {
                        // Inside with, the bare names are read from the API address. Each of its
                        // six parts is copied into a new DataRuleAddress.
                        DataRuleAddress(
                            countryCode = countryCode,
                            city = city,
                            postalCode = postalCode,
                            street = street,
                            houseNumber = houseNumber,
                            houseNumberAddition = houseNumberAddition
                        )
                    }
                )
            }

            is ApiBookingParticipantRule.ApiBookingParticipantRuleDateOfBirth -> {
                // A DataRuleRange is always built. When the API range is null, both min and max
                // are null instead of the range being null.
                DataParticipantRule.DataParticipantRuleDateOfBirth(
                    fieldName = apiParticipantRule.fieldName,
                    editionType = apiParticipantRule.editionType,
                    currentValue = apiParticipantRule.currentValue,
                    range = DataRuleRange(
                        min = apiParticipantRule.range?.min,
                        max = apiParticipantRule.range?.max
                    )
                )
            }

            is ApiBookingParticipantRule.ApiBookingParticipantRulePhone -> {
                // A null phone list stays null. Otherwise each phone becomes a DataRulePhone in
                // the same order, so two phones give two entries.
                DataParticipantRule.DataParticipantRulePhone(
                    fieldName = apiParticipantRule.fieldName,
                    editionType = apiParticipantRule.editionType,
                    currentValue = apiParticipantRule.currentValue?.map {
                        // Arguments are positional, so they must stay in the order type, prefix,
                        // number to match the DataRulePhone constructor.
                        @Suppress("ktlint:standard:max-line-length")
                        DataRulePhone(it.type, it.prefix, it.number)
                    }
                )
            }

            is ApiBookingParticipantRule.ApiBookingParticipantRuleString -> {
                // The value and its allowed choices are passed through unchanged.
                DataParticipantRule.DataParticipantRuleString(
                    fieldName = apiParticipantRule.fieldName,
                    editionType = apiParticipantRule.editionType,
                    currentValue = apiParticipantRule.currentValue,
                    allowedValues = apiParticipantRule.allowedValues
                )
            }
        }
    }
}
