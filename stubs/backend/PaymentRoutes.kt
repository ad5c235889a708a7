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
            add("adyen", if (provider == "Adyen") config.obj("adyen") else null)
        })
    }

    // Adyen's native flow: the session answers with a redirect to the stand-in's page, or
    // "Received" for a bank transfer; a session a test marked paid answers "Authorised"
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
        val adyen = JsonObject().apply {
            addProperty("pspReference", session.str("id"))
            if (brand.equals("banktransfer", ignoreCase = true)) {
                addProperty("resultCode", "Received")
            } else {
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
