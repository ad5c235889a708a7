/*
 * Stand-in for the mobile backend's content endpoints: FAQ questions, top questions and categories
 * (HelpApiManager), blog articles (ArticlesApiManager), favourites (FavouritesApiManager), ski
 * region facts and slope maps (SlopeMapsApiManager), the holiday package search with its filter
 * counts and the seed's metadata of filter values, e.g. a destination's "Type:Country"
 * (SearchApiManager), and plain placeholder images for every image URL of the seed.
 */
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

object Images {
    /** A small PNG of one colour taken from the name, so different images tell apart. */
    fun png(name: String, width: Int = 96, height: Int = 64): ByteArray {
        val hash = name.hashCode()
        val rgb = byteArrayOf((0x40 + (hash and 0x7f)).toByte(), (0x40 + (hash shr 8 and 0x7f)).toByte(), (0x40 + (hash shr 16 and 0x7f)).toByte())
        val raw = ByteArrayOutputStream()
        repeat(height) {
            raw.write(0)
            repeat(width) { raw.write(rgb) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val compressed = ByteArrayOutputStream()
        val chunk = ByteArray(4096)
        while (!deflater.finished()) compressed.write(chunk, 0, deflater.deflate(chunk))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun writeChunk(type: String, data: ByteArray) {
            out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
            val typed = type.toByteArray() + data
            out.write(typed)
            out.write(java.nio.ByteBuffer.allocate(4).putInt(CRC32().apply { update(typed) }.value.toInt()).array())
        }
        writeChunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array())
        writeChunk("IDAT", compressed.toByteArray())
        writeChunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}

private fun matchesKeyword(item: JsonObject, keyword: String?, vararg keys: String): Boolean =
    keyword.isNullOrBlank() || keys.any { item.str(it)?.contains(keyword.trim(), ignoreCase = true) == true }

fun contentRoutes(router: Router, store: () -> StandInStore) {
    router.route("GET", "/images/{name}") { call ->
        MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(Buffer().write(Images.png(call.path("name"))))
    }

    fun faqOf(s: StandInStore, contactDomain: String): JsonObject {
        s.requireContactDomain(contactDomain)
        return s.faq.obj(contactDomain) ?: JsonObject()
    }

    router.route("GET", "$MB/{contactDomain}/faq/questions/top") { call ->
        val questions = faqOf(store(), call.path("contactDomain")).arr("questions").objects()
            .filter { it.bool("top") }.sortedBy { it.long("position") ?: 0 }.map { it.copyWithout("top") }
        Http.data(jsonArrayOf(questions))
    }

    router.route("GET", "$MB/{contactDomain}/faq/questions") { call ->
        val keyword = call.query("filter[keyword]")
        val questions = faqOf(store(), call.path("contactDomain")).arr("questions").objects()
            .filter { matchesKeyword(it, keyword, "keywords", "question", "answer") }
            .sortedBy { it.long("position") ?: 0 }.map { it.copyWithout("top") }
        Http.data(jsonArrayOf(questions))
    }

    router.route("GET", "$MB/{contactDomain}/faq/categories") { call ->
        val keyword = call.query("filter[keyword]")
        val categories = faqOf(store(), call.path("contactDomain")).arr("categories").objects()
            .filter { matchesKeyword(it, keyword, "keywords", "name") }.sortedBy { it.long("position") ?: 0 }
        Http.data(jsonArrayOf(categories))
    }

    router.route("GET", "$MB/{publicationCode}/blog/posts") { call ->
        val s = store()
        s.requirePublicationCode(call.path("publicationCode"))
        val posts = s.articles.arr(call.path("publicationCode")).objects().sortedByDescending { it.date("publicationDate") }
        Http.data(jsonArrayOf(posts))
    }

    router.route("GET", "$MB/{contactDomain}/productfavourites/self") { call ->
        val s = store()
        val account = s.authenticate(call)
        val favourites = s.favourites.filter { it.long("customerId") == account.long("id") }.map { it.copyWithout("customerId") }
        Http.data(jsonArrayOf(favourites))
    }

    router.route("DELETE", "$MB/{publicationCode}/productfavourites/{accommodationId}") { call ->
        val s = store()
        val account = s.authenticate(call)
        val removed = s.favourites.removeIf {
            it.long("customerId") == account.long("id") && it.long("accommodationId") == call.pathLong("accommodationId") &&
                it.str("publicationCode") == call.path("publicationCode")
        }
        if (!removed) Http.notFound("Favourite")
        Http.empty()
    }

    router.route("GET", "$MB/{publicationCode}/ski/facts/{regionId}") { call ->
        val s = store()
        s.authenticate(call)
        Http.data(s.catalogItem(s.skiRegions, "regionId", call.pathLong("regionId"), call.path("publicationCode"))
            ?: Http.notFound("Ski region"))
    }

    // Faceted search: the count of packages matching every filter, and per filter the values
    // still possible under the other filters, with their counts
    router.route("GET", "$MB/{publicationCode}/packages/search") { call ->
        val s = store()
        val code = call.path("publicationCode")
        s.requirePublicationCode(code)
        val inventory = s.packages.obj(code) ?: JsonObject()
        val items = inventory.arr("items").objects()
        val captions = inventory.obj("captions") ?: JsonObject()
        val metadata = inventory.obj("metadata") ?: JsonObject()
        // Filter values match whatever their case (the app sends transport types upper-cased).
        val selected = mapOf(
            "TransportType" to call.query("filter[TransportType]")?.split(',')?.filter { it.isNotBlank() }?.map { it.uppercase() }?.toSet(),
            "Destination" to call.query("filter[Destination]")?.split(',')?.filter { it.isNotBlank() }?.map { it.uppercase() }?.toSet(),
            "DurationGroup" to call.query("filter[DurationGroup]")?.split(',')?.filter { it.isNotBlank() }?.map { it.uppercase() }?.toSet(),
        )
        val participants = call.query("filter[Participants]")?.split(',')?.filter { it.isNotBlank() }
        val range = call.query("filter[DepartureDate]")?.split(',')?.map { Dates.parse(it.trim()) }
        fun valueOf(item: JsonObject, type: String) = when (type) {
            "TransportType" -> item.str("transportType")
            "Destination" -> item.str("destination")
            "DurationGroup" -> item.str("durationGroup")
            "DepartureDate" -> item.date("departureDate")?.let { Dates.day(it) }
            else -> null
        }
        fun matches(item: JsonObject, except: String?): Boolean {
            for ((type, values) in selected) {
                if (type != except && values != null && valueOf(item, type)?.uppercase() !in values) return false
            }
            if (except != "Participants" && participants != null && (item.long("maxParticipants") ?: 0) < participants.size) return false
            if (except != "DepartureDate" && range != null) {
                val departure = item.date("departureDate") ?: return false
                val start = range.getOrNull(0)
                val end = range.getOrNull(1)?.let { java.util.Date(it.time + 24 * 3600 * 1000 - 1) }
                if ((start != null && departure.before(start)) || (end != null && departure.after(end))) return false
            }
            return true
        }
        fun filter(type: String, multi: Boolean, chosen: Set<String>?): JsonObject {
            val counts = items.filter { matches(it, type) }.mapNotNull { valueOf(it, type) }.groupingBy { it }.eachCount().toSortedMap()
            return JsonObject().apply {
                addProperty("type", type)
                addProperty("isMultiselectable", multi)
                add("values", jsonArrayOf(counts.map { (value, count) ->
                    JsonObject().apply {
                        addProperty("isSelected", chosen?.contains(value.uppercase()) == true)
                        addProperty("value", value)
                        addProperty("caption", captions.obj(type)?.str(value) ?: value)
                        addProperty("count", count)
                        add("metadata", metadata.obj(type)?.get(value)?.takeIf { it.isJsonArray }?.deepCopy() ?: JsonArray())
                    }
                }))
            }
        }
        val participantCounts = items.filter { matches(it, "Participants") }
        val participantsFilter = JsonObject().apply {
            addProperty("type", "Participants")
            addProperty("isMultiselectable", true)
            add("values", jsonArrayOf(participants.orEmpty().map { value ->
                JsonObject().apply {
                    addProperty("isSelected", true)
                    addProperty("value", value)
                    addProperty("caption", value)
                    addProperty("count", participantCounts.count { (it.long("maxParticipants") ?: 0) >= participants!!.size })
                    add("metadata", JsonArray())
                }
            }))
        }
        Http.data(JsonObject().apply {
            addProperty("totalPackageCount", items.count { matches(it, null) })
            add("filters", jsonArrayOf(listOf(
                filter("TransportType", true, selected["TransportType"]),
                filter("Destination", false, selected["Destination"]),
                filter("DurationGroup", false, selected["DurationGroup"]),
                filter("DepartureDate", false, range?.mapNotNull { it?.let { d -> Dates.day(d) } }?.toSet()),
                participantsFilter,
            )))
        })
    }
}
