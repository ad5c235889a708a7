package com.alsavex.myportal.modules.slopemaps.domain.entities

/**
 * A slope map: its name and the URL of its image.
 */
data class SkiMap(
    val name: String?,
    val mapUrl: String?,
)
