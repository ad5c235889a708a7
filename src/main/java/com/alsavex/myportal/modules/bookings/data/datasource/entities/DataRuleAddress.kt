/*
 * Holds optional address parts, each defaulting to null so any subset can be given.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.entities

data class DataRuleAddress(
    val countryCode: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val houseNumberAddition: String? = null
)
