package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Composite key lets the same faqId appear once per contactDomain, as in Faq.
 */
@Entity(
    tableName = Table.FAQ_TOP,
    primaryKeys = ["faqId", "contactDomain"]
)
data class DBFaqTop(
    var faqId: Long,
    var parentFaqId: Long? = null,
    var contactDomain: String,
    var keywords : String? = null,
    var position: Long? = 0,
    var question: String? = null,
    var answer: String? = null,

)
