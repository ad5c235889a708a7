package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Keyed by faqId and contactDomain, so the same faqId can be stored once per contactDomain.
 */
@Entity(
    tableName = Table.FAQ,
    primaryKeys = ["faqId", "contactDomain"]
)
data class DBFaq(
    var faqId: Long,
    var parentFaqId: Long? = null,
    var contactDomain: String,
    var keywords : String? = null,
    var position: Long? = 0,
    var question: String? = null,
    var answer: String? = null,

)
