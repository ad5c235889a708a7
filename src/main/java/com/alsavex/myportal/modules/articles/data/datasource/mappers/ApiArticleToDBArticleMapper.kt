/*
 * Turns API articles into database rows, stamping each row with the publication code given when
 * the mapper is built.
 */
package com.alsavex.myportal.modules.articles.data.datasource.mappers

import com.alsavex.myportal.modules.articles.data.datasource.api.entities.ApiArticle
import com.alsavex.myportal.modules.data.datasource.db.entities.DBArticle
import com.welriria.core.classes.Mapper

class ApiArticleToDBArticleMapper(private val publicationCode : String) : Mapper<ApiArticle, DBArticle>() {

    override fun map(apiArticle: ApiArticle): DBArticle {

        // articleId is forced with !!, so an article without an id throws NullPointerException.
        // Every other field, nulls included, is copied as is.
        return DBArticle(
            apiArticle.articleId!!,
            publicationCode,
            apiArticle.title,
            apiArticle.content,
            apiArticle.imageUrl,
            apiArticle.postUrl,
            apiArticle.publicationDate
        )
    }
}
