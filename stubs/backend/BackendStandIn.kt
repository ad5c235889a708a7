/*
 * Stand-in for the three servers the app talks to (ApiParams: the mobile backend, the identity
 * server and the auto sign-in service), served on localhost by okhttp's MockWebServer. Start it
 * with BackendStandIn.start(); it sets the system property "gogo.backend.url" to its base URL, and
 * ApiParams then points the app's base URLs at it:
 *   <base>mobilebackend/  the mobile backend      <base>identity/  the identity server
 *   <base>autosignin/     the auto sign-in service <base>api/       the general API
 * Its store lives in memory, seeded from stubs/backend/backend-seed.json. Payments stay unpaid;
 * only a test's own call (markPaid) marks one paid.
 */
package standin.backend

import java.io.File
import okhttp3.mockwebserver.MockWebServer

object BackendStandIn {
    /** The system property ApiParams reads; without it the app keeps its own URLs. */
    const val URL_PROPERTY = "gogo.backend.url"

    /** Optional path of another seed file. */
    const val SEED_PROPERTY = "gogo.backend.seed"

    private var server: MockWebServer? = null
    private var router: Router? = null
    private var lastPort = 0
    private var seedFile: File? = null
    private val presetUrl: String? = System.getProperty(URL_PROPERTY)

    @Volatile
    lateinit var store: StandInStore
        private set

    val isRunning: Boolean get() = server != null

    /**
     * Starts the stand-in (once per JVM; a second call returns the running one's URL), sets
     * "gogo.backend.url" and returns the base URL, e.g. "http://127.0.0.1:40123/".
     */
    @Synchronized
    @JvmStatic
    @JvmOverloads
    fun start(seed: File = defaultSeed()): String {
        server?.let { return baseUrl(it) }
        seedFile = seed
        val router = Router().also { this.router = it }
        val current = { store }
        identityRoutes(router, current)
        accountRoutes(router, current)
        bookingRoutes(router, current)
        selfServiceRoutes(router, current)
        contentRoutes(router, current)
        ticketingRoutes(router, current)
        paymentRoutes(router, current)
        val mock = MockWebServer()
        mock.dispatcher = router
        // The same port again after a stop, since the app keeps its first base URL for the process; a base URL set
        // before the start (the build's setting, read by the application at its creation) gives the port.
        mock.start(java.net.InetAddress.getByName("localhost"), presetUrl?.let { java.net.URI(it).port } ?: lastPort)
        lastPort = mock.port
        server = mock
        router.baseUrl = baseUrl(mock)
        store = StandInStore.load(seed, router.baseUrl)
        System.setProperty(URL_PROPERTY, router.baseUrl)
        Adyen.route()
        return router.baseUrl
    }

    @Synchronized
    @JvmStatic
    fun stop() {
        server?.shutdown()
        server = null
        if (presetUrl == null) System.clearProperty(URL_PROPERTY)
    }

    /** Drops every change and loads the seed again. */
    @Synchronized
    @JvmStatic
    fun reset() {
        store = StandInStore.load(seedFile ?: defaultSeed(), baseUrl)
    }

    val baseUrl: String get() = server?.let { baseUrl(it) } ?: error("The backend stand-in is not running")

    private fun baseUrl(mock: MockWebServer) = mock.url("/").toString()

    // ---- test-only calls

    /**
     * Test-only: marks the latest open payment of a booking paid (the booking's paid amount rises
     * by its amount; older open ones of the booking lapse) and the ticket baskets paid for that
     * booking. Nothing else ever marks a payment paid.
     */
    @Synchronized
    @JvmStatic
    fun markPaid(bookingNumber: Long) {
        val open = store.paymentSessions.values.filter { it.long("bookingNumber") == bookingNumber && !it.bool("paid") }
        open.filter { it.str("kind") == "tickets" }.forEach { settlePayment(store, it) }
        val bookingSessions = open.filter { it.str("kind") == "booking" }
        bookingSessions.dropLast(1).forEach { it.addProperty("cancelled", true) }
        bookingSessions.lastOrNull()?.let { settlePayment(store, it) }
    }

