/*
 * Stand-in for the mobile backend's self-service checkout (SelfServiceApiManager): a booking's
 * draft with the extras on offer (the catalog of its publication code), choosing and swapping
 * options per participant or per booking, the estimated price, the difference with the booking,
 * renewing and deleting the draft, and applying it to the booking.
 */
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Date

private const val DRAFT_MINUTES = 30L

object SelfService {
    fun catalog(store: StandInStore, booking: JsonObject): List<JsonObject> =
        store.selfServiceCatalog.obj(booking.str("publicationCode")!!)?.arr("availableServices")?.objects().orEmpty()

    /** The ancillary group and option of a service id (an option's code). */
    fun option(store: StandInStore, booking: JsonObject, serviceId: String?): Pair<JsonObject, JsonObject>? {
        for (ancillary in catalog(store, booking)) {
            ancillary.arr("options").objects().firstOrNull { it.str("code") == serviceId }?.let { return ancillary to it }
        }
        return null
    }

    fun selection(ancillary: JsonObject, option: JsonObject, participantIds: List<Long>): JsonObject = JsonObject().apply {
        addProperty("groupCode", ancillary.str("code"))
        addProperty("serviceId", option.str("code"))
        addProperty("optionCode", option.str("optionCode"))
        add("participantIds", jsonArrayOf(participantIds.map { JsonPrimitive(it) }))
    }

    /** The price of one chosen option: per participant or once per booking, absolute or a share of the booking. */
    fun price(store: StandInStore, booking: JsonObject, selected: JsonObject): Double {
        val (ancillary, option) = option(store, booking, selected.str("serviceId")) ?: return 0.0
        if (option.bool("isNoneService")) return 0.0
        val unit = if (option.str("priceType") == "Percentage") {
            Bookings.total(booking) * (option.double("pricePercentage") ?: 0.0) / 100.0
        } else {
            option.obj("price")?.double("amount") ?: 0.0
        }
        val count = if (ancillary.str("serviceLevel") == "PerBooking") 1 else selected.arr("participantIds").size()
        return unit * count
    }

    fun total(store: StandInStore, booking: JsonObject, selections: JsonArray) = selections.objects().sumOf { price(store, booking, it) }

    fun sameSelection(a: JsonObject, b: JsonObject) =
        a.str("serviceId") == b.str("serviceId") && a.arr("participantIds").map { it.asLong }.toSet() == b.arr("participantIds").map { it.asLong }.toSet()

    fun selfPrice(amount: Double, booking: JsonObject): JsonObject = JsonObject().apply {
        addProperty("amount", Math.round(amount * 100) / 100.0)
        addProperty("symbol", Bookings.currency(booking)?.asJsonObject?.str("symbol"))
        addProperty("code", Bookings.currency(booking)?.asJsonObject?.str("code"))
    }

    /** The draft as the app reads it, with prices worked out from its current choices. */
    fun view(store: StandInStore, booking: JsonObject, draft: JsonObject): JsonObject {
        val booked = booking.arr("selfServices")
        val estimated = Bookings.total(booking) - total(store, booking, booked) + total(store, booking, draft.arr("services"))
        val participantCount = maxOf(1, Bookings.participants(booking).size())
        val downPayment = Bookings.downPayment(booking)
        return JsonObject().apply {
            addProperty("draftId", draft.str("draftId"))
            addProperty("bookingNumber", booking.long("bookingNumber"))
            addProperty("publicationCode", booking.str("publicationCode"))
            add("dueDatePayment", Bookings.payment(booking).get("fullPaymentDueDate"))
            addProperty("hasMandatoryPayment", estimated > Bookings.paid(booking))
            add("priceEstimated", JsonObject().apply {
                add("averagePrice", selfPrice(estimated / participantCount, booking))
                add("totalPrice", selfPrice(estimated, booking))
                add("downPaymentAmount", selfPrice(downPayment, booking))
            })
            add("paidAmount", selfPrice(Bookings.paid(booking), booking))
            add("downPaymentAmount", selfPrice(downPayment, booking))
            add("participants", jsonArrayOf(Bookings.participants(booking).objects().map { p ->
                JsonObject().apply { add("id", p.get("id")); add("firstName", p.get("firstName")); add("lastName", p.get("lastName")) }
            }))
            add("selfServiceRules", store.selfServiceCatalog.obj(booking.str("publicationCode")!!)?.arr("selfServiceRules")?.deepCopy() ?: JsonArray())
            add("services", draft.arr("services").deepCopy())
            add("availableServices", jsonArrayOf(catalog(store, booking).map { it.deepCopy() }))
            val minutesLeft = maxOf(0L, (draft.long("expiresAt")!! - System.currentTimeMillis()) / 60000)
            addProperty("ttl", String.format("%02d:%02d:00", minutesLeft / 60, minutesLeft % 60))
        }
    }

