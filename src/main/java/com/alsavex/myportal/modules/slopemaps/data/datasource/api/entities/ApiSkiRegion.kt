package com.alsavex.myportal.modules.slopemaps.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Ski facts of one region: slope lengths (km) and counts per colour, heights, lifts, extras and
 * its slope maps. Every field is nullable, so a response missing a key still parses.
 */
data class ApiSkiRegion(
    @SerializedName("regionId") @Expose val regionId: Long? = null,
    @SerializedName("blueSlopesKm") @Expose val blueSlopesKm: Double? = null,
    @SerializedName("greenSlopesKm") @Expose val greenSlopesKm: Double? = null,
    @SerializedName("redSlopesKm") @Expose val redSlopesKm: Double? = null,
    @SerializedName("blackSlopesKm") @Expose val blackSlopesKm: Double? = null,
    @SerializedName("numOfBlueSlopes") @Expose val numOfBlueSlopes: Int? = null,
    @SerializedName("numOfGreenSlopes") @Expose val numOfGreenSlopes: Int? = null,
    @SerializedName("numOfRedSlopes") @Expose val numOfRedSlopes: Int? = null,
    @SerializedName("numOfBlackSlopes") @Expose val numOfBlackSlopes: Int? = null,
    @SerializedName("minHeightMeters") @Expose val minHeightMeters: Double? = null,
    @SerializedName("maxHeightMeters") @Expose val maxHeightMeters: Double? = null,
    @SerializedName("surfaceLifts") @Expose val surfaceLifts: Int? = null,
    @SerializedName("chairlifts") @Expose val chairlifts: Int? = null,
    @SerializedName("gondolas") @Expose val gondolas: Int? = null,
    @SerializedName("nordicKm") @Expose val nordicKm: Double? = null,
    @SerializedName("hasGlaciers") @Expose val hasGlaciers: Boolean? = null,
    @SerializedName("funparks") @Expose val funparks: Int? = null,
    @SerializedName("skiMaps") @Expose val skiMaps: List<ApiSkiMap>? = null,
)
