/*
 * Data-layer address for a participant update. All fields are optional and mirror the API address
 * body.
 */
package com.alsavex.myportal.modules.bookings.data.entities

data class DataAddressRequest(
    val street: String? = null,
    val houseNumber: String? = null,
    val houseNumberAddition: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val countryCode: String? = null
)
