/*
 * Loads one publication's articles through the SuspendDataProviderRequest flow, where the base
 * class and the given DataStrategy decide when each hook runs. getApiData downloads, saveApiData
 * maps and replaces the cached rows, getDBData reads them back, and isEmpty reports whether the
 * cache holds anything. The same publicationCode scopes the API call, the save and the query.
 */
package com.alsavex.myportal.modules.articles.data.requests

import android.content.Context
import com.alsavex.myportal.modules.articles.data.datasource.api.ArticlesApiManager
import com.alsavex.myportal.modules.articles.data.datasource.api.responses.ArticleApiResponse
import com.alsavex.myportal.modules.articles.data.datasource.db.ArticlesDataManager
import com.alsavex.myportal.modules.articles.data.datasource.mappers.ApiArticleToDBArticleMapper
import com.alsavex.myportal.modules.data.datasource.db.entities.DBArticle
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.strategy.DataStrategy

class GetArticlesDataProviderRequest(
    context: Context,
    private val api : ArticlesApiManager,
    private val db: ArticlesDataManager,
    private val publicationCode : String,
    strategy: DataStrategy,
    hashCallStrategy: String
) : SuspendDataProviderRequest<DataStrategy, List<DBArticle>, ArticleApiResponse>(context, strategy, hashCallStrategy) {

    @Throws(ApiException::class)
    override suspend fun getApiData(): ArticleApiResponse = api.getArticles(publicationCode)


    /**
     * Mapping runs before saveArticles, so an article lacking an id throws here before any stored
     * rows are deleted.
     */
    override suspend fun saveApiData(response: ArticleApiResponse) {
        // save data
        val articles = ApiArticleToDBArticleMapper(publicationCode).map(response.articles)


        db.saveArticles(articles, publicationCode)
    }


    override suspend fun getDBData(): List<DBArticle> {
        return db.getArticles(publicationCode)

    }

    /**
     * A null result and a publication saved with zero articles both count as empty.
     */
    override suspend fun isEmpty(dbResult  :  List<DBArticle>? ) : Boolean {
        return dbResult == null  || dbResult.isEmpty()
    }

}
