package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Keyed by categoryId and contactDomain, so the same categoryId can be stored once per
 * contactDomain.
 */
@Entity(
    tableName = Table.FAQ_CATEGORY,
    primaryKeys = ["categoryId", "contactDomain"]
)
data class DBFaqCategory(
    var categoryId: Long,
    var contactDomain: String,
    var parentId: Long? = null,
    var name: String? = null,
    var keywords: String? = null,
    var position: Long? = 0
)
