package com.alsavex.myportal.modules.slopemaps.domain.entities

/**
 * Ski facts of a region as the slope map screen shows them: slope lengths (km) and counts per
 * colour, top and bottom height (m), lifts, funparks, glaciers, cross-country km and slope maps.
 */
data class SkiRegion(
    val regionId: Long,
    val slopesBlackKm: Double?,
    val slopesRedKm: Double?,
    val slopesBlueKm: Double?,
    val slopesGreenKm: Double?,
    val slopesBlackNr: Int?,
    val slopesRedNr: Int?,
    val slopesBlueNr: Int?,
    val slopesGreenNr: Int?,
    val heightTop: Double?,
    val heightBottom: Double?,
    val hasGlaciers: Boolean?,
    val funparks: Int?,
    val countrySkiingKm: Double?,
    val surfacelifts: Int?,
    val chairlifts: Int?,
    val gondolas: Int?,
    val skiMaps: List<SkiMap>?,
) {
    /** The number of slopes of every colour. */
    val slopesTotalNr: Int
        get() = (slopesBlackNr ?: 0) + (slopesRedNr ?: 0) + (slopesBlueNr ?: 0) + (slopesGreenNr ?: 0)
}
