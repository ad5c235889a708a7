/*
 * Carries one article's data; every field is nullable, so readers must handle missing values.
 */
package com.alsavex.myportal.modules.articles.domain.entities

import java.util.Date

data class Article(
    val articleId: Long?,
    val publicationCode: String?,
    val title: String?,
    val content: String?,
    val imageUrl: String?,
    val url: String?,
    val date: Date?
)
