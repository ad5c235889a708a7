/*
 * Immutable address value whose parts all default to null, so any subset may be set.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class RuleAddress(
    val countryCode: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val houseNumberAddition: String? = null
)
