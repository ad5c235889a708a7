/*
 * Helpers that narrow a mixed rule list to one variant type.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

inline fun <reified T : ParticipantRule> List<ParticipantRule>.filterIsRule(): List<T> =
    filterIsInstance<T>()

inline fun <reified T : ParticipantRule> List<ParticipantRule>.firstRuleOrNull(fieldName: String): T? =
    filterIsInstance<T>().firstOrNull {
        // A rule with a null fieldName never matches.
        it.fieldName.equals(fieldName, ignoreCase = true)
    }
