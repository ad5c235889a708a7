/*
 * Stand-in for the servers' databases: the in-memory store of the backend stand-in (accounts,
 * tokens, bookings, catalogs, content, vouchers, tickets, payments, devices), seeded from
 * stubs/backend/backend-seed.json. Seed dates written as "@+30d" or "@-200dT10:30" are taken
 * relative to today, so the seed always has bookings in the past and in the future; "{base}" in
 * its URLs stands for the stand-in's own base URL.
 */
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/** JSON helpers shared by the routes. */
fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.long(key: String): Long? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull()
fun JsonObject.double(key: String): Double? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.arr(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(key, it) }
fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }
fun JsonObject.copyWithout(vararg keys: String): JsonObject = deepCopy().apply { keys.forEach { remove(it) } }
fun jsonArrayOf(items: Iterable<JsonElement>): JsonArray = JsonArray().apply { items.forEach { add(it) } }

object Dates {
    const val API_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private val seedDate = Regex("^@([+-]\\d+)d(?:T(\\d{2}):(\\d{2}))?$")

    fun format(date: Date): String = SimpleDateFormat(API_FORMAT, Locale.US).format(date)
    fun day(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /**
     * Reads the date forms the app sends: the API format, a plain day, and Gson's default form
     * (used where the app serialises a Date with a plain Gson()).
     */
    fun parse(text: String?): Date? {
        if (text.isNullOrBlank()) return null
        for (pattern in listOf(API_FORMAT, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text)
            } catch (_: Exception) {
            }
        }
        return try {
            com.google.gson.Gson().fromJson(JsonPrimitive(text), Date::class.java)
        } catch (_: Exception) {
            null
        }
    }

    fun sameDay(a: Date?, b: Date?): Boolean = a != null && b != null && day(a) == day(b)

    fun relative(days: Int, hour: Int = 0, minute: Int = 0): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, days)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /** Replaces every "@±Nd[Thh:mm]" string in the tree by a date in the API format. */
    fun resolve(element: JsonElement): JsonElement = when {
        element.isJsonObject -> JsonObject().apply { element.asJsonObject.entrySet().forEach { add(it.key, resolve(it.value)) } }
        element.isJsonArray -> jsonArrayOf(element.asJsonArray.map { resolve(it) })
        element.isJsonPrimitive && element.asJsonPrimitive.isString -> {
            val match = seedDate.matchEntire(element.asString)
            if (match == null) element else {
                val (days, hour, minute) = match.destructured
                JsonPrimitive(format(relative(days.toInt(), hour.toIntOrNull() ?: 0, minute.toIntOrNull() ?: 0)))
            }
        }
        else -> element
    }
}

/**
 * A message the identity server "sends": account verification or password reset, with its token
 * and the link the message carries (the app's deep link with that token).
 */
data class Mail(val to: String, val kind: String, val token: String) {
    val link: String
        get() = "https://www.gogo.nl/mijn-gogo/" + (if (kind == "reset") "wachtwoord-instellen" else "verify") + "?token=" + token
}

class AccessToken(val token: String, val accountId: Long, var expiresAt: Long)

class StandInStore(seed: JsonObject) {
    /** Seconds an access token lives; tests may shorten it. */
    var accessTokenLifetimeSeconds: Long = 3600

    val configurations: JsonObject = seed.obj("configurations") ?: JsonObject()
    val accounts: MutableList<JsonObject> = seed.arr("accounts").objects().toMutableList()
    val bookings: MutableList<JsonObject> = seed.arr("bookings").objects().toMutableList()
    val accommodations: List<JsonObject> = seed.arr("accommodations").objects()
    val destinations: JsonObject = seed.obj("destinations") ?: JsonObject()
    val faq: JsonObject = seed.obj("faq") ?: JsonObject()
    val articles: JsonObject = seed.obj("articles") ?: JsonObject()
    val favourites: MutableList<JsonObject> = seed.arr("favourites").objects().toMutableList()
    val vouchers: MutableList<JsonObject> = seed.arr("vouchers").objects().toMutableList()
    val events: List<JsonObject> = seed.arr("ticketEvents").objects()
    val skiRegions: List<JsonObject> = seed.arr("skiRegions").objects()
    val packages: JsonObject = seed.obj("packages") ?: JsonObject()
    val payments: JsonObject = seed.obj("payments") ?: JsonObject()
    val selfServiceCatalog: JsonObject = seed.obj("selfService") ?: JsonObject()

    val accessTokens = mutableMapOf<String, AccessToken>()
    val refreshTokens = mutableMapOf<String, Long>()
    val autoSignInTokens = mutableMapOf<String, Long>()
    val verificationTokens = mutableMapOf<String, Long>()
    val resetTokens = mutableMapOf<String, Long>()
    val mailbox = mutableListOf<Mail>()
    val devices = mutableListOf<JsonObject>()
    val drafts = mutableMapOf<Long, JsonObject>()
    val baskets = mutableMapOf<String, JsonObject>()
    val paymentSessions = mutableMapOf<String, JsonObject>()
    private var nextAccountId: Long = (accounts.mapNotNull { it.long("id") }.maxOrNull() ?: 1000L) + 1

    fun newId(): String = UUID.randomUUID().toString()

    // ---- catalogs

    /** Every catalog configuration map the seed holds, for all apps. */
    fun allCatalogs(): List<JsonObject> = configurations.entrySet().flatMap { it.value.asJsonArray.objects() }

    fun catalog(publicationCode: String): JsonObject? =
        allCatalogs().firstOrNull { it.str("catalog.publicationCode") == publicationCode }

