package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * facilityType and position are part of the key, so an accommodation and publicationCode hold a
 * facility type once per position.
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
