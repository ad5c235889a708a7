/*
 * Stand-in for the mobile backend's payment and voucher endpoints (PaymentsApiManager,
 * VouchersApiManager) and for the payment provider's web page. It is a billing stand-in: it lists
 * the payment methods and amounts of a booking, opens payment sessions (parameters, initiate), and
 * answers additional details, but every payment stays unpaid; the page at <base>pay/<id> says so
 * and only lets the shopper go back. Only a test's own call (BackendStandIn.markPaid) marks a
 * session paid, and then the booking's paid amount rises. Vouchers are real balances: redeeming
 * one lowers its balance and pays that part of the booking.
 */
package standin.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Date

fun openPaymentSession(store: StandInStore, account: JsonObject, bookingNumber: Long?, amount: Double, kind: String): JsonObject {
    val session = JsonObject().apply {
        addProperty("id", store.newId().replace("-", ""))
        addProperty("customerId", account.long("id"))
        addProperty("bookingNumber", bookingNumber)
        addProperty("amount", amount)
        addProperty("kind", kind)
        addProperty("paid", false)
        addProperty("created", Dates.format(Date()))
    }
    store.paymentSessions[session.str("id")!!] = session
    return session
}

/** Marks a session paid and books its effect; reached only from BackendStandIn's test-only calls. */
fun settlePayment(store: StandInStore, session: JsonObject) {
    session.addProperty("paid", true)
    session.str("basketId")?.let { basketId -> store.baskets[basketId]?.let { issueTickets(store, it) } }
    if (session.str("kind") == "booking") {
        session.long("bookingNumber")?.let { store.booking(it) }?.let {
            Bookings.addPaid(it, minOf(session.double("amount") ?: 0.0, Bookings.outstanding(it)))
        }
    }
}

object Payments {
    fun currency(booking: JsonObject): JsonObject = (Bookings.currency(booking)?.asJsonObject ?: JsonObject()).let { c ->
        JsonObject().apply {
            addProperty("id", c.long("id") ?: 0)
            addProperty("code", c.str("code") ?: "EUR")
            addProperty("symbol", c.str("symbol") ?: "€")
        }
    }

    fun paymentMoney(booking: JsonObject, amount: Double) = JsonObject().apply {
        add("currency", currency(booking))
        addProperty("amount", Math.round(amount * 100) / 100.0)
    }

    /** The amounts a booking can pay now: everything left, and the down payment while it is still open. */
    fun amounts(booking: JsonObject) = buildList {
        val outstanding = Bookings.outstanding(booking)
        val downPayment = Bookings.downPaymentDue(booking)
        if (outstanding > 0) add("full" to outstanding)
        if (downPayment > 0 && downPayment < outstanding) add("partial" to downPayment)
    }

    fun amountFor(booking: JsonObject, option: String?): Double =
        amounts(booking).firstOrNull { it.first.equals(option, ignoreCase = true) }?.second
            ?: Http.fail(400, "InvalidPaymentOption", "Nothing to pay for option $option")

    fun config(store: StandInStore, booking: JsonObject): JsonObject =
        store.payments.obj(booking.str("publicationCode")!!) ?: Http.fail(400, "PaymentsNotAvailable", "No payments for this catalog")

    fun page(call: Call, session: JsonObject): String = "${call.baseUrl}pay/${session.str("id")}"
}

/**
 * The stand-in's part of Adyen's checkout server (checkoutshopper-test.adyen.com, Adyen's test
 * environment, whose address the components fix): route() makes the JVM's https requests to that
 * host reach the stand-in under <base>adyen/ (the card component fetches its client key's public
 * key there); every other https request goes on as before.
 */
object Adyen {
    const val HOST = "checkoutshopper-test.adyen.com"

    private val keys = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /** The RSA public key in Adyen's form: exponent and modulus in hex. */
    val publicKey: String = (keys.public as java.security.interfaces.RSAPublicKey).let {
        it.publicExponent.toString(16).uppercase().padStart(5, '0') + "|" + it.modulus.toString(16).uppercase().padStart(512, '0')
    }

    /** The token of a 3DS2 fingerprint action: the directory server's id and key, the transaction. */
    fun fingerprintToken(sessionId: String): String = java.util.Base64.getEncoder().encodeToString(JsonObject().apply {
        addProperty("directoryServerId", "F013371337")
        addProperty("directoryServerPublicKey", java.util.Base64.getEncoder().encodeToString(keys.public.encoded))
        addProperty("threeDSServerTransID", sessionId)
    }.toString().toByteArray())