    fun contactDomainOf(publicationCode: String): String? = catalog(publicationCode)?.str("catalog.contactDomain")

    fun isContactDomain(contactDomain: String): Boolean = allCatalogs().any { it.str("catalog.contactDomain") == contactDomain }

    fun requirePublicationCode(publicationCode: String) {
        if (catalog(publicationCode) == null) Http.notFound("Publication code $publicationCode")
    }

    fun requireContactDomain(contactDomain: String) {
        if (!isContactDomain(contactDomain)) Http.notFound("Contact domain $contactDomain")
    }

    /** An item of a publication code's catalog (accommodation, ski region...), without its catalog tag. */
    fun catalogItem(items: List<JsonObject>, idKey: String, id: Long?, publicationCode: String): JsonObject? =
        items.firstOrNull { it.long(idKey) == id && it.str("publicationCode") == publicationCode }?.copyWithout("publicationCode")

    // ---- accounts and tokens

    fun account(id: Long): JsonObject? = accounts.firstOrNull { it.long("id") == id }

    fun accountByEmail(email: String, tenant: String?): JsonObject? = accounts.firstOrNull {
        it.str("email").equals(email.trim(), ignoreCase = true) && (tenant == null || it.str("contactDomain") == tenant)
    }

    fun createAccount(email: String, password: String, tenant: String): JsonObject {
        val account = JsonObject().apply {
            addProperty("id", nextAccountId++)
            addProperty("email", email.trim())
            addProperty("password", password)
            addProperty("contactDomain", tenant)
            addProperty("verified", false)
            addProperty("isAccountDeletable", true)
        }
        accounts.add(account)
        return account
    }

    fun mail(to: String, kind: String, tokens: MutableMap<String, Long>, accountId: Long): String {
        val token = newId().replace("-", "")
        tokens[token] = accountId
        mailbox.add(Mail(to, kind, token))
        return token
    }

    /** Mints a token pair: the access token is a JWT whose exp claim the app reads. */
    fun issueTokens(account: JsonObject, scope: String?): JsonObject {
        val accountId = account.long("id")!!
        val now = System.currentTimeMillis() / 1000
        val expiresAt = now + accessTokenLifetimeSeconds
        val claims = JsonObject().apply {
            addProperty("sub", accountId.toString())
            addProperty("email", account.str("email"))
            addProperty("tenant", account.str("contactDomain"))
            addProperty("iat", now)
            addProperty("exp", expiresAt)
            addProperty("jti", newId())
            if (scope != null) addProperty("scope", scope)
        }
        val access = Jwt.sign(claims)
        val refresh = newId().replace("-", "") + newId().replace("-", "")
        accessTokens[access] = AccessToken(access, accountId, expiresAt)
        refreshTokens[refresh] = accountId
        return JsonObject().apply {
            addProperty("access_token", access)
            addProperty("expires_in", accessTokenLifetimeSeconds)
            addProperty("token_type", "Bearer")
            addProperty("refresh_token", refresh)
            if (scope != null) addProperty("scope", scope)
        }
    }

    fun revokeTokensOf(accountId: Long) {
        accessTokens.values.removeIf { it.accountId == accountId }
        refreshTokens.values.removeIf { it == accountId }
        autoSignInTokens.values.removeIf { it == accountId }
    }

    /** The account behind the request's bearer token; a missing, unknown or expired token gets 401. */
    fun authenticate(call: Call): JsonObject {
        val header = call.header("Authorization") ?: Http.unauthorized()
        val token = header.trim().split(Regex("\\s+")).firstOrNull { accessTokens.containsKey(it) } ?: Http.unauthorized()
        val access = accessTokens.getValue(token)
        if (access.expiresAt * 1000 <= System.currentTimeMillis()) Http.unauthorized()
        return account(access.accountId) ?: Http.unauthorized()
    }

    // ---- bookings

    fun booking(bookingNumber: Long): JsonObject? = bookings.firstOrNull { it.long("bookingNumber") == bookingNumber }

    fun isLinked(booking: JsonObject, accountId: Long): Boolean = booking.arr("linkedCustomerIds").any { it.asLong == accountId }

    /** A booking of the account; a booking that exists but is not linked to it counts as not found. */
    fun bookingOf(account: JsonObject, bookingNumber: Long?): JsonObject {
        val booking = bookingNumber?.let { booking(it) } ?: Http.notFound("Booking $bookingNumber")
        if (!isLinked(booking, account.long("id")!!)) Http.notFound("Booking $bookingNumber")
        return booking
    }

    companion object {
        /** Loads a seed; "{base}" in its text (image and page URLs) becomes the stand-in's base URL. */
        fun load(file: File, baseUrl: String): StandInStore {
            val seed = Dates.resolve(JsonParser.parseString(file.readText().replace("{base}", baseUrl))).asJsonObject
            return StandInStore(seed)
        }
    }
}

/** Builds unsigned-looking JWTs (HS256 with a local key) that a JWT decoder can read. */
object Jwt {
    private val key = javax.crypto.spec.SecretKeySpec("backend-stand-in-signing-key".toByteArray(), "HmacSHA256")
    private fun b64(bytes: ByteArray) = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    fun sign(claims: JsonObject): String {
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64(claims.toString().toByteArray())
        val mac = javax.crypto.Mac.getInstance("HmacSHA256").apply { init(key) }
        return "$head.$body." + b64(mac.doFinal("$head.$body".toByteArray()))
    }
}
