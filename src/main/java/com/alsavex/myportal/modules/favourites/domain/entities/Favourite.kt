/*
 * Holds one favourite accommodation; its image URL and description may be null.
 */
package com.alsavex.myportal.modules.favourites.domain.entities

data class Favourite(
    val accommodationId: Long,
    val publicationCode: String,
    val name: String,
    val url: String,
    val imageUrl: String?,
    val description: String?
)
