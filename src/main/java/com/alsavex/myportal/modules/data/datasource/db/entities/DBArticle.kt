/*
 * Room entity for the articles table, keyed by articleId together with publicationCode, so one
 * articleId can have a separate row per publication code.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

@Entity(
    tableName = Table.ARTICLES,
    primaryKeys = ["articleId", "publicationCode"]
)
data class DBArticle(
    var articleId: Long,
    var publicationCode: String,
    var title: String? = null,
    var content: String? = null,
    var imageUrl: String? = null,
    var url: String? = null,
    var publicationDate: Date? = null,
)
