/*
 * Describes a region within a country; image URLs and expert tips default to empty lists.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class Region(
    val regionId: Long?,
    val countryId: Long?,
    val publicationCode: String?,
    val name: String?,
    val description: String?,
    val excursionInfo: String?,
    val imageUrls: List<String> = emptyList(),
    val expertTipList: List<ExpertTip> = listOf()
)
