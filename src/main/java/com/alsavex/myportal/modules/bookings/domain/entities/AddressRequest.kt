/*
 * Holds an address whose parts are all optional strings, each defaulting to null.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class AddressRequest(
        val street: String? = null,
        val houseNumber: String? = null,
        val houseNumberAddition: String? = null,
        val postalCode: String? = null,
        val city: String? = null,
        val countryCode: String? = null
)
