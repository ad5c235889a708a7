/*
 * Groups a country, region and city, each optional and null by default.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class DestinationInfo(
    val country: Country? = null,
    val region: Region? = null,
    val city: City? = null,
)
