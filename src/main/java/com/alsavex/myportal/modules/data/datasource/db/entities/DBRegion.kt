package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity

/**
 * One regionId can appear once per publicationCode.
 */
@Entity(tableName = "region", primaryKeys = ["regionId", "publicationCode"])
data class DBRegion(
    val regionId: Long,
    val publicationCode: String,
    val countryId: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val excursionInfo: String? = null
)
