package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * An empty facilityType is still part of the key, so each accommodation and publicationCode can
 * hold only one untyped facility.
 */
@Entity(
    tableName = Table.FACILITY,
    primaryKeys = ["accommodationId", "publicationCode", "facilityType", "position"]
)
data class DBFacility(
    val accommodationId: Long,
    val publicationCode: String,
    val facilityType: String = "",
    val position: Int = 0,
    val description: String? = null
)
