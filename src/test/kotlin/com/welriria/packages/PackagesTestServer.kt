package com.welriria.packages

import com.google.gson.JsonObject
import java.net.InetAddress
import java.time.LocalDate
import java.time.Period
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * A local mobile backend for the packages tests (until the backend stand-in serves packages): the
 * catalog configurations of one contact domain with a summer and a winter publication, and the
 * holiday search, whose total it computes from the request: 10 per adult, 3 per child and 1 per
 * baby, none for Austria, and a server error for the three-week duration. One server per JVM,
 * since the app keeps its first base URL.
 */
object PackagesTestServer {
    const val CONTACT_DOMAIN = "GOGO"
    const val SUMMER = "GOSUMMER"
    const val WINTER = "GOWINTER"
    const val FAILING_DURATION = "21"
    const val EMPTY_DESTINATION = "AT"

    /** The searches received, newest last, as their query parameters. */
    val searches = mutableListOf<Map<String, String>>()

    private val server: MockWebServer by lazy {
        MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
            }
            start(InetAddress.getByName("localhost"), 0)
        }
    }

    val baseUrl: String get() = server.url("/mobilebackend/").toString()

    /** The departure dates the search offers: from 10 to 40 days after today. */
    val departureDates: List<LocalDate> get() = (10L..40L).map { LocalDate.now().plusDays(it) }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(404)
        val segments = url.pathSegments
        return when {
            segments == listOf("mobilebackend", CONTACT_DOMAIN, "configurations") -> json(configurations())
            segments.size == 4 && segments[2] == "packages" && segments[3] == "search" -> {
                val query = url.queryParameterNames.associateWith { url.queryParameter(it)!! }
                synchronized(searches) { searches += query }
                if (query["filter[DurationGroup]"] == FAILING_DURATION) {
                    MockResponse().setResponseCode(500).setBody("""{"errorMessage":"search failed"}""")
                } else {
                    json(search(query))
                }
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(data: Any) = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(JsonObject().apply { add("data", com.google.gson.Gson().toJsonTree(data)) }.toString())

    private fun configurations() = listOf(SUMMER to "summer", WINTER to "winter").map { (code, type) ->
        mapOf(
            "catalog.publicationCode" to code,
            "catalog.contactDomain" to CONTACT_DOMAIN,
            "catalog.type" to type,
            "catalog.localeIdentifier" to "en-GB",
            "catalog.site.link" to "https://www.gogo.example/",
            "packages.isSelectedDefault" to (code == SUMMER).toString(),
            "packages.quickSearchResult.baseUrl" to "www.gogo.example",
            "packages.quickSearchResult.pathUrl" to "/search",
            "packages.transportType.default" to "Flight",
            "packages.participants.adults.default" to "2",
            "packages.participants.children.default" to "1",
            "packages.participants.babies.default" to "0",
            "packages.participants.adults.minimum" to "1",
            "packages.participants.adults.maximum" to "9",
            "packages.participants.children.minimum" to "0",
            "packages.participants.children.maximum" to "6",
            "packages.participants.babies.minimum" to "0",
            "packages.participants.babies.maximum" to "3",
            "packages.participants.children.enabled" to "true",
            "packages.participants.babies.enabled" to "true",
            "packages.departureFlexibility.values" to """["0","3","month"]""",
            "packages.departureFlexibility.default" to "0",
        )
    }

    private fun search(query: Map<String, String>): Map<String, Any> {
        val participants = query["filter[Participants]"]?.split(",").orEmpty()
        val ages = participants.map { Period.between(LocalDate.parse(it), LocalDate.now()).years }
        val destination = query["filter[Destination]"]
        val duration = query["filter[DurationGroup]"]
        val transport = query["filter[TransportType]"]?.split(",").orEmpty()
        val total = if (destination == EMPTY_DESTINATION) 0 else ages.sumOf {
            when {
                it >= 17 -> 10
                it >= 2 -> 3
                else -> 1
            }
        }
        fun option(value: String, caption: String?, selected: Boolean, vararg metadata: String) =
            mapOf("value" to value, "caption" to caption, "isSelected" to selected, "count" to null, "metadata" to metadata.toList())
        return mapOf(
            "totalPackageCount" to total,
            "filters" to listOf(
                mapOf("type" to "Participants", "values" to participants.map { option(it, null, true) }),
                mapOf("type" to "DurationGroup", "values" to listOf("7" to "1 week", "14" to "2 weeks", FAILING_DURATION to "3 weeks")
                    .map { (value, caption) -> option(value, caption, value == duration) }),
                mapOf("type" to "Destination", "values" to listOf(
                    option("ES", "Spain", destination == "ES", "Type:Country"),
                    option("AND", "Andalusia", destination == "AND", "Type:Region", "ParentId:ES"),
                    option("MAL", "Malaga", destination == "MAL", "Type:City", "ParentId:AND"),
                    option(EMPTY_DESTINATION, "Austria", destination == EMPTY_DESTINATION, "Type:Country"),
                )),
                mapOf("type" to "DepartureDate", "values" to departureDates.map { option(it.toString(), null, false) }),
                mapOf("type" to "TransportType", "values" to listOf("Flight", "Bus").map { option(it, it, transport.any { t -> t.equals(it, ignoreCase = true) }) }),
            )
        )
    }
}
