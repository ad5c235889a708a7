/*
 * Stand-in for the mobile backend's booking endpoints (BookingsApiManager): the customer's
 * bookings, details, documents (real PDF files to download), destination info, accommodations,
 * excursions, timeline, cancellation conditions, full and partial cancellation, linking a booking
 * to the account and removing that link, and the participant rules and edits.
 */
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date
import okio.Buffer

fun JsonObject.date(key: String): Date? = Dates.parse(str(key))

private fun addDays(date: Date, days: Int) = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_YEAR, days) }.time
private fun addYears(date: Date, years: Int) = Calendar.getInstance().apply { time = date; add(Calendar.YEAR, years) }.time

/** Money in the bookings' shape: amount and currency. */
fun money(amount: Double, currency: JsonElement?): JsonObject = JsonObject().apply {
    addProperty("amount", Math.round(amount * 100) / 100.0)
    add("currency", currency?.deepCopy())
}

object Bookings {
    fun payment(booking: JsonObject): JsonObject = booking.obj("payment") ?: JsonObject().also { booking.add("payment", it) }
    fun currency(booking: JsonObject): JsonElement? = payment(booking).get("currency")
    fun total(booking: JsonObject): Double = payment(booking).double("total") ?: 0.0
    fun paid(booking: JsonObject): Double = payment(booking).double("paid") ?: 0.0
    fun outstanding(booking: JsonObject): Double = maxOf(0.0, total(booking) - paid(booking))
    fun downPayment(booking: JsonObject): Double = payment(booking).double("downPayment") ?: 0.0
    fun downPaymentDue(booking: JsonObject): Double = maxOf(0.0, downPayment(booking) - paid(booking))

    fun addPaid(booking: JsonObject, amount: Double) {
        payment(booking).addProperty("paid", paid(booking) + amount)
    }

    fun details(booking: JsonObject): JsonObject = booking.obj("details") ?: JsonObject().also { booking.add("details", it) }
    fun participants(booking: JsonObject): JsonArray = details(booking).arr("participants")
    fun participant(booking: JsonObject, id: Long?): JsonObject? = participants(booking).objects().firstOrNull { it.long("id") == id }
    fun mainBooker(booking: JsonObject): JsonObject? =
        participants(booking).objects().firstOrNull { it.str("type").equals("MainBooker", true) } ?: participants(booking).objects().firstOrNull()

    fun isCancelled(booking: JsonObject) = booking.str("status").equals("Cancelled", true)

    fun holidayStatus(booking: JsonObject): String {
        val now = Date()
        val departure = booking.date("departureDate") ?: return "Upcoming"
        val back = booking.date("returnDate") ?: departure
        return when {
            now.before(departure) -> "Upcoming"
            !now.after(addDays(back, 1)) -> "Current"
            else -> "Past"
        }
    }

    fun permissions(booking: JsonObject, account: JsonObject): JsonObject {
        val accountId = account.long("id")
        val type = when {
            booking.long("mainBookerCustomerId") == accountId -> "MainBookerOfBooking"
            participants(booking).objects().any { it.long("customerId") == accountId } -> "ParticipantOfBooking"
            else -> "NonParticipantCustomer"
        }
        return JsonObject().apply { addProperty("permissionsType", type) }
    }

    fun summary(booking: JsonObject, account: JsonObject): JsonObject = JsonObject().apply {
        listOf("bookingNumber", "publicationCode", "bookingDate", "departureDate", "returnDate", "bookingName", "status", "bookingImageUrl")
            .forEach { add(it, booking.get(it)) }
        addProperty("holidayStatus", holidayStatus(booking))
        add("bookingLocations", booking.get("bookingLocations") ?: JsonArray())
        add("permissions", permissions(booking, account))
    }

