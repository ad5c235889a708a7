/*
 * Calls the mobile backend's FAQ endpoints through the HelpApiRest interface obtained from the
 * inherited getApiMobileBackend. Each suspend method wraps one interface call in the inherited
 * executeSuspended. It passes the contact domain as a URL path segment, the Accept, AppIdentifier
 * and AppVersion headers taken from apiParams, and, for the two list endpoints, an optional
 * keyword filter. The interface returns Retrofit Response wrappers while these methods return bare
 * bodies, so executeSuspended performs that conversion. Failures are declared as ApiException.
 */
package com.alsavex.myportal.modules.help.data.datasource.api

import android.content.Context
import com.alsavex.myportal.modules.help.data.datasource.api.responses.FaqApiResponse
import com.alsavex.myportal.modules.help.data.datasource.api.responses.FaqCategoriesApiResponse
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

class HelpApiManager(
    context: Context,
    apiConfig: ApiConfig,
    apiParams: ApiParams,
    userCatalog: UserCatalog
) : ApiManager(context, apiConfig, apiParams, userCatalog) {

    /**
     * Created once during construction, so every call reuses the same HelpApiRest instance.
     */
    private val apiMobileBackendEndpoints: HelpApiRest =
        getApiMobileBackend(HelpApiRest::class.java)

    @Throws(ApiException::class)
    suspend fun getAllFaqs(
        contactDomain: String?,
        keyword: String? = null
    ): FaqApiResponse {
        // The lambda runs inside executeSuspended, and getHeaderAppVersion(context) is evaluated
        // there again on each call.
        return executeSuspended {
            apiMobileBackendEndpoints.getFaqs(
                contactDomain,
                apiParams.headerAccept,
                apiParams.headerAppIdentifier,
                apiParams.getHeaderAppVersion(context),
                keyword
            )
        }
    }

    @Throws(ApiException::class)
    suspend fun getTopFaqs(
        contactDomain: String?
    ): FaqApiResponse {
        return executeSuspended {
            apiMobileBackendEndpoints.getTopFaqs(
                contactDomain,
                apiParams.headerAccept,
                apiParams.headerAppIdentifier,
                apiParams.getHeaderAppVersion(context)
            )
        }
    }

    @Throws(ApiException::class)
    suspend fun getAllFaqCategories(
        contactDomain: String?,
        keyword: String? = null
    ): FaqCategoriesApiResponse {
        return executeSuspended {
            apiMobileBackendEndpoints.getAllFaqCategories(
                contactDomain,
                apiParams.headerAccept,
                apiParams.headerAppIdentifier,
                apiParams.getHeaderAppVersion(context),
                keyword
            )
        }
    }

    interface HelpApiRest {

        /**
         * Retrofit substitutes contactDomain into the relative path and sends the keyword as the
         * filter[keyword] query parameter. A null keyword leaves that parameter out entirely.
         */
        @GET("{contactDomain}/faq/questions")
        suspend fun getFaqs(
            @Path("contactDomain") contactDomain: String?,
            @Header("Accept") accept: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Query("filter[keyword]") keyword: String? = null
        ): Response<FaqApiResponse>

        /**
         * Top questions take no keyword filter, and the response reuses FaqApiResponse, the same
         * type as the full question list.
         */
        @GET("{contactDomain}/faq/questions/top")
        suspend fun getTopFaqs(
            @Path("contactDomain") contactDomain: String?,
            @Header("Accept") accept: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String
        ): Response<FaqApiResponse>

        /**
         * Sends the same headers and keyword filter as getFaqs, but answers with
         * FaqCategoriesApiResponse.
         */
        @GET("{contactDomain}/faq/categories")
        suspend fun getAllFaqCategories(
            @Path("contactDomain") contactDomain: String?,
            @Header("Accept") accept: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Query("filter[keyword]") keyword: String? = null
        ): Response<FaqCategoriesApiResponse>
    }
}
