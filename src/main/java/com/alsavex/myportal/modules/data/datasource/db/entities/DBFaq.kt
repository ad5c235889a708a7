package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.Index

/**
 * Primary key is faqId alone, so storing a row with an existing faqId under another contactDomain
 * collides with it; parentFaqId is indexed.
 */
@Entity(tableName = "tblFaq",primaryKeys = ["faqId"], indices = [Index("parentFaqId")])
data class DBFaq(
    var faqId: Long,
    var parentFaqId: Long? = null,
    var contactDomain: String,
    var keywords : String? = null,
    var position: Long? = 0,
    var question: String? = null,
    var answer: String? = null,


)
