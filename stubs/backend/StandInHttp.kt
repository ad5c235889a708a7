/*
 * Stand-in for the HTTP side of the app's servers (mobile backend, identity server, auto sign-in
 * service): a small route table on top of okhttp's MockWebServer Dispatcher, plus the request and
 * response helpers the routes share (JSON bodies, form fields, query parameters, error bodies).
 */
package standin.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** One incoming request, with the path parameters its route captured. */
class Call(val request: RecordedRequest, val params: Map<String, String>, val baseUrl: String) {
    val method: String = request.method ?: "GET"
    private val url: HttpUrl? = request.requestUrl
    val bodyText: String by lazy { request.body.clone().readUtf8() }

    fun path(name: String): String = params.getValue(name)
    fun pathLong(name: String): Long? = params[name]?.toLongOrNull()
    fun query(name: String): String? = url?.queryParameter(name)
    fun header(name: String): String? = request.getHeader(name)

    /** The JSON body as an object; an empty or non-object body gives an empty object. */
    val json: JsonObject by lazy {
        try {
            val element = JsonParser.parseString(bodyText)
            if (element.isJsonObject) element.asJsonObject else JsonObject()
        } catch (e: Exception) {
            JsonObject()
        }
    }

    /** Form fields of an application/x-www-form-urlencoded body. */
    val form: Map<String, String> by lazy {
        bodyText.split('&').filter { it.contains('=') }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    /** A body field looked up without regard to case, since the app sends "Email" and "email" alike. */
    fun field(name: String): JsonElement? =
        json.entrySet().firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.takeUnless { it is JsonNull }

    fun fieldString(name: String): String? = field(name)?.takeIf { it.isJsonPrimitive }?.asString
}

/** A route: method, a path pattern with {name} segments, and its handler. */
private class Route(val method: String, pattern: String, val handler: (Call) -> MockResponse) {
    private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    private val regex = Regex("^" + pattern.replace(Regex("\\{\\w+}"), "([^/]+)") + "/?$")

    fun match(method: String, path: String): Map<String, String>? {
        if (!method.equals(this.method, ignoreCase = true)) return null
        val result = regex.matchEntire(path) ?: return null
        return names.zip(result.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
    }
}

/** Dispatches each request to the first route whose method and path match; unknown paths get 404. */
class Router : Dispatcher() {
    private val routes = mutableListOf<Route>()
    var baseUrl: String = ""

    /** Test-only failures: a request whose path contains a key answers 500 while its count lasts. */
    val failNext = mutableMapOf<String, Int>()

    fun route(method: String, pattern: String, handler: (Call) -> MockResponse) {
        routes.add(Route(method, pattern, handler))
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: request.path?.substringBefore('?') ?: "/"
        val method = request.method ?: "GET"
        synchronized(this) {
            failNext.entries.firstOrNull { path.contains(it.key) && it.value > 0 }?.let {
                it.setValue(it.value - 1)
                return Http.error(500, "InternalError", "Failure asked for by the test")
            }
        }
        for (route in routes) {
            val params = route.match(method, path) ?: continue
            return try {
                synchronized(this) { route.handler(Call(request, params, baseUrl)) }
            } catch (e: ApiError) {
                e.response
            } catch (e: Exception) {
                Http.error(500, "InternalError", e.toString())
            }
        }
        return Http.error(404, "NotFound", "No endpoint for $method $path")
    }
}

/** Thrown by route code to answer with an error response. */
class ApiError(val response: MockResponse) : RuntimeException()

object Http {
    /** Dates go out in the app's API format, yyyy-MM-dd'T'HH:mm:ss, in the default time zone. */
    val gson: Gson = GsonBuilder().serializeNulls().create()

    fun json(body: Any?, status: Int = 200): MockResponse {
        val text = if (body is JsonElement) body.toString() else gson.toJson(body)
        return MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(text)
    }

    /** The usual envelope: {"data": ...}. */
    fun data(data: Any?): MockResponse = json(JsonObject().apply { add("data", toTree(data)) })

    fun success(): MockResponse = data(JsonObject().apply { addProperty("success", true) })

    fun empty(): MockResponse = json(JsonObject())

    fun toTree(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        else -> gson.toJsonTree(value)
    }

    /**
     * An error body as the app's BasicApiResponse reads it: a message and a list of errors with
     * id, status, code, title and detail. The message goes out under the names the backend and the
     * identity server use for it.
     */
    fun error(status: Int, code: String?, message: String? = null, extraErrors: List<String> = emptyList()): MockResponse {
        val body = JsonObject()
        val errors = com.google.gson.JsonArray()
        (listOfNotNull(code) + extraErrors).forEach { errorCode ->
            errors.add(JsonObject().apply {
                addProperty("id", java.util.UUID.randomUUID().toString())
                addProperty("status", status)
                addProperty("code", errorCode)
                addProperty("title", errorCode)
                addProperty("detail", message ?: errorCode)
            })
        }
        if (message != null) {
            body.addProperty("errorMessage", message)
            body.addProperty("message", message)
        }
        body.add("errors", errors)
        return json(body, status)
    }

    /** An OAuth-style error of the token endpoint: {"error": "..."}; the app matches on that text. */
    fun oauthError(status: Int, error: String, description: String? = null): MockResponse {
        val body = JsonObject()
        body.addProperty("error", error)
        body.addProperty("error_description", description ?: error)
        body.addProperty("errorMessage", error)
        body.addProperty("message", error)
        return json(body, status)
    }

    fun fail(status: Int, code: String?, message: String? = null): Nothing = throw ApiError(error(status, code, message))

    fun unauthorized(): Nothing = throw ApiError(MockResponse().setResponseCode(401))

    fun notFound(what: String): Nothing = fail(404, "NotFound", "$what not found")

    fun html(text: String, status: Int = 200): MockResponse = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "text/html; charset=utf-8").setBody(text)

    fun redirect(location: String): MockResponse = MockResponse().setResponseCode(302).setHeader("Location", location)
}