    fun paymentInfo(booking: JsonObject): JsonObject {
        val payment = payment(booking)
        val currency = currency(booking)
        return JsonObject().apply {
            add("fullPaymentTerm", JsonObject().apply {
                add("amount", money(total(booking), currency))
                add("dueDate", payment.get("fullPaymentDueDate"))
            })
            add("downPaymentTerm", JsonObject().apply {
                add("amount", money(downPayment(booking), currency))
                add("dueDate", payment.get("downPaymentDueDate"))
            })
            add("amountAlreadyPaid", money(paid(booking), currency))
        }
    }

    fun detailsOf(booking: JsonObject, account: JsonObject): JsonObject {
        val details = details(booking).deepCopy()
        listOf("bookingNumber", "publicationCode", "departureDate", "returnDate").forEach { details.add(it, booking.get(it)) }
        details.arr("participants").objects().forEach { participant ->
            participant.remove("rules")
            // The phone number goes out whole: prefix and number
            participant.arr("phones").objects().forEach { phone ->
                phone.addProperty("number", phone.str("prefix").orEmpty() + phone.str("number").orEmpty())
                phone.remove("prefix")
            }
        }
        val priceOverview = details.obj("priceOverview") ?: JsonObject().also { details.add("priceOverview", it) }
        priceOverview.add("totalPrice", money(total(booking), currency(booking)))
        details.add("paymentInfo", paymentInfo(booking))
        details.add("permissions", permissions(booking, account))
        details.addProperty("isCancellationEnabled", !isCancelled(booking) && details.bool("isCancellationEnabled") && holidayStatus(booking) == "Upcoming")
        details.addProperty("isSelfServiceEnabled", !isCancelled(booking) && details.bool("isSelfServiceEnabled") && holidayStatus(booking) == "Upcoming")
        return details
    }

    /** Cancellation terms from the booking's rules: free until N days before departure, then a share of the price. */
    fun cancellationConditions(booking: JsonObject): JsonObject {
        val rules = booking.obj("cancellation") ?: JsonObject()
        val departure = booking.date("departureDate") ?: Date()
        val enabled = !isCancelled(booking) && details(booking).bool("isCancellationEnabled") && Date().before(departure)
        val limit = addDays(departure, -(rules.long("freeUntilDaysBefore") ?: 0L).toInt())
        val cost = total(booking) * (rules.double("costPercentage") ?: 100.0) / 100.0
        val currency = currency(booking)
        val free = enabled && Date().before(limit)
        return JsonObject().apply {
            add("freeCancellation", JsonObject().apply {
                addProperty("isAllowed", free)
                addProperty("limitDate", Dates.format(limit))
            })
            add("cancellationWithCosts", JsonObject().apply {
                addProperty("isAllowed", enabled && !free)
                add("cost", money(if (free) 0.0 else cost, currency))
                add("amountAlreadyPaid", money(paid(booking), currency))
                add("amountToPay", money(maxOf(0.0, (if (free) 0.0 else cost) - paid(booking)), currency))
                addProperty("paymentDueDate", Dates.format(addDays(Date(), 14)))
            })
        }
    }

    /** Timeline items; payment steps follow what is still to pay, the others follow their date. */
    fun timeline(booking: JsonObject): JsonArray = jsonArrayOf(booking.arr("timeline").objects().map { seeded ->
        val item = seeded.copyWithout("kind")
        val date = seeded.date("date")
        val state = when (seeded.str("kind")) {
            "downPayment" -> if (downPaymentDue(booking) > 0) "ActionRequired" else "Inactive"
            "fullPayment" -> if (outstanding(booking) > 0) "ActionRequired" else "Inactive"
            else -> if (date != null && date.before(Date())) "Inactive" else "Active"
        }
        item.addProperty("state", if (isCancelled(booking)) "Inactive" else state)
        item
    })