    @Synchronized
    fun route() {
        if (System.getProperty("gogo.backend.adyen") != null) return
        val https = java.net.URL("https://$HOST/")
        java.net.URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : java.net.URLStreamHandler() {
                override fun openConnection(url: java.net.URL): java.net.URLConnection {
                    val base = System.getProperty(BackendStandIn.URL_PROPERTY)
                    return if (url.host == HOST && base != null) java.net.URL(base + "adyen" + url.file).openConnection()
                    else java.net.URL(https, url.toString()).openConnection()
                }
            }
        }
        System.setProperty("gogo.backend.adyen", "routed")
    }
}

object Vouchers {
    fun reasons(voucher: JsonObject): List<String> = buildList {
        when (voucher.str("status")) {
            "Void" -> add("IsVoid")
            "Blocked" -> add("Blocked")
        }
        if ((voucher.obj("amountPending")?.double("amount") ?: 0.0) <= 0.0) add("NoBalance")
        if (voucher.date("expirationDate")?.before(Date()) == true) add("Expired")
    }

    fun isActive(voucher: JsonObject) = voucher.str("status") == "Active" && voucher.date("expirationDate")?.before(Date()) != true

    fun view(voucher: JsonObject): JsonObject = voucher.copyWithout("status", "contactDomain", "usages").apply {
        val reasons = reasons(voucher)
        addProperty("isActive", isActive(voucher))
        addProperty("canBeUsed", reasons.isEmpty())
        add("cannotBeUsedReasons", jsonArrayOf(reasons.map { com.google.gson.JsonPrimitive(it) }))
    }

    fun find(store: StandInStore, contactDomain: String, code: String?, email: String?, birthDate: Date?): JsonObject? =
        store.vouchers.firstOrNull {
            it.str("contactDomain") == contactDomain && it.str("voucherCode").equals(code?.trim(), ignoreCase = true) &&
                it.str("email").equals(email?.trim(), ignoreCase = true) && Dates.sameDay(it.date("birthDate"), birthDate)
        }
}

