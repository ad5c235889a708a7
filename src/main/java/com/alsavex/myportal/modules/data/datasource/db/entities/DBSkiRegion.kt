/*
 * Room entity holding one ski region's slope, height, lift, nordic and funpark statistics; every
 * statistic is nullable and defaults to null when unknown.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Composite key: one regionId can have a row per publicationCode, and inserting a duplicate pair
 * conflicts.
 */
@Entity(
    tableName = Table.SLOPEMAPS_SKI_REGION,
    primaryKeys = ["regionId", "publicationCode"]
)
data class DBSkiRegion(
    val regionId: Long,
    val publicationCode: String,
    val blueSlopesKm: Double? = null,
    val greenSlopesKm: Double? = null,
    val redSlopesKm: Double? = null,
    val blackSlopesKm: Double? = null,
    val blueSlopes: Int? = null,
    val greenSlopes: Int? = null,
    val redSlopes: Int? = null,
    val blackSlopes: Int? = null,
    val minHeightMeters: Double? = null,
    val maxHeightMeters: Double? = null,
    val liftsSurface: Int? = null,
    val liftsChair: Int? = null,
    val liftsGondolas: Int? = null,
    val nordicKm: Double? = null,
    val hasGlaciers: Boolean? = null,
    val funparks: Int? = null,
)
