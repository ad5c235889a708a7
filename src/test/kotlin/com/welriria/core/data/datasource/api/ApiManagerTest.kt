/*
 * Exercises ApiManager against a local MockWebServer through a small Retrofit interface. A
 * successful answer must yield its parsed body and send the configured User-Agent. HTTP errors, a
 * silent server, a refused connection and an empty body must each become the matching ApiException
 * subclass. setUp builds ApiConfig and ApiManager with every base URL pointing at the server. call
 * runs one request and returns either the body text or the caught ApiException, so tests can
 * assert on either.
 */
package com.welriria.core.data.datasource.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.exception.ApiInvalidTokenException
import com.welriria.core.data.datasource.api.exception.ApiNetworkConnectionException
import com.welriria.core.data.datasource.api.exception.ApiNotFoundException
import com.welriria.core.data.datasource.api.exception.ApiTimeoutException
import com.welriria.core.data.datasource.api.exception.ApiUnexpectedException
import com.welriria.core.data.datasource.api.responses.BasicApiResponse
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.alsavex.gogo.AppHost
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {

    /**
     * Gson reads the "data" field of the JSON body into text.
     */
    private class Greeting(@SerializedName("data") @Expose val text: String) : BasicApiResponse()

    private interface GreetingApi {
        @GET("greeting")
        suspend fun greeting(): Response<Greeting>

        /**
         * The same endpoint with a 150 ms timeout instead of the 2-second one from TestApiParams,
         * so the silent-server case ends quickly.
         */
        @CustomTimeout(duration = 150, unit = java.util.concurrent.TimeUnit.MILLISECONDS)
        @GET("greeting")
        suspend fun greetingQuickly(): Response<Greeting>
    }

    private class TestApiParams(private val baseUrl: String) : ApiParams(false) {
        /**
         * All three base URLs point at the mock server, so whichever one ApiManager uses reaches
         * it.
         */
        override fun getApiBaseUrl() = baseUrl
        override fun getMobileBackendBaseUrl() = baseUrl
        override fun getIdentityServerBaseUrl() = baseUrl
        override fun getApiTimeoutInMillis() = 2_000L
        override fun getAutoSignInUrlCode() = ""
        override fun getHeaderAppIdentifier() = "TEST"
        override fun getHeaderUserAgent(context: Context) = "core-test"
        override fun getHeaderAppVersion(context: Context) = "1.0.0"
        override fun getAuthorizationClient(appIdentifier: String) = ""
        override fun getScopesLogin() = ""
    }

    private val server = MockWebServer()
    private lateinit var apiManager: ApiManager
    private lateinit var api: GreetingApi

    @Before
    fun setUp() {
        // The app logs failed calls through Crashlytics, which needs Firebase started
        AppHost.createProviders()
        server.start()
        val context: Context = ApplicationProvider.getApplicationContext()
        val apiParams = TestApiParams(server.url("/").toString())
        val apiConfig = ApiConfig.Builder(context).apiParams(apiParams).build()
        apiManager = ApiManager(context, apiConfig, apiParams, UserCatalog(context))
        // getApi builds the implementation of GreetingApi that every test calls through.
        api = apiManager.getApi(GreetingApi::class.java)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Exceptions other than ApiException are not caught and fail the test.
     */
    private fun call(block: suspend () -> Response<Greeting>): Any =
        runBlocking {
            try {
                apiManager.executeSuspended(block).text
            } catch (e: ApiException) {
                e
            }
        }

    /**
     * The body has errorMessage "Nope" and one error carrying the given status. That status can
     * differ from the HTTP code of the response.
     */
    private fun errorBody(status: Int) =
        """{"errorMessage":"Nope","errors":[{"id":"e1","status":$status,"code":"301","title":"T","detail":"D"}]}"""

    @Test
    fun successfulAnswerGivesItsBody() {
        server.enqueue(MockResponse().setBody("""{"data":"hello"}"""))

        assertEquals("hello", call { api.greeting() })
        // takeRequest returns the request the server recorded. Its User-Agent is the value from
        // getHeaderUserAgent.
        assertEquals("core-test", server.takeRequest().getHeader("User-Agent"))
    }

    @Test
    fun httpErrorsBecomeTheirApiExceptions() {
        // The three answers are served in order, one to each of the following calls.
        server.enqueue(MockResponse().setResponseCode(401).setBody(errorBody(401)))
        server.enqueue(MockResponse().setResponseCode(404).setBody(errorBody(404)))
        server.enqueue(MockResponse().setResponseCode(500).setBody(errorBody(500)))

        assertTrue(call { api.greeting() } is ApiInvalidTokenException)

        val notFound = call { api.greeting() } as ApiNotFoundException
        assertEquals(404, notFound.httpStatus)
        assertEquals("Nope", notFound.message)
        // The error parsed from the body keeps id, status, code, title and detail as sent.
        assertEquals(ApiException.Error("e1", 404, "301", "T", "D"), notFound.errors.single())

        val serverError = call { api.greeting() } as ApiException
        // The exact class is checked because a 500 comes back as plain ApiException, not as one of
        // its subclasses.
        assertEquals(ApiException::class.java, serverError.javaClass)
        assertEquals(500, serverError.httpCode)
    }

    @Test
    fun firstErrorStatusDecidesOverTheHttpCode() {
        // A 400 whose first error says 404 is a not-found.
        server.enqueue(MockResponse().setResponseCode(400).setBody(errorBody(404)))

        assertTrue(call { api.greeting() } is ApiNotFoundException)
    }

    @Test
    fun aSilentServerIsATimeoutAndNoServerIsNoNetwork() {
        // NO_RESPONSE accepts the connection but never answers, so the 150 ms timeout on
        // greetingQuickly fires.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        assertTrue(call { api.greetingQuickly() } is ApiTimeoutException)

        // After shutdown nothing listens on the port, so the connection fails and is reported as a
        // network error.
        server.shutdown()
        assertTrue(call { api.greeting() } is ApiNetworkConnectionException)
    }

    @Test
    fun emptySuccessfulBodyIsNotAnAnswer() {
        // A 204 has no body, so a successful status still gives no Greeting to return.
        server.enqueue(MockResponse().setResponseCode(204))

        assertTrue(call { api.greeting() } is ApiUnexpectedException)
    }
}
