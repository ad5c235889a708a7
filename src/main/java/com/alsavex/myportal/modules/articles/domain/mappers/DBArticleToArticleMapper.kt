/*
 * Converts a database article row into the domain Article, copying each field across one for one.
 */
package com.alsavex.myportal.modules.articles.domain.mappers

import com.alsavex.myportal.modules.articles.domain.entities.Article
import com.alsavex.myportal.modules.data.datasource.db.entities.DBArticle
import com.welriria.core.classes.Mapper

class DBArticleToArticleMapper : Mapper<DBArticle, Article>() {
    /**
     * Arguments are positional and must follow Article's constructor order; publicationDate fills
     * date.
     */
    override fun map(value: DBArticle): Article {
        return Article(
            value.articleId,
            value.publicationCode,
            value.title,
            value.content,
            value.imageUrl,
            value.url,
            value.publicationDate
        )
    }
}
