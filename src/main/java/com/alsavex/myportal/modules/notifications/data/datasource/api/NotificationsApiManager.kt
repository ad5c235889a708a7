/*
 * Registers the device's push token with a mobile backend by sending a JSON POST to a path chosen
 * by contact domain. The inherited getApiMobileBackend builds the endpoint object for the private
 * Retrofit interface once, when the object is constructed. addPushNotificationToken runs the call
 * inside executeAuthenticatedSuspended, which passes in the token type and token used for the
 * Authorization header. The path segment comes from the catalog configuration for the current
 * publication code, and the body's applicationId is looked up from DI.
 */
package com.alsavex.myportal.modules.notifications.data.datasource.api

import android.content.Context
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.responses.SuccessApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

class NotificationsApiManager(
    context: Context,
    apiConfig: ApiConfig,
    apiParams: ApiParams,
    userCatalog: UserCatalog
) : ApiManager(context, apiConfig, apiParams, userCatalog), DIAware {

    /**
     * Resolved lazily from the context's closest DI container, and used by the tagged instance
     * lookup in getRequestBody.
     */
    override val di: DI by closestDI(context)

    private val apiMobileBackendEndpoints = getApiMobileBackend(NotificationsMobileBackendApiRest::class.java)
    private val loginTokenProvider = LoginTokenProvider.getInstance(context)
    private val catalogConfigurations = CatalogConfigurations(context)

    @Throws(ApiException::class)
    suspend fun addPushNotificationToken(installationId: String, pushToken: String): SuccessApiResponse {
        // Headers are built inside the lambda so the Authorization value uses the type and token
        // supplied on each authenticated call; any header getter returning null makes `!!` throw
        // before the request is sent.
        return executeAuthenticatedSuspended(loginTokenProvider) { type, token ->
            with(apiMobileBackendEndpoints) {
                addPushNotificationId(
                    contactDomain = getContactDomain(),
                    authorization = apiParams.getHeaderAuthorization(type, token)!!,
                    accept = apiParams.getHeaderAccept()!!,
                    contentType = apiParams.getHeaderContentTypeJSON()!!,
                    appIdentifier = apiParams.getHeaderAppIdentifier()!!,
                    appVersion = apiParams.getHeaderAppVersion(context)!!,
                    body = getRequestBody(installationId, pushToken)
                )
            }
        }
    }

    private fun getRequestBody(installationId: String, pushToken: String): RequestBody {
        // Looked up by tag from di each time a body is built.
        val appContactDomain: String by instance("DI_CONFIGURATIONS_APP_CONTACT_DOMAIN")
        // The push token goes under the key notificationId. For example, installationId "abc" and
        // pushToken "t1" give
        // {"installationId":"abc","notificationId":"t1","platform":"android","applicationId":<domain>}.
        val json = """{"installationId":"$installationId","notificationId":"$pushToken","platform":"android","applicationId":"$appContactDomain"}"""
        return json.toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * Throws NullPointerException when no contact domain is configured for the current publication
     * code.
     */
    private fun getContactDomain() =
        catalogConfigurations.getContactDomain(userCatalog.getCurrentPublicationCode())!!

    private interface NotificationsMobileBackendApiRest {
        /**
         * The contactDomain argument fills the path, so "d1" posts to "d1/devices/self/register"
         * relative to the API base URL.
         */
        @POST("{contactDomain}/devices/self/register")
        suspend fun addPushNotificationId(
            @Path("contactDomain") contactDomain: String,
            @Header("Authorization") authorization: String,
            @Header("Accept") accept: String,
            @Header("Content-Type") contentType: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Body body: RequestBody
        ): Response<SuccessApiResponse>
    }
}
