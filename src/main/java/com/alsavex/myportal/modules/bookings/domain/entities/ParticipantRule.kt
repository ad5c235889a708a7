/*
 * Models per-field participant edit rules as a closed set of variants, each with a field name, an
 * edition type and its own payload type. Every property is nullable and defaulted, so any variant
 * can be built empty.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

/**
 * Subclasses override both base properties and pass them back to this constructor, so base and
 * subclass values stay equal.
 */
sealed class ParticipantRule(
    open val fieldName: String? = null,
    open val editionType: EditionType? = null
) {

    data class ParticipantRuleString(
        override val fieldName: String? = null,
        override val editionType: EditionType? = null,
        val currentValue: String? = null,
        val allowedValues: List<String>? = null
    ) : ParticipantRule(fieldName, editionType)

    data class ParticipantRuleDateOfBirth(
        override val fieldName: String? = null,
        override val editionType: EditionType? = null,
        val currentValue: Date? = null,
        val range: RuleRange? = null
    ) : ParticipantRule(fieldName, editionType)

    data class ParticipantRulePhone(
        override val fieldName: String? = null,
        override val editionType: EditionType? = null,
        val phones: List<RulePhone>? = null,
    ) : ParticipantRule(fieldName, editionType)

    data class ParticipantRuleAddress(
        override val fieldName: String? = null,
        override val editionType: EditionType? = null,
        val address: RuleAddress? = null,
    ) : ParticipantRule(fieldName, editionType)

}
