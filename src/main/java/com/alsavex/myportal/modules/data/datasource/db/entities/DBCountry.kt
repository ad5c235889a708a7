/*
 * Countries are keyed per publication, so one countryId can appear once for each publicationCode;
 * the entity declares no foreign key.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

@Entity(
    tableName = Table.COUNTRY,
    primaryKeys = ["countryId", "publicationCode"]
)
data class DBCountry(
    val countryId: Long,
    val publicationCode: String,
    val name: String,
    val description: String?
)
