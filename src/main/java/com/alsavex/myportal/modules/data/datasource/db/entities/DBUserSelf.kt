package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room table. The id defaults to 0 and email to an empty string, so a DBUserSelf can be built with
 * no arguments.
 */
@Entity
data class DBUserSelf(
    @PrimaryKey val id: Long = 0,
    val email: String = "",
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: Date? = null,
    val isAccountDeletable: Boolean = false,
)