    /** The edit rules of one participant: which fields may change and to what. */
    fun participantRules(booking: JsonObject, participant: JsonObject): JsonArray {
        val departure = booking.date("departureDate") ?: Date()
        val open = !isCancelled(booking) && Date().before(departure)
        val configured = participant.obj("rules") ?: JsonObject()
        fun edition(field: String) = if (!open) "NotEditable" else configured.str(field) ?: "Editable"
        val rules = JsonArray()
        rules.add(JsonObject().apply {
            addProperty("fieldName", "title"); addProperty("editionType", edition("title"))
            add("currentValue", participant.get("title"))
            add("allowedValues", jsonArrayOf(listOf("Mr", "Ms").map { com.google.gson.JsonPrimitive(it) }))
        })
        listOf("firstName", "lastName").forEach { field ->
            rules.add(JsonObject().apply {
                addProperty("fieldName", field); addProperty("editionType", edition(field))
                add("currentValue", participant.get(field))
            })
        }
        val (min, max) = birthDateRange(participant, departure)
        rules.add(JsonObject().apply {
            addProperty("fieldName", "dateOfBirth"); addProperty("editionType", edition("dateOfBirth"))
            add("currentValue", participant.get("birthDate"))
            add("range", JsonObject().apply { addProperty("min", Dates.format(min)); addProperty("max", Dates.format(max)) })
        })
        rules.add(JsonObject().apply {
            addProperty("fieldName", "phones"); addProperty("editionType", edition("phones"))
            add("currentValue", participant.arr("phones").deepCopy())
        })
        participant.obj("address")?.let { address ->
            rules.add(JsonObject().apply {
                addProperty("fieldName", "address"); addProperty("editionType", edition("address"))
                add("currentValue", address.deepCopy())
            })
        }
        return rules
    }

    /** Birth dates allowed for the participant's age category on the departure date. */
    fun birthDateRange(participant: JsonObject, departure: Date): Pair<Date, Date> = when (participant.str("ageCategory")) {
        "Baby" -> addYears(departure, -2) to Date()
        "Child" -> addYears(departure, -18) to addYears(departure, -2)
        else -> addYears(departure, -120) to addYears(departure, -18)
    }

    /** A tiny one-page PDF with the given lines, for the booking documents. */
    fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, line ->
            "BT /F1 12 Tf 50 ${780 - i * 18} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = mutableListOf<Int>()
        objects.forEachIndexed { i, body ->
            offsets.add(out.toString().toByteArray(Charsets.ISO_8859_1).size)
            out.append("${i + 1} 0 obj\n$body\nendobj\n")
        }
        val xref = out.toString().toByteArray(Charsets.ISO_8859_1).size
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}

