/*
 * Room entity for a single user profile row keyed by id; title, names and birth date are optional.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

@Entity(
    tableName = Table.USER_SELF,
    primaryKeys = ["id"]
)
/**
 * birthDate is a java.util.Date, which Room can persist only through a registered TypeConverter.
 */
data class DBUserSelf(
    val id: Long = 0,
    val email: String = "",
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: Date? = null,
    val isAccountDeletable: Boolean = false,
)
