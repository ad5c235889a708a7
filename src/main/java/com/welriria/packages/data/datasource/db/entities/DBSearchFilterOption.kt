package com.welriria.packages.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welriria.packages.data.datasource.db.Table

/**
 * The enum is stored through Converters, and a null id makes Room generate the key on insert.
 */
@Entity(tableName = Table.SEARCH_FILTER_OPTION)
data class DBSearchFilterOption(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val filterType: DBSearchFilter.Type,
    val isSelected: Boolean?,
    val value: String,
    val caption: String?,
    val count: Int?
)