    fun liveDraft(store: StandInStore, bookingNumber: Long): JsonObject? =
        store.drafts[bookingNumber]?.takeIf { it.long("expiresAt")!! > System.currentTimeMillis() }
}

fun selfServiceRoutes(router: Router, store: () -> StandInStore) {
    fun openBooking(s: StandInStore, call: Call): JsonObject {
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.pathLong("bookingNumber"))
        if (!Bookings.detailsOf(booking, account).bool("isSelfServiceEnabled")) {
            Http.fail(400, "SelfServiceNotAvailable", "Extras can no longer be changed for this booking")
        }
        return booking
    }

    // Reads the booking's draft, making one from the booked extras when there is none (or it expired)
    router.route("POST", "$MB/{contactDomain}/checkout/booking/{bookingNumber}") { call ->
        val s = store()
        val booking = openBooking(s, call)
        val bookingNumber = booking.long("bookingNumber")!!
        val draft = SelfService.liveDraft(s, bookingNumber) ?: JsonObject().apply {
            addProperty("draftId", s.newId())
            addProperty("expiresAt", System.currentTimeMillis() + DRAFT_MINUTES * 60000)
            add("services", booking.arr("selfServices").deepCopy())
            s.drafts[bookingNumber] = this
        }
        Http.data(SelfService.view(s, booking, draft))
    }

    router.route("POST", "$MB/{contactDomain}/checkout/booking/{bookingNumber}/renew") { call ->
        val s = store()
        val booking = openBooking(s, call)
        val draft = s.drafts[booking.long("bookingNumber")] ?: Http.notFound("Draft")
        draft.addProperty("expiresAt", System.currentTimeMillis() + DRAFT_MINUTES * 60000)
        Http.data(SelfService.view(s, booking, draft))
    }

    router.route("GET", "$MB/{contactDomain}/checkout/booking/{bookingNumber}/diff") { call ->
        val s = store()
        val booking = openBooking(s, call)
        val draft = SelfService.liveDraft(s, booking.long("bookingNumber")!!) ?: Http.notFound("Draft")
        val booked = booking.arr("selfServices").objects()
        val chosen = draft.arr("services").objects()
        fun item(operation: String, selected: JsonObject) = JsonObject().apply {
            addProperty("operation", operation)
            addProperty("serviceId", selected.str("serviceId"))
            addProperty("optionGroup", selected.str("groupCode"))
        }
        val diff = chosen.filter { c -> booked.none { SelfService.sameSelection(it, c) } }.map { item("add", it) } +
            booked.filter { b -> chosen.none { SelfService.sameSelection(it, b) } }.map { item("remove", it) }
        Http.data(jsonArrayOf(diff))
    }

    router.route("DELETE", "$MB/{contactDomain}/checkout/booking/{bookingNumber}") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.pathLong("bookingNumber"))
        s.drafts.remove(booking.long("bookingNumber")) ?: Http.notFound("Draft")
        Http.success()
    }

    // Adds an option for some participants (replacing their choice in that group) or swaps one for another
    router.route("PATCH", "$MB/{contactDomain}/checkout/{bookingDraftId}/services") { call ->
        val s = store()
        val account = s.authenticate(call)
        val (bookingNumber, draft) = s.drafts.entries.firstOrNull { it.value.str("draftId") == call.path("bookingDraftId") }?.toPair()
            ?: Http.notFound("Draft")
        if (draft.long("expiresAt")!! <= System.currentTimeMillis()) Http.fail(404, "DraftExpired", "The draft has expired")
        val booking = s.bookingOf(account, bookingNumber)
        val (ancillary, option) = SelfService.option(s, booking, call.fieldString("serviceId"))
            ?: Http.fail(400, "UnknownService", "Unknown service ${call.fieldString("serviceId")}")
        val perBooking = ancillary.str("serviceLevel") == "PerBooking"
        val requested = call.field("participantIds")?.asJsonArray?.map { it.asLong }.orEmpty()
        val participantIds = if (perBooking) Bookings.participants(booking).objects().map { it.long("id")!! } else requested
        if (!perBooking && participantIds.isEmpty()) Http.fail(400, "participantIds", "No participants given")
        val assignable = option.get("assignableToParticipants")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }
        val blocked = s.selfServiceCatalog.obj(booking.str("publicationCode")!!)?.arr("selfServiceRules")?.objects()
            ?.firstOrNull { it.str("code") == option.str("code") }?.arr("participantIdsNotAssignable")?.map { it.asLong }.orEmpty()
        val notAllowed = participantIds.filter { (assignable != null && it !in assignable) || it in blocked || Bookings.participant(booking, it) == null }
        if (!perBooking && notAllowed.isNotEmpty()) Http.fail(400, "NotAssignable", "Option not assignable to participants $notAllowed")
        val services = draft.arr("services")
        if (call.fieldString("operationType") == "Swap") {
            call.field("oldservice")?.takeIf { it.isJsonObject }?.asJsonObject?.let { old ->
                val oldIds = old.arr("participantIds").map { it.asLong }.toSet()
                services.objects().filter { it.str("serviceId") == old.str("serviceId") }.forEach { selected ->
                    val kept = selected.arr("participantIds").filter { it.asLong !in oldIds }
                    selected.add("participantIds", jsonArrayOf(kept))
                }
            }
        }
        // One choice per group and participant: the participants given leave their earlier choice in the group
        services.objects().filter { it.str("groupCode") == ancillary.str("code") }.forEach { selected ->
            selected.add("participantIds", jsonArrayOf(selected.arr("participantIds").filter { it.asLong !in participantIds }))
        }
        services.removeAll { it.asJsonObject.arr("participantIds").size() == 0 }
        services.add(SelfService.selection(ancillary, option, participantIds))
        Http.data(SelfService.view(s, booking, draft))
    }

    // Applies the draft: the booking gets its extras and their price, and the draft is gone
    router.route("PATCH", "$MB/{contactDomain}/selfservice/bookings/{bookingNumber}") { call ->
        val s = store()
        val booking = openBooking(s, call)
        val bookingNumber = booking.long("bookingNumber")!!
        val draft = SelfService.liveDraft(s, bookingNumber) ?: Http.fail(404, "DraftExpired", "No draft to apply")
        val before = SelfService.total(s, booking, booking.arr("selfServices"))
        val after = SelfService.total(s, booking, draft.arr("services"))
        Bookings.payment(booking).addProperty("total", Bookings.total(booking) - before + after)
        booking.add("selfServices", draft.arr("services").deepCopy())
        val services = Bookings.details(booking).arr("services")
        services.removeAll { it.asJsonObject.bool("isSelfService") }
        draft.arr("services").objects().forEach { selected ->
            val (ancillary, option) = SelfService.option(s, booking, selected.str("serviceId")) ?: return@forEach
            if (option.bool("isNoneService")) return@forEach
            services.add(JsonObject().apply {
                addProperty("code", option.str("code"))
                addProperty("name", option.str("name"))
                addProperty("typeDescription", ancillary.str("code"))
                addProperty("serviceType", ancillary.str("code"))
                addProperty("serviceLevel", ancillary.str("serviceLevel"))
                add("startDate", option.get("startDate") ?: booking.get("departureDate"))
                add("endDate", option.get("endDate") ?: booking.get("returnDate"))
                add("participantIds", selected.arr("participantIds").deepCopy())
                addProperty("isExternal", false)
                addProperty("isInformationAvailable", false)
                addProperty("hasToShowHandLuggageWeight", false)
                addProperty("hasToShowCheckInLuggageWeight", false)
                addProperty("status", "Confirmed")
                addProperty("isSelfService", true)
            })
        }
        booking.arr("timeline").add(JsonObject().apply {
            addProperty("id", s.newId())
            addProperty("date", Dates.format(Date()))
            addProperty("title", "Extras changed")
            addProperty("icon", "ancillaries")
            addProperty("action", "OpenAncillaries")
            addProperty("actionText", "View extras")
        })
        s.drafts.remove(bookingNumber)
        Http.success()
    }
}
