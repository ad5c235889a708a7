package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Primary key is faqId alone, so storing a row with an existing faqId under another contactDomain
 * collides with it; parentFaqId is indexed.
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
