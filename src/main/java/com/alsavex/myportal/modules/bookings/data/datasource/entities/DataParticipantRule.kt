/*
 * Models the edit rules for participant fields as a set of variants, each pairing a field name and
 * edition type with a current value of its own type.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.entities

import java.util.Date

/**
 * Each variant overrides both base properties and passes them to this constructor, so reading
 * fieldName or editionType through the base type gives the variant's values.
 */
sealed class DataParticipantRule(
    open val fieldName: String? = null,
    open val editionType: String? = null,
) {
    /**
     * Holds a text value, with an optional list of allowed values.
     */
    data class DataParticipantRuleString(
        override val fieldName: String? = null,
        override val editionType: String? = null,
        val currentValue: String? = null,
        val allowedValues: List<String>? = null
    ) : DataParticipantRule(
        fieldName = fieldName,
        editionType = editionType
    )

    /**
     * Holds a date value, paired with an optional DataRuleRange.
     */
    data class DataParticipantRuleDateOfBirth(
        override val fieldName: String? = null,
        override val editionType: String? = null,
        val currentValue: Date? = null,
        val range: DataRuleRange? = null
    ) : DataParticipantRule(
        fieldName = fieldName,
        editionType = editionType
    )

    data class DataParticipantRuleAddress(
        override val fieldName: String? = null,
        override val editionType: String? = null,
        val currentValue: DataRuleAddress? = null
    ) : DataParticipantRule(
        fieldName = fieldName,
        editionType = editionType
    )

    /**
     * Holds a list of phone entries, not a single value.
     */
    data class DataParticipantRulePhone(
        override val fieldName: String? = null,
        override val editionType: String? = null,
        val currentValue: List<DataRulePhone>? = null
    ) : DataParticipantRule(
        fieldName = fieldName,
        editionType = editionType
    )

}
