/*
 * Extra string values attached to a filter option, with filterId holding that option's id.
 */
package com.welriria.packages.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welriria.packages.data.datasource.db.Table

@Entity(tableName = Table.SEARCH_FILTER_METADATA)
data class DBSearchFilterOptionMetadata(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val filterId: Long,
    val value: String,
)
