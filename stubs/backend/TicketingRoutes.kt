/*
 * Stand-in for the mobile backend's ticketing endpoints (TicketingApiManager): events near an
 * accommodation in a date range, event details with products and what is left of them, the
 * basket (add and remove, sold out / all reserved / per-customer limits), the payment of a basket
 * (unpaid until a test marks it paid) and the tickets of paid baskets as scan codes.
 */
package standin.backend

import com.google.gson.JsonObject
import java.util.Date

object Ticketing {
    fun event(store: StandInStore, publicationCode: String, eventId: String): JsonObject? =
        store.events.firstOrNull { it.str("publicationCode") == publicationCode && it.obj("event")?.str("id") == eventId }

    fun product(store: StandInStore, productId: String?): Pair<JsonObject, JsonObject>? {
        for (event in store.events) {
            event.arr("products").objects().firstOrNull { it.str("id") == productId }?.let { return event to it }
        }
        return null
    }

    private fun count(store: StandInStore, productId: String, filter: (JsonObject) -> Boolean) = store.baskets.values.filter(filter).sumOf { basket ->
        basket.arr("items").objects().filter { it.str("productId") == productId }.sumOf { it.long("amount") ?: 0 }
    }

    fun sold(store: StandInStore, productId: String) = count(store, productId) { it.str("status") == "Paid" }
    fun reserved(store: StandInStore, productId: String) = count(store, productId) { it.str("status") != "Paid" }

    fun productView(store: StandInStore, product: JsonObject): JsonObject {
        val id = product.str("id")!!
        val capacity = product.long("capacity") ?: 0
        val free = capacity - sold(store, id) - reserved(store, id)
        val status = when {
            sold(store, id) >= capacity -> "SOLD_OUT"
            free <= 0 -> "ALL_RESERVED"
            else -> "AVAILABLE"
        }
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("name", product.str("name"))
            addProperty("amount", maxOf(0L, minOf(free, product.long("maxPerCustomer") ?: free)))
            addProperty("status", status)
            add("price", product.get("price"))
        }
    }

    fun basketView(store: StandInStore, basket: JsonObject): JsonObject {
        val total = basket.arr("items").objects().sumOf { item ->
            (product(store, item.str("productId"))?.second?.obj("price")?.double("amount") ?: 0.0) * (item.long("amount") ?: 0)
        }
        val currency = basket.arr("items").objects().firstNotNullOfOrNull { product(store, it.str("productId"))?.second?.obj("price")?.get("currency") }
        return JsonObject().apply {
            addProperty("sessionId", basket.str("sessionId"))
            add("totalPrice", money(total, currency))
            addProperty("status", basket.str("status"))
            add("items", basket.arr("items").deepCopy())
        }
    }
}

