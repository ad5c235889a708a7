/*
 * Calls the backend's blog-posts endpoint for one publication through a Retrofit interface
 * obtained from the ApiManager base. getArticles fills the path with the publication code and
 * sends Accept, AppIdentifier and AppVersion headers from apiParams, with the version derived from
 * the context. It runs the call inside executeSuspended, which yields an ArticleApiResponse or
 * throws ApiException as declared.
 */
package com.alsavex.myportal.modules.articles.data.datasource.api

import android.content.Context
import com.alsavex.myportal.modules.articles.data.datasource.api.responses.ArticleApiResponse
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

class ArticlesApiManager(context: Context, apiConfig: ApiConfig, apiParams: ApiParams, userCatalog: UserCatalog) :
    ApiManager(context, apiConfig, apiParams, userCatalog) {

    /**
     * The endpoint proxy is created once, when the manager is constructed.
     */
    private val apiMobileBackendEndpoints: ArticlesMobileBackendApiRest =
        this.getApiMobileBackend(ArticlesMobileBackendApiRest::class.java)

    @Throws(ApiException::class)
    suspend fun getArticles(publicationCode: String): ArticleApiResponse {
        return this.executeSuspended {
            apiMobileBackendEndpoints.getArticles(
                publicationCode,
                this.apiParams.headerAccept,
                this.apiParams.headerAppIdentifier,
                this.apiParams.getHeaderAppVersion(this.context)
            )
        }
    }

    /**
     * Being private, this interface is reachable only through this manager's getArticles.
     */
    private interface ArticlesMobileBackendApiRest {

        /**
         * The path is relative to the backend base URL, so publicationCode "abc" requests
         * abc/blog/posts.
         */
        @GET("{publicationCode}/blog/posts")
        suspend fun getArticles(
            @Path("publicationCode") publicationCode: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,
        ): Response<ArticleApiResponse>
    }
}
