/*
 * Holds a phone type and number, both required and non-null.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class PhoneRequest(
    val type: String,
    val number: String
)
