/*
 * Phone entry whose type, prefix and number are each optional, defaulting to null.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class RulePhone(
    val type: String? = null,
    val prefix: String? = null,
    val number: String? = null
)