fun ticketingRoutes(router: Router, store: () -> StandInStore) {
    router.route("GET", "$MB/{publicationCode}/ticketing/events") { call ->
        val s = store()
        s.authenticate(call)
        s.requirePublicationCode(call.path("publicationCode"))
        val accommodationId = call.query("accoId")?.toLongOrNull()
        val start = Dates.parse(call.query("startDate")) ?: Date(0)
        val end = Dates.parse(call.query("endDate"))?.let { Date(it.time + 24 * 3600 * 1000 - 1) } ?: Date(Long.MAX_VALUE)
        val events = s.events.filter { seeded ->
            val event = seeded.obj("event")!!
            seeded.str("publicationCode") == call.path("publicationCode") &&
                (accommodationId == null || seeded.arr("accommodationIds").any { it.asLong == accommodationId }) &&
                !(event.date("endDate") ?: Date(0)).before(start) && !(event.date("startDate") ?: Date(0)).after(end)
        }.map { it.obj("event")!! }.sortedBy { it.date("startDate") }
        Http.data(jsonArrayOf(events))
    }

    router.route("GET", "$MB/{publicationCode}/ticketing/events/{eventId}") { call ->
        val s = store()
        s.authenticate(call)
        val seeded = Ticketing.event(s, call.path("publicationCode"), call.path("eventId")) ?: Http.notFound("Event")
        Http.data(JsonObject().apply {
            add("event", seeded.obj("event"))
            add("products", jsonArrayOf(seeded.arr("products").objects().map { Ticketing.productView(s, it) }))
            add("customFields", seeded.arr("customFields"))
        })
    }

    router.route("PUT", "$MB/{publicationCode}/ticketing/basket") { call ->
        val s = store()
        val account = s.authenticate(call)
        val (_, product) = Ticketing.product(s, call.fieldString("productId")) ?: Http.notFound("Product")
        val sessionId = call.fieldString("sessionId")
        val basket = sessionId?.let { s.baskets[it] }?.takeIf { it.long("customerId") == account.long("id") && it.str("status") == "Open" }
            ?: JsonObject().apply {
                addProperty("sessionId", s.newId())
                addProperty("customerId", account.long("id"))
                addProperty("publicationCode", call.path("publicationCode"))
                addProperty("status", "Open")
                s.baskets[str("sessionId")!!] = this
            }
        val productId = product.str("id")!!
        val items = basket.arr("items")
        val item = items.objects().firstOrNull { it.str("productId") == productId }
            ?: JsonObject().apply { addProperty("productId", productId); addProperty("amount", 0) }.also { items.add(it) }
        when (call.fieldString("operation")?.lowercase()) {
            "add" -> {
                val view = Ticketing.productView(s, product)
                if (view.str("status") == "SOLD_OUT") Http.fail(400, "SOLD_OUT", "Sold out")
                if (view.str("status") == "ALL_RESERVED") Http.fail(400, "ALL_RESERVED", "All tickets are reserved")
                val owned = s.baskets.values.filter { it.long("customerId") == account.long("id") }.sumOf { b ->
                    b.arr("items").objects().filter { it.str("productId") == productId }.sumOf { it.long("amount") ?: 0 }
                }
                if (owned >= (product.long("maxPerCustomer") ?: Long.MAX_VALUE)) {
                    Http.fail(400, "MAX_TICKET_AMOUNT_REACHED", "No more tickets of this kind for this customer")
                }
                item.addProperty("amount", (item.long("amount") ?: 0) + 1)
            }
            "remove" -> item.addProperty("amount", maxOf(0L, (item.long("amount") ?: 0) - 1))
            else -> Http.fail(400, "operation", "Unknown operation")
        }
        items.removeAll { (it.asJsonObject.long("amount") ?: 0) == 0L }
        Http.data(JsonObject().apply { add("basket", Ticketing.basketView(s, basket)) })
    }

    // Paying a basket opens a payment session; its tickets exist once a test marks it paid
    router.route("POST", "$MB/{publicationCode}/ticketing/payment") { call ->
        val s = store()
        val account = s.authenticate(call)
        val basket = s.baskets[call.fieldString("sessionId").orEmpty()]?.takeIf { it.long("customerId") == account.long("id") }
            ?: Http.notFound("Basket")
        if (basket.arr("items").size() == 0) Http.fail(400, "EmptyBasket", "The basket is empty")
        val fields = call.field("customFields")?.takeIf { it.isJsonArray }?.asJsonArray?.objects().orEmpty()
        val required = basket.arr("items").objects().mapNotNull { Ticketing.product(s, it.str("productId"))?.first }
            .flatMap { it.arr("customFields").objects() }.filter { it.bool("required") }.mapNotNull { it.str("name") }.toSet()
        val missing = required.filter { name -> fields.none { it.str("name") == name && !it.str("value").isNullOrBlank() } }
        if (missing.isNotEmpty()) throw ApiError(Http.error(400, missing.first(), "Missing fields $missing", missing.drop(1)))
        val bookingNumber = call.fieldString("bookingNumber")?.toLongOrNull()
        basket.addProperty("status", "PaymentPending")
        basket.addProperty("email", account.str("email"))
        basket.add("customFields", jsonArrayOf(fields))
        val total = Ticketing.basketView(s, basket).obj("totalPrice")!!.double("amount") ?: 0.0
        val session = openPaymentSession(s, account, bookingNumber, total, "tickets").apply {
            addProperty("basketId", basket.str("sessionId"))
            addProperty("acceptUrl", call.fieldString("redirectUrl"))
            addProperty("cancelUrl", call.fieldString("redirectUrl"))
        }
        Http.data(JsonObject().apply { addProperty("paymentUrl", "${call.baseUrl}pay/${session.str("id")}") })
    }

    router.route("GET", "$MB/{publicationCode}/ticketing/tickets") { call ->
        val s = store()
        val account = s.authenticate(call)
        val email = call.query("email") ?: account.str("email")
        val paid = s.baskets.values.filter { it.str("status") == "Paid" && it.str("email").equals(email, ignoreCase = true) }
        val byEvent = linkedMapOf<String, MutableList<JsonObject>>()
        paid.forEach { basket ->
            basket.arr("tickets").objects().forEach { ticket ->
                byEvent.getOrPut(ticket.str("eventId")!!) { mutableListOf() }.add(ticket)
            }
        }
        Http.data(jsonArrayOf(byEvent.mapNotNull { (eventId, tickets) ->
            val seeded = Ticketing.event(s, call.path("publicationCode"), eventId) ?: return@mapNotNull null
            JsonObject().apply {
                add("event", seeded.obj("event"))
                add("tickets", jsonArrayOf(tickets.map { it.copyWithout("eventId") }))
            }
        }))
    }
}

/** Turns a paid ticket basket into tickets, one scan code per ticket. */
fun issueTickets(store: StandInStore, basket: JsonObject) {
    basket.addProperty("status", "Paid")
    val tickets = basket.arr("tickets")
    basket.arr("items").objects().forEach { item ->
        val (event, product) = Ticketing.product(store, item.str("productId")) ?: return@forEach
        repeat((item.long("amount") ?: 0).toInt()) {
            tickets.add(JsonObject().apply {
                addProperty("scanCode", "TCK" + store.newId().replace("-", "").take(16).uppercase())
                addProperty("productName", product.str("name"))
                addProperty("eventId", event.obj("event")!!.str("id"))
            })
        }
    }
}