fun bookingRoutes(router: Router, store: () -> StandInStore) {
    router.route("GET", "$MB/{contactDomain}/bookings/self") { call ->
        val s = store()
        val account = s.authenticate(call)
        val includeCancelled = call.query("include")?.split(',')?.contains("cancelled") == true
        val bookings = s.bookings
            .filter { it.str("contactDomain") == call.path("contactDomain") && s.isLinked(it, account.long("id")!!) }
            .filter { includeCancelled || !Bookings.isCancelled(it) }
            .map { Bookings.summary(it, account) }
        Http.data(JsonObject().apply { add("bookings", jsonArrayOf(bookings)) })
    }

    router.route("POST", "$MB/{contactDomain}/bookings/link") { call ->
        val s = store()
        val account = s.authenticate(call)
        val bookingNumber = call.fieldString("bookingNumber")?.toLongOrNull()
        val booking = bookingNumber?.let { s.booking(it) }?.takeIf { it.str("contactDomain") == call.path("contactDomain") }
            ?: Http.fail(404, "BookingNotFound", "Booking $bookingNumber not found")
        val accountId = account.long("id")!!
        val mainBooker = Bookings.mainBooker(booking)
        val errors = mutableListOf<String>()
        if (!mainBooker?.str("lastName").equals(call.fieldString("lastName")?.trim(), ignoreCase = true)) errors.add("LastNameDoesNotMatch")
        if (!Dates.sameDay(booking.date("departureDate"), Dates.parse(call.fieldString("departureDate")))) errors.add("DepartureDateDoesNotMatch")
        if (errors.isNotEmpty()) throw ApiError(Http.error(400, errors.first(), "The booking details do not match", errors.drop(1)))
        if (s.isLinked(booking, accountId)) Http.fail(400, "CustomerAlreadyLinked", "The booking is already linked to this account")
        val isMainBooker = mainBooker?.str("email").equals(account.str("email"), ignoreCase = true)
        val mainBookerId = booking.long("mainBookerCustomerId")
        if (!isMainBooker && (mainBookerId == null || !s.isLinked(booking, mainBookerId))) {
            Http.fail(400, "MainBookerNotLinked", "The main booker has to add this booking first")
        }
        if (isMainBooker) booking.addProperty("mainBookerCustomerId", accountId)
        booking.arr("linkedCustomerIds").add(accountId)
        Http.data(JsonObject().apply { addProperty("linked", true) })
    }

    router.route("GET", "$MB/{contactDomain}/bookings/{bookingNumber}") { call ->
        val s = store()
        val account = s.authenticate(call)
        Http.data(Bookings.detailsOf(s.bookingOf(account, call.pathLong("bookingNumber")), account))
    }

    router.route("GET", "$MB/{contactDomain}/bookings/{bookingNumber}/documents") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.pathLong("bookingNumber"))
        val documents = booking.arr("documents").objects().map { document ->
            document.copyWithout("lines").apply {
                addProperty("url", "${call.baseUrl}mobilebackend/${call.path("contactDomain")}/bookings/${booking.long("bookingNumber")}/documents/${document.str("name")}")
            }
        }
        Http.data(jsonArrayOf(documents))
    }

    // The document files themselves, for the customer's own bookings (the app sends its bearer token)
    router.route("GET", "$MB/{contactDomain}/bookings/{bookingNumber}/documents/{name}") { call ->
        val s = store()
        val booking = s.bookingOf(s.authenticate(call), call.pathLong("bookingNumber"))
        val document = booking.arr("documents").objects().firstOrNull { it.str("name") == call.path("name") }
            ?: Http.notFound("Document")
        val lines = listOf(document.str("displayName").orEmpty(), "Booking ${booking.long("bookingNumber")}") +
            document.arr("lines").map { it.asString }
        okhttp3.mockwebserver.MockResponse().setResponseCode(200)
            .setHeader("Content-Type", "application/pdf")
            .setHeader("Content-Disposition", "attachment; filename=\"${document.str("name")}\"")
            .setBody(Buffer().write(Bookings.pdf(lines)))
    }

    router.route("GET", "$MB/{contactDomain}/bookings/{bookingNumber}/cancellation-conditions") { call ->
        val s = store()
        val account = s.authenticate(call)
        Http.data(Bookings.cancellationConditions(s.bookingOf(account, call.pathLong("bookingNumber"))))
    }

    // Full cancellation: the booking is cancelled, with whatever self-service draft it had
    router.route("DELETE", "$MB/{contactDomain}/bookings/{bookingNumber}") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.pathLong("bookingNumber"))
        if (booking.long("mainBookerCustomerId") != account.long("id")) Http.fail(403, "NotMainBooker", "Only the main booker can cancel")
        val conditions = Bookings.cancellationConditions(booking)
        if (!conditions.obj("freeCancellation")!!.bool("isAllowed") && !conditions.obj("cancellationWithCosts")!!.bool("isAllowed")) {
            Http.fail(400, "CancellationNotAllowed", "This booking can no longer be cancelled")
        }
        booking.addProperty("status", "Cancelled")
        booking.add("cancellationRemarks", call.field("remarks") ?: JsonArray())
        s.drafts.remove(booking.long("bookingNumber"))
        Http.empty()
    }

    // Partial cancellation: the named participants leave the booking, its services and its price
    router.route("POST", "$MB/{contactDomain}/bookings/{bookingNumber}/participants-cancellation") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.pathLong("bookingNumber"))
        if (booking.long("mainBookerCustomerId") != account.long("id")) Http.fail(403, "NotMainBooker", "Only the main booker can cancel")
        if (!Bookings.cancellationConditions(booking).obj("cancellationWithCosts")!!.bool("isAllowed") &&
            !Bookings.cancellationConditions(booking).obj("freeCancellation")!!.bool("isAllowed")) {
            Http.fail(400, "CancellationNotAllowed", "This booking can no longer be cancelled")
        }
        val ids = call.json.entrySet().firstOrNull { it.value.isJsonArray }?.value?.asJsonArray
            ?.mapNotNull { it.asString.toLongOrNull() }?.toSet().orEmpty()
        val participants = Bookings.participants(booking)
        val leaving = participants.objects().filter { it.long("id") in ids }
        if (leaving.isEmpty() || leaving.size != ids.size) Http.fail(400, "ParticipantNotFound", "Unknown participants $ids")
        if (leaving.any { it.str("type").equals("MainBooker", true) } || leaving.size == participants.size()) {
            Http.fail(400, "NotCancellable", "The main booker cannot leave the booking")
        }
        leaving.forEach { participants.remove(it) }
        val refund = leaving.sumOf { it.obj("price")?.double("amount") ?: 0.0 }
        Bookings.payment(booking).addProperty("total", maxOf(0.0, Bookings.total(booking) - refund))
        val details = Bookings.details(booking)
        details.arr("services").objects().forEach { service ->
            service.arr("participantIds").removeAll { it.asLong in ids }
            service.arr("luggage").objects().forEach { luggage -> luggage.arr("participantIds").removeAll { it.asLong in ids } }
        }
        details.arr("skiMaterials").removeAll { it.isJsonObject && it.asJsonObject.long("participantId") in ids }
        Http.empty()
    }

    router.route("DELETE", "$MB/{contactDomain}/bookings/{bookingNumber}/relation/{customerId}") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.pathLong("bookingNumber"))
        val customerId = call.pathLong("customerId")
        if (customerId != account.long("id")) Http.fail(403, "Forbidden", "A customer can only remove their own link")
        if (!Bookings.details(booking).bool("isBookingRelationDeletable")) Http.fail(400, "RelationNotDeletable", "This booking cannot be removed")
        booking.arr("linkedCustomerIds").removeAll { it.asLong == customerId }
        Http.empty()
    }

    router.route("GET", "$MB/{publicationCode}/bookingtimeline/{bookingNumber}") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.pathLong("bookingNumber"))
        if (booking.str("publicationCode") != call.path("publicationCode")) Http.notFound("Booking")
        Http.data(Bookings.timeline(booking))
    }

    router.route("GET", "$MB/{contactDomain}/excursions/{bookingNumber}") { call ->
        val s = store()
        val account = s.authenticate(call)
        Http.data(s.bookingOf(account, call.pathLong("bookingNumber")).arr("excursions"))
    }

    router.route("GET", "$MB/{publicationCode}/products/accommodations/{accommodationId}") { call ->
        val s = store()
        s.authenticate(call)
        Http.data(s.catalogItem(s.accommodations, "id", call.pathLong("accommodationId"), call.path("publicationCode"))
            ?: Http.notFound("Accommodation"))
    }

    router.route("GET", "$MB/{publicationCode}/products/destinationInfo") { call ->
        val s = store()
        s.authenticate(call)
        val code = call.path("publicationCode")
        s.requirePublicationCode(code)
        fun find(kind: String, id: String?): JsonElement? = s.catalogItem(s.destinations.arr(kind).objects(), "id", id?.toLongOrNull(), code)
        Http.data(JsonObject().apply {
            add("country", find("countries", call.query("countryId")))
            add("region", find("regions", call.query("regionId")))
            add("city", find("cities", call.query("cityId")))
        })
    }

    router.route("GET", "$MB/{contactDomain}/selfservice/bookings/{bookingNumber}/rules/participants/{participantId}") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.pathLong("bookingNumber"))
        val participant = Bookings.participant(booking, call.pathLong("participantId")) ?: Http.notFound("Participant")
        Http.data(JsonObject().apply { add("rules", Bookings.participantRules(booking, participant)) })
    }

    // A participant edit: each field is checked against its rule; every failing field is named
    router.route("PATCH", "$MB/{contactDomain}/selfservice/bookings/{bookingNumber}/participants/{participantId}") { call ->
        val s = store()
        val account = s.authenticate(call)
        val booking = s.bookingOf(account, call.pathLong("bookingNumber"))
        val participant = Bookings.participant(booking, call.pathLong("participantId")) ?: Http.notFound("Participant")
        val rules = Bookings.participantRules(booking, participant).objects().associateBy { it.str("fieldName")!! }
        val errors = mutableListOf<String>()
        fun editable(field: String) = rules[field]?.str("editionType") in setOf("Editable", "SelfEditable", "EditableInRange")
        fun changes(field: String, key: String = field): Boolean {
            val value = call.field(key) ?: return false
            return value != participant.get(if (field == "dateOfBirth") "birthDate" else field)
        }
        for (field in listOf("title", "firstName", "lastName", "dateOfBirth", "phones", "address")) {
            if (changes(field) && !editable(field)) errors.add(field)
        }
        call.fieldString("title")?.let { if (it !in setOf("Mr", "Ms")) errors.add("title") }
        listOf("firstName", "lastName").forEach { field ->
            call.field(field)?.let { if (it.asString.isBlank()) errors.add(field) }
        }
        call.fieldString("dateOfBirth")?.let { text ->
            val date = Dates.parse(text)
            val (min, max) = Bookings.birthDateRange(participant, booking.date("departureDate") ?: Date())
            if (date == null || date.before(min) || date.after(max)) errors.add("dateOfBirth")
        }
        call.field("phones")?.takeIf { it.isJsonArray }?.asJsonArray?.objects()?.forEachIndexed { index, phone ->
            val digits = phone.str("number").orEmpty().filter { it.isDigit() }
            if (digits.length < 6 || phone.str("number").orEmpty().any { !it.isDigit() && it !in "+ -()" }) errors.add("phones[$index].number")
        }
        call.field("address")?.takeIf { it.isJsonObject }?.asJsonObject?.let { address ->
            listOf("street", "houseNumber", "postalCode", "city", "countryCode").forEach { key ->
                if (address.str(key).isNullOrBlank()) errors.add("address.$key")
            }
        }
        if (errors.isNotEmpty()) throw ApiError(Http.error(400, errors.first(), "Invalid participant data", errors.drop(1).distinct()))
        listOf("title", "firstName", "lastName").forEach { key -> call.field(key)?.let { participant.add(key, it) } }
        call.fieldString("dateOfBirth")?.let { participant.addProperty("birthDate", Dates.format(Dates.parse(it)!!)) }
        call.field("phones")?.takeIf { it.isJsonArray }?.let { phones ->
            participant.add("phones", jsonArrayOf(phones.asJsonArray.objects().map { phone ->
                JsonObject().apply {
                    addProperty("type", phone.str("type"))
                    addProperty("prefix", "")
                    addProperty("number", phone.str("number"))
                }
            }))
        }
        call.field("address")?.takeIf { it.isJsonObject }?.let { participant.add("address", it.deepCopy()) }
        Http.data(JsonObject().apply {
            addProperty("participantId", participant.long("id"))
            addProperty("previousParticipantId", participant.long("id"))
        })
    }
}
