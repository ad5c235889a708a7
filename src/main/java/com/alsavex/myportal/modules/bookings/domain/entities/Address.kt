/*
 * Holds a street name and zip code, both optional.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class Address(
    val streetName: String? = null,
    val zipCode: String? = null,
)
