/*
 * Holds a country's fields with no parent id; image and tip lists default to empty.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class Country(
    val countryId: Long?,
    val publicationCode: String?,
    val name: String?,
    val description: String?,
    val imageUrls: List<String> = emptyList(),
    val expertTipList: List<ExpertTip> = emptyList(),
)