fun paymentRoutes(router: Router, store: () -> StandInStore) {
    router.route("GET", "$MB/{contactDomain}/payments/methods/{bookingNumber}") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.pathLong("bookingNumber"))
        val config = Payments.config(s, booking)
        val amounts = Payments.amounts(booking)
        if (amounts.isEmpty()) Http.fail(400, "NothingToPay", "This booking is paid")
        val methods = config.arr("methods").objects().map { method ->
            method.deepCopy().apply {
                add("amounts", jsonArrayOf(amounts.map { (type, amount) ->
                    JsonObject().apply {
                        addProperty("type", type)
                        add("money", Payments.paymentMoney(booking, amount))
                    }
                }))
            }
        }
        Http.data(JsonObject().apply {
            addProperty("paymentProvider", config.str("provider"))
            add("paymentMethods", jsonArrayOf(methods))
        })
    }

    // The provider page's address and parameters for one amount; the page never takes the money
    router.route("POST", "$MB/{contactDomain}/payments/parameters") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.fieldString("bookingNumber")?.toLongOrNull())
        val config = Payments.config(s, booking)
        val amount = Payments.amountFor(booking, call.fieldString("paymentOption"))
        val session = openPaymentSession(s, account, booking.long("bookingNumber"), amount, "booking").apply {
            listOf("acceptUrl", "declineUrl", "cancelUrl", "exceptionUrl", "homeUrl").forEach { addProperty(it, call.fieldString(it)) }
            addProperty("brand", call.fieldString("paymentMethodBrand"))
        }
        val provider = config.str("provider")
        Http.data(JsonObject().apply {
            addProperty("paymentProvider", provider)
            addProperty("url", Payments.page(call, session))
            addProperty("params", if (provider == "Ogone") "PAYID=${session.str("id")}&AMOUNT=${Math.round(amount * 100)}&BRAND=${session.str("brand").orEmpty()}" else null)
            if (provider == "Adyen") add("adyen", config.obj("adyen"))
        })
    }

    // Adyen's native flow: a bank transfer is "Received"; a card (its fields encrypted with the
    // client key's public key) needs the issuer's 3DS2 check first (a fingerprint action); other
    // methods (iDEAL with its issuer) redirect to the stand-in's page. Details answer "Authorised"
    // only for a session a test marked paid
    router.route("POST", "$MB/{contactDomain}/payments/initiatePayment") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.fieldString("bookingNumber")?.toLongOrNull())
        Payments.config(s, booking)
        val amount = Payments.amountFor(booking, call.fieldString("paymentOption"))
        val brand = call.fieldString("paymentMethodBrand").orEmpty()
        val session = openPaymentSession(s, account, booking.long("bookingNumber"), amount, "booking").apply {
            addProperty("brand", brand)
            addProperty("returnUrl", call.fieldString("overridingReturnUrl") ?: call.fieldString("homeUrl"))
        }
        val method = call.fieldString("adyenPaymentObject")?.let { JsonParser.parseString(it).asJsonObject.obj("paymentMethod") }
        val adyen = JsonObject().apply {
            addProperty("pspReference", session.str("id"))
            if (brand.equals("banktransfer", ignoreCase = true)) {
                addProperty("resultCode", "Received")
            } else if (brand.equals("scheme", ignoreCase = true)) {
                if (listOf("encryptedCardNumber", "encryptedExpiryMonth", "encryptedExpiryYear").any { method?.str(it)?.startsWith("adyenan") != true }) {
                    Http.fail(422, "InvalidCardData", "The card's fields are not encrypted")
                }
                addProperty("resultCode", "IdentifyShopper")
                add("action", JsonObject().apply {
                    addProperty("type", "threeDS2Fingerprint")
                    addProperty("paymentMethodType", brand)
                    addProperty("paymentData", session.str("id"))
                    addProperty("token", Adyen.fingerprintToken(session.str("id")!!))
                })
            } else {
                if (method?.str("type") == "ideal" && method.str("issuer").isNullOrEmpty()) Http.fail(422, "IssuerMissing", "No iDEAL issuer")
                session.addProperty("issuer", method?.str("issuer"))
                addProperty("resultCode", "RedirectShopper")
                add("action", JsonObject().apply {
                    addProperty("type", "redirect")
                    addProperty("method", "GET")
                    addProperty("paymentMethodType", brand)
                    addProperty("url", Payments.page(call, session))
                })
            }
        }
        Http.data(JsonObject().apply {
            addProperty("isSuccess", true)
            addProperty("adyenPaymentResponse", adyen.toString())
        })
    }

    // Adyen's checkout server, as far as the components ask it: the public key of a client key
    router.route("GET", "/adyen/checkoutshopper/v1/clientKeys/{clientKey}") { call ->
        val known = store().payments.entrySet().any { it.value.asJsonObject.obj("adyen")?.str("clientKey") == call.path("clientKey") }
        if (!known) Http.fail(401, "InvalidClientKey", "Unknown client key")
        Http.json(JsonObject().apply { addProperty("publicKey", Adyen.publicKey) })
    }

    router.route("POST", "$MB/{contactDomain}/payments/submitAdditionalDetails") { call ->
        val s = store()
        val account = s.authenticate(call)
        val details = call.fieldString("AdyenAdditionalDetails").orEmpty()
        val session = s.paymentSessions.values.firstOrNull { details.contains(it.str("id")!!) && it.long("customerId") == account.long("id") }
            ?: s.paymentSessions.values.lastOrNull { it.long("customerId") == account.long("id") }
            ?: Http.notFound("Payment")
        val resultCode = when {
            session.bool("paid") -> "Authorised"
            session.bool("cancelled") -> "Cancelled"
            else -> "Refused"
        }
        Http.data(JsonObject().apply {
            add("adyenPaymentResponse", JsonObject().apply {
                addProperty("resultCode", resultCode)
                addProperty("pspReference", session.str("id"))
            })
        })
    }

    // The web payment page: a paid session goes on to its accept URL; an unpaid one stays unpaid
    router.route("GET", "/pay/{id}") { call ->
        val session = store().paymentSessions[call.path("id")] ?: Http.notFound("Payment")
        val returnUrl = session.str("returnUrl")?.let { url -> url + (if (url.contains('?')) "&" else "?") + "redirectResult=${session.str("id")}" }
        if (session.bool("paid")) {
            return@route Http.redirect(session.str("acceptUrl") ?: returnUrl ?: "${call.baseUrl}pay/${session.str("id")}/done")
        }
        val back = "${call.baseUrl}pay/${session.str("id")}/cancel"
        Http.html(
            """<html><head><title>Payment</title></head><body>
            |<h1>Payment ${session.str("id")}</h1>
            |<p>Booking ${session.long("bookingNumber") ?: "-"}: ${String.format("%.2f", session.double("amount") ?: 0.0)}</p>
            |<p id="status">Not paid. This stand-in never takes a payment.</p>
            |<a id="cancel" href="$back">Back to the app</a>
            |</body></html>""".trimMargin()
        )
    }

    router.route("GET", "/pay/{id}/cancel") { call ->
        val session = store().paymentSessions[call.path("id")] ?: Http.notFound("Payment")
        session.addProperty("cancelled", true)
        val returnUrl = session.str("returnUrl")?.let { url -> url + (if (url.contains('?')) "&" else "?") + "redirectResult=${session.str("id")}" }
        val target = session.str("cancelUrl") ?: session.str("declineUrl") ?: returnUrl
        if (target != null) Http.redirect(target) else Http.html("<html><body>Payment cancelled</body></html>")
    }

    router.route("GET", "/pay/{id}/done") { call ->
        val session = store().paymentSessions[call.path("id")] ?: Http.notFound("Payment")
        Http.html("<html><body>Payment ${session.str("id")}: ${if (session.bool("paid")) "paid" else "not paid"}</body></html>")
    }

    router.route("GET", "$MB/{contactDomain}/vouchers/self") { call ->
        val s = store()
        val account = s.authenticate(call)
        val onlyActive = call.query("filter[isActive]") == "true"
        val onlyUsable = call.query("filter[canBeUsed]") == "true"
        val vouchers = s.vouchers
            .filter { it.str("contactDomain") == call.path("contactDomain") && it.str("email").equals(account.str("email"), ignoreCase = true) }
            .map { Vouchers.view(it) }
            .filter { (!onlyActive || it.bool("isActive")) && (!onlyUsable || it.bool("canBeUsed")) }
        Http.data(jsonArrayOf(vouchers))
    }

    // Validating a code: the voucher that matches code, e-mail and birth date, or none
    router.route("GET", "$MB/{contactDomain}/vouchers") { call ->
        val s = store()
        s.authenticate(call)
        val voucher = Vouchers.find(s, call.path("contactDomain"), call.query("filter[voucherCode]"), call.query("filter[email]"),
            Dates.parse(call.query("filter[birthDate]")))
        Http.data(jsonArrayOf(listOfNotNull(voucher?.let { Vouchers.view(it) })))
    }

    // Redeeming: the balance goes down by the amount and the booking is paid that much
    router.route("POST", "$MB/{contactDomain}/payments/vouchers/apply") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.fieldString("BookingNumber")?.toLongOrNull())
        val voucher = Vouchers.find(s, call.path("contactDomain"), call.fieldString("VoucherCode"), call.fieldString("Email"),
            Dates.parse(call.fieldString("BirthDate"))) ?: Http.notFound("Voucher")
        val reasons = Vouchers.reasons(voucher)
        if (reasons.isNotEmpty()) throw ApiError(Http.error(400, reasons.first(), "The voucher cannot be used", reasons.drop(1)))
        val amount = call.fieldString("AmountToPay")?.toDoubleOrNull() ?: 0.0
        val pending = voucher.obj("amountPending")!!
        if (amount <= 0.0) Http.fail(400, "InvalidAmount", "The amount has to be more than zero")
        if (amount > (pending.double("amount") ?: 0.0) + 0.001) Http.fail(400, "NoBalance", "The voucher balance is too low")
        if (amount > Bookings.outstanding(booking) + 0.001) Http.fail(400, "AmountTooHigh", "More than the booking still has to pay")
        pending.addProperty("amount", Math.round(((pending.double("amount") ?: 0.0) - amount) * 100) / 100.0)
        voucher.addProperty("hasUsages", true)
        Bookings.addPaid(booking, amount)
        voucher.arr("usages").add(JsonObject().apply {
            addProperty("bookingNumber", booking.long("bookingNumber"))
            addProperty("amount", amount)
            addProperty("date", Dates.format(Date()))
        })
        Http.data(JsonObject().apply { addProperty("isWellApplied", true) })
    }
}