    /** Test-only: marks one payment session paid, by the id in its payment page URL. */
    @Synchronized
    @JvmStatic
    fun markPaymentPaid(paymentId: String) {
        val session = store.paymentSessions[paymentId] ?: error("No payment session $paymentId")
        if (!session.bool("paid")) settlePayment(store, session)
    }

    /** Test-only: how long the access tokens issued from now on live (the JWT's exp claim follows). */
    @Synchronized
    @JvmStatic
    fun setAccessTokenLifetime(seconds: Long) {
        store.accessTokenLifetimeSeconds = seconds
    }

    /** Test-only: ends every session: refresh grants fail from now on, so the app has to sign in again. */
    @Synchronized
    @JvmStatic
    fun revokeRefreshTokens() {
        store.refreshTokens.clear()
    }

    /** Test-only: the next [times] requests whose path contains [pathPart] answer 500. */
    @Synchronized
    @JvmStatic
    @JvmOverloads
    fun failNext(pathPart: String, times: Int = 1) {
        (router ?: error("The backend stand-in is not running")).failNext[pathPart] = times
    }

    /** Test-only: every access token issued so far is expired from now on (the server answers 401). */
    @Synchronized
    @JvmStatic
    fun expireAccessTokens() {
        store.accessTokens.values.forEach { it.expiresAt = System.currentTimeMillis() / 1000 - 1 }
    }

    /**
     * Test-only: the backend stops serving a catalog (its configuration leaves every app's list),
     * as when a publication code is withdrawn; the app's next configuration sync sees it gone.
     */
    @Synchronized
    @JvmStatic
    fun withdrawCatalog(publicationCode: String) {
        store.configurations.entrySet().forEach { (_, catalogs) ->
            catalogs.asJsonArray.removeAll { it.asJsonObject.str("catalog.publicationCode") == publicationCode }
        }
    }

    /**
     * Test-only: the backend starts serving another catalog (a new country, say), [like]'s settings with [settings]
     * over them, in every app's list that holds [like]; the app's next configuration sync sees it.
     */
    @Synchronized
    @JvmStatic
    fun publishCatalog(like: String, settings: Map<String, String>) {
        store.configurations.entrySet().forEach { (_, catalogs) ->
            val model = catalogs.asJsonArray.firstOrNull { it.asJsonObject.str("catalog.publicationCode") == like } ?: return@forEach
            catalogs.asJsonArray.add(model.deepCopy().asJsonObject.apply { settings.forEach { (key, value) -> addProperty(key, value) } })
        }
    }

    /** The messages the identity server sent to an address (verification and reset tokens). */
    @Synchronized
    @JvmStatic
    fun mailsTo(email: String): List<Mail> = store.mailbox.filter { it.to.equals(email, ignoreCase = true) }

    /** The token of the last message of the given kind ("verify" or "reset") sent to the address. */
    @JvmStatic
    fun lastMailedToken(email: String, kind: String): String? = mailsTo(email).lastOrNull { it.kind == kind }?.token

    /** The link (the app's deep link) of the last message of the given kind sent to the address. */
    @JvmStatic
    fun lastMailedLink(email: String, kind: String): String? = mailsTo(email).lastOrNull { it.kind == kind }?.link

    /** The seed file: the "gogo.backend.seed" property, else stubs/backend/backend-seed.json of the project. */
    @JvmStatic
    fun defaultSeed(): File {
        System.getProperty(SEED_PROPERTY)?.let { return File(it) }
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val candidate = File(dir, "stubs/backend/backend-seed.json")
            if (candidate.isFile) return candidate
            dir = dir.parentFile
        }
        error("stubs/backend/backend-seed.json not found from ${System.getProperty("user.dir")}")
    }
}
