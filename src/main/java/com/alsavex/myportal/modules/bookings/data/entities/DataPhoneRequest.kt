/*
 * Data-layer phone entry: a required type and number pair.
 */
package com.alsavex.myportal.modules.bookings.data.entities

data class DataPhoneRequest(
    val type: String,
    val number: String
)
