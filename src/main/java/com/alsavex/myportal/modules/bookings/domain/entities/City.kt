/*
 * Holds a city's fields, linked to its region by id; image and tip lists default to empty.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class City(
    val cityId: Long?,
    val publicationCode: String?,
    val regionId: Long?,
    val name: String?,
    val description: String?,
    val imageUrls: List<String> = emptyList(),
    val expertTipList: List<ExpertTip> = emptyList(),
)
