/*
 * Robolectric tests that write rows through each DAO of MyPortalDatabase and read them back,
 * checking the rules for merging, replacing, ordering, positions and new flags. setUp closes any
 * database the singleton still holds, deletes the database file and reopens it, so every test
 * starts empty. tearDown closes the database again. The singleton is reset by reflection on its
 * static INSTANCE field, which getInstance would otherwise keep returning. Each test runs its DAO
 * calls inside runBlocking and covers one family of tables.
 */
package com.alsavex.myportal.modules.data.datasource.db

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodation
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationImage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBArticle
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBooking
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingAccommodation
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingDocument
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceDetail
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceOverview
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingSkiMaterial
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCity
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCityImage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountry
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExcursion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExpertTip
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFacility
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaq
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqCategory
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqTop
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFavourite
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipant
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipantPhone
import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBService
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBus
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusTransfer
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlight
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceTransfer
import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiMap
import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBUserSelf
import com.alsavex.myportal.modules.data.datasource.db.entities.DBVoucher
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each DAO family stores rows and reads them back the way the data providers do.
 */
@RunWith(RobolectricTestRunner::class)
class MyPortalDaoTest
{
    // The Robolectric application context, used both to delete the file and to open the database.
    private val context: Context = ApplicationProvider.getApplicationContext()
    // Assigned in setUp before every test, so each test gets a freshly opened database.
    private lateinit var db: MyPortalDatabase

    @Before
    fun setUp()
    {
        // Runs before deleteDatabase so the file is not deleted under a database that is still
        // open.
        resetInstance()
        // Removes the myportal.db file, so rows left from an earlier test cannot reach the
        // assertions.
        context.deleteDatabase("myportal.db")
        // Because INSTANCE was cleared, this builds a new instance on the new file.
        db = MyPortalDatabase.getInstance(context)
    }

    @After
    fun tearDown() = resetInstance()

    @Test
    fun bookingWithParticipantsServicesAndPrice() = runBlocking {
        // Booking 1 starts out with isSelfServiceEnabled set to true.
        db.bookingDao().insertOrUpdate(DBBooking(1L, bookingName = "Old", isSelfServiceEnabled = true, permissionsType = "OWNER"))
        // a list refresh merges the basic fields but keeps the flags only full data sets
        db.bookingDao().updateBookingsPartial(listOf(DBBooking(1L, bookingName = "New", permissionsType = "OWNER"), DBBooking(2L, permissionsType = "VIEWER")))
        val booking = db.bookingDao().getBooking(1L)!!
        assertEquals("New", booking.bookingName)
        // The name comes from the partial update, but the flag stays true even though the new row
        // left it unset.
        assertTrue(booking.isSelfServiceEnabled)
        // Booking 2, new in the partial update, was inserted as well, so there are two bookings.
        assertEquals(2, db.bookingDao().getAllBookings().size)

        db.participantDao().updateParticipants(1L, listOf(DBParticipant(1L, 20L, firstName = "B"), DBParticipant(1L, 10L, firstName = "A")))
        // Participants come back in insert order, 20 then 10, not sorted by id.
        assertEquals(listOf(20L, 10L), db.participantDao().getParticipantsByBookingNumber(1L).map { it.participantId })
        // The id list narrows the result to participant 10.
        assertEquals(listOf("A"), db.participantDao().getParticipantsByBookingNumber(1L, listOf(10L)).map { it.firstName })
        db.participantPhoneDao().updateParticipantPhones(1L, 10L, listOf(
            DBParticipantPhone(1L, 10L, "MOBILE", "06"), DBParticipantPhone(1L, 10L, "MOBILE", "06"), DBParticipantPhone(1L, 10L, "HOME", "020")))
        // The two identical MOBILE 06 rows end up as one, so the three phones given are stored as
        // two.
        assertEquals(2, db.participantPhoneDao().getParticipantPhones(1L, 10L).size)

        // insert returns the row id, which is used to read the service back and to link
        // participants to it.
        val serviceId = db.serviceDao().insert(DBService(bookingNumber = 1L, serviceType = "INSURANCE", startDate = Date(1_000L)))
        assertEquals(Date(1_000L), db.serviceDao().getServiceByRowId(serviceId)?.startDate)
        db.serviceParticipantDao().insertServiceParticipants(1L, serviceId, "INSURANCE", listOf(10L, 20L))
        // Compared as sets, since order is not checked here.
        assertEquals(setOf(10L, 20L), db.serviceParticipantDao().getServiceParticipantsByService(1L, serviceId, "INSURANCE").map { it.participantId }.toSet())

        db.bookingPriceOverviewDao().updateBookingPrice(1L, DBBookingPriceOverview(1L, totalAmount = 900.0))
        db.bookingPriceOverviewDao().updateBookingPrice(1L, DBBookingPriceOverview(1L, totalAmount = 950.0))
        // A second update for the same booking replaces the first, so 950 is read back rather than
        // 900 or a second row.
        assertEquals(950.0, db.bookingPriceOverviewDao().getBookingPrice(1L)?.totalAmount)
        db.bookingPriceDetailDao().updateBookingPriceDetails(1L, listOf(DBBookingPriceDetail(1L, description = "trip"), DBBookingPriceDetail(1L, description = "tax")))
        // Positions are numbered from 0 in list order: trip gets 0 and tax gets 1.
        assertEquals(listOf(0 to "trip", 1 to "tax"), db.bookingPriceDetailDao().getBookingPriceDetails(1L).map { it.position to it.description })

        db.bookingDao().deleteBooking(2L)
        db.serviceDao().deleteBookingServicesByBooking(1L)
        assertNull(db.bookingDao().getBooking(2L))
        // Deleting the booking's services leaves its service list empty.
        assertTrue(db.serviceDao().getBookingServices(1L).isEmpty())
    }

    @Test
    fun travelServicesFlightsLuggageBusesTransfers() = runBlocking {
        val flightId = db.serviceFlightDao().insert(DBServiceFlight(bookingNumber = 1L, serviceType = "FLIGHT", flightNumber = "HV101", position = 1))
        db.serviceFlightDao().insert(DBServiceFlight(bookingNumber = 1L, serviceType = "FLIGHT", flightNumber = "HV100", position = 0))
        // Flights are read by position, so HV100 at position 0 comes first even though it was
        // inserted second.
        assertEquals(listOf("HV100", "HV101"), db.serviceFlightDao().getBookingFlights(1L).map { it.flightNumber })

        val luggageId = db.serviceFlightLuggageDao().insert(DBServiceFlightLuggage(flightServiceId = flightId, text = "20 kg"))
        assertEquals("20 kg", db.serviceFlightLuggageDao().getServiceFlightLuggage(flightId).single().text)
        db.serviceFlightLuggageParticipantDao().updateFlightLuggageParticipants(luggageId, listOf(10L, 20L))
        db.serviceFlightLuggageParticipantDao().updateFlightLuggageParticipants(luggageId, listOf(20L))
        // An update replaces the luggage's participants: after [10, 20] and then [20], only 20
        // remains.
        assertEquals(listOf(20L), db.serviceFlightLuggageParticipantDao().getServiceFlightLuggageParticipants(luggageId).map { it.participantId })

        val busId = db.serviceBusDao().insert(DBServiceBus(bookingNumber = 1L, serviceType = "BUS", departureCity = "Utrecht"))
        assertEquals("Utrecht", db.serviceBusDao().getServiceByRowId(busId)?.departureCity)
        val transferId = db.serviceBusTransferDao().insert(DBServiceBusTransfer(bookingNumber = 1L, serviceType = "BUSTRANSFER",
            pickupTime = Date(5_000L), pickupLocationLatitude = 47.1, pickupLocationLongitude = 11.4))
        val transfer = db.serviceBusTransferDao().getServiceByRowId(transferId)!!
        // The latitude and the pickup time come back unchanged.
        assertEquals(47.1, transfer.pickupLocationLatitude)
        assertEquals(Date(5_000L), transfer.pickupTime)
        db.serviceTransferDao().insert(DBServiceTransfer(bookingNumber = 1L, serviceType = "TRANSFER", transferType = "TAXI"))
        assertEquals("TAXI", db.serviceTransferDao().getBookingTransfers(1L).single().transferType)

        db.serviceFlightDao().deleteBookingFlightsByBooking(1L)
        db.serviceBusDao().deleteBookingBusesByBooking(1L)
        db.serviceBusTransferDao().deleteBookingBusTransfersByBooking(1L)
        db.serviceTransferDao().deleteBookingTransfersByBooking(1L)
        // Luggage rows are deleted by flight id, separately from the flight rows.
        db.serviceFlightLuggageDao().deleteBookingFlightLuggageByFlightServiceId(flightId)
        assertTrue(db.serviceFlightDao().getBookingFlights(1L).isEmpty())
        assertTrue(db.serviceBusDao().getBookingBuses(1L).isEmpty())
        assertTrue(db.serviceBusTransferDao().getBookingBusTransfers(1L).isEmpty())
        assertTrue(db.serviceTransferDao().getBookingTransfers(1L).isEmpty())
        assertTrue(db.serviceFlightLuggageDao().getServiceFlightLuggage(flightId).isEmpty())
    }

    @Test
    fun accommodationWithImagesFacilitiesAndExcursions() = runBlocking {
        db.accommodationDao().insertOrUpdateAccommodation(DBAccommodation(5L, "NL", name = "Chalet"))
        db.accommodationDao().insertOrUpdateAccommodation(DBAccommodation(5L, "NL", name = "Chalet Alpina"))
        // Both rows share id 5 and code NL, so the second insert overwrites the name.
        assertEquals("Chalet Alpina", db.accommodationDao().getAccommodation(5L, "NL").name)

        // The images are given with id 0 and an empty code. The update attaches them to 5 and NL,
        // and the read returns them in list order, b then a.
        db.accommodationImageDao().updateAccommodationImages(5L, "NL", listOf(DBAccommodationImage(0L, "", "b.jpg"), DBAccommodationImage(0L, "", "a.jpg")))
        assertEquals(listOf("b.jpg", "a.jpg"), db.accommodationImageDao().getAccommodationImages(5L, "NL").map { it.url })
        db.facilityDao().updateFacilities(listOf(DBFacility(0L, "", "POOL"), DBFacility(0L, "", "WIFI")), 5L, "NL")
        // The rows are sorted by position before comparing, so the test checks the order assigned
        // on save.
        assertEquals(listOf("POOL", "WIFI"), db.facilityDao().getAccommodationFacilities(5L, "NL").sortedBy { it.position }.map { it.facilityType })

        db.bookingAccommodationDao().updateBookingAccommodation(1L, listOf(DBBookingAccommodation(1L, 5L, "Chalet Alpina")))
        assertEquals(5L, db.bookingAccommodationDao().getBookingAccommodations(1L).single().accommodationId)
        db.excursionDao().updateExcursions(1L, listOf(DBExcursion(1L, 5L, "x1"), DBExcursion(1L, 5L, "x2")))
        db.excursionDao().updateExcursions(1L, listOf(DBExcursion(1L, 5L, "x3")))
        // updateExcursions replaces the booking's excursions: x1 and x2 are gone once x3 is saved.
        assertEquals(listOf("x3"), db.excursionDao().getExcursions(1L, 5L).map { it.excursionId })
        // A booking with two hotels: saved again whole, then with none left
        repeat(2) { db.excursionDao().updateExcursions(1L, listOf(DBExcursion(1L, 5L, "x3"), DBExcursion(1L, 6L, "y1"))) }
        // Saving the same two rows twice still leaves a single y1, with no duplicates.
        assertEquals(listOf("y1"), db.excursionDao().getExcursions(1L, 6L).map { it.excursionId })
        db.excursionDao().updateExcursions(1L, emptyList())
        // An empty list clears the booking's excursions.
        assertTrue(db.excursionDao().getExcursions(1L, 5L).isEmpty())
    }

    @Test
    fun destinationCountryRegionCityImagesTipsAndSkiMaps() = runBlocking {
        db.countryDao().insertOrUpdate(DBCountry(3L, "NL", "Austria", null))
        db.countryDao().insertOrUpdate(DBCountry(3L, "NL", "Oostenrijk", null))
        // The same id and code again means the second name replaces the first.
        assertEquals("Oostenrijk", db.countryDao().getCountry(3L, "NL")?.name)
        db.regionDao().insertOrUpdate(DBRegion(4L, "NL", countryId = 3L, name = "Tirol"))
        db.cityDao().insertOrUpdate(DBCity(6L, "NL", 4L, "Ischgl", null))
        db.cityDao().insertOrUpdate(DBCity(6L, "NL", 4L, "Ischgl Dorf", null))
        // As with countries, the second city insert replaces the name.
        assertEquals("Ischgl Dorf", db.cityDao().getCity(6L, "NL")?.name)

        db.cityImageDao().updateCityImages(listOf(DBCityImage(0L, "", "c.jpg", 9)), 6L, "NL")
        // The given position 9 is replaced by 0, the image's index in the list.
        assertEquals(0, db.cityImageDao().getCityImages(6L, "NL").single().position)
        db.expertTipDao().insertByCity(listOf(DBExpertTip(orderId = 1L, publicationCode = "", description = "Go early")), 6L, "NL")
        // The tip is stored under city 6 and NL, and it is read back under the same pair.
        assertEquals("Go early", db.expertTipDao().getByCity(6L, "NL").single().description)

        db.skiRegionDao().insert(DBSkiRegion(4L, "NL", redSlopes = 12, hasGlaciers = true))
        // getSkiRegion takes the code first and then the region id, the reverse of the
        // constructor's order.
        assertEquals(true, db.skiRegionDao().getSkiRegion("NL", 4L)?.hasGlaciers)
        db.skiMapDao().updateRegionSkiMaps("NL", 4L, listOf(DBSkiMap(4L, "NL", mapUrl = "m1"), DBSkiMap(4L, "NL", mapUrl = "m2")))
        // The maps get positions 0 and 1 in list order.
        assertEquals(listOf(0, 1), db.skiMapDao().getRegionSkiMaps("NL", 4L).map { it.position })
    }

    @Test
    fun faqCategoriesAndTopFaqsPerContactDomain() = runBlocking {
        db.faqDao().insertAll(listOf(DBFaq(1L, contactDomain = "", question = "How do I pay?", keywords = "money"), DBFaq(2L, contactDomain = "", question = "Luggage")), "nl")
        db.faqDao().insertAll(listOf(DBFaq(1L, contactDomain = "", question = "Hoe betaal ik?")), "be")
        // The rows are stored under the domain argument, so the empty domain in the objects
        // becomes nl.
        assertEquals(2, db.faqDao().getAllByContactDomain("nl").size)
        // The keyword search takes a pattern with % wildcards, as in SQL LIKE. Only faq 1 has
        // money in its keywords.
        assertEquals(listOf(1L), db.faqDao().getAllByContactDomainAndKeywords("nl", "%money%").map { it.faqId })
        db.faqDao().deleteFaqsByContactDomain("nl")
        // Deleting nl leaves the be row, so faq id 1 can exist once in each domain.
        assertEquals(listOf("Hoe betaal ik?"), db.faqDao().getAllByContactDomain("be").map { it.question })

        db.faqCategoryDao().insertAll(listOf(DBFaqCategory(8L, "", name = "Payments")), "nl")
        // Pay matches inside Payments, and the returned row's domain is the nl given at insert.
        assertEquals("nl", db.faqCategoryDao().getAllByContactDomainAndKeywords("nl", "%Pay%").single().contactDomain)
        db.faqTopDao().insertAll(listOf(DBFaqTop(1L, contactDomain = "", question = "Top")), "nl")
        db.faqTopDao().insertAll(listOf(DBFaqTop(1L, contactDomain = "", question = "Top 1")), "nl")
        // The same faq id in the same domain means the second insert replaces the first.
        assertEquals(listOf("Top 1"), db.faqTopDao().getAllByContactDomain("nl").map { it.question })
    }

    @Test
    fun articlesFavouritesVouchersAndUser() = runBlocking {
        db.articleDao().insertAll(listOf(DBArticle(1L, "", title = "Snow", publicationDate = Date(2_000L))), "NL")
        // The publication date round-trips as the same millisecond value.
        assertEquals(Date(2_000L), db.articleDao().getAllByPublicationCode("NL").single().publicationDate)
        db.articleDao().deleteArticlesByPublicationCode("NL")
        assertTrue(db.articleDao().getAllByPublicationCode("NL").isEmpty())

        db.favouriteDao().insertAll(listOf(DBFavourite(9L, "NL", "B", "u", null, null), DBFavourite(8L, "NL", "A", "u", null, null)))
        // Favourites come back in insert order, 9 then 8.
        assertEquals(listOf(9L, 8L), db.favouriteDao().getAll().map { it.accommodationId })
        db.favouriteDao().deleteFavourite("NL", 9L)
        assertEquals(listOf(8L), db.favouriteDao().getAll().map { it.accommodationId })

        db.voucherDao().updateVouchers(listOf(DBVoucher("LATE", expirationDate = Date(9_000L)), DBVoucher("SOON", expirationDate = Date(1_000L))))
        db.voucherDao().updateVouchers(listOf(DBVoucher("LATE", expirationDate = Date(9_000L)), DBVoucher("SOON", expirationDate = Date(1_000L)), DBVoucher("NONE")))
        // Vouchers come back with the undated one first and the rest by date ascending: NONE, then
        // SOON at 1000, then LATE at 9000. Repeating the update leaves no duplicates.
        assertEquals(listOf("NONE", "SOON", "LATE"), db.voucherDao().getAllVouchers().map { it.voucherCode })

        db.userSelfDao().updateUserSelf(DBUserSelf(1L, "a@b.nl", birthDate = Date(3_000L)))
        db.userSelfDao().updateUserSelf(DBUserSelf(2L, "c@d.nl"))
        val user = db.userSelfDao().getUserSelf()
        assertEquals(2L, user.id)
        // updateUserSelf keeps only the latest user, so id 2 without a birth date replaces id 1.
        assertNull(user.birthDate)
    }

    @Test
    fun timelineDocumentsAndSkiMaterialsFlagNewItems() = runBlocking {
        // One template row is copied below with different ids.
        val item = DBBookingTimelineItem(1L, "NL", "b", 0, "TODO", null, "Book", null, "icon", null, null, null, null)
        db.bookingTimelineDao().insertAll(listOf(item.copy(id = "b"), item.copy(id = "a")))
        // The read order is insert order, b then a.
        assertEquals(listOf("b", "a"), db.bookingTimelineDao().getBookingTimeline("NL", 1L).map { it.id })
        db.bookingTimelineDao().deleteBookingTimeline(1L)
        assertTrue(db.bookingTimelineDao().getBookingTimeline("NL", 1L).isEmpty())

        // the first load flags nothing; a changed url or a higher version is new afterwards
        val documents = db.documentDao()
        documents.insertBookingDocuments(1L, listOf(DBBookingDocument(name = "Ticket", url = "u1", type = "PDF", version = 1),
            DBBookingDocument(name = "Invoice", url = "u2", type = "PDF", version = 1)))
        // On the first load nothing is flagged as new.
        assertTrue(documents.getAllDocumentsByBookingNumber(1L).none { it.isNew })
        documents.insertBookingDocuments(1L, listOf(DBBookingDocument(name = "Ticket", url = "u3", type = "PDF", version = 1),
            DBBookingDocument(name = "Invoice", url = "u2", type = "PDF", version = 2), DBBookingDocument(name = "Voucher", url = "u4", type = "PDF")))
        // Ticket's url changed, Invoice's version rose from 1 to 2, and Voucher is added, so all
        // three are new.
        assertTrue(documents.getAllDocumentsByBookingNumber(1L).all { it.isNew })
        // Returns 1, the number of rows matched by booking, type, name and url.
        assertEquals(1, documents.setBookingDocumentAsNotNew(1L, "PDF", "Ticket", "u3"))

        val skiMaterials = db.bookingSkiMaterialDao()
        skiMaterials.updateBookingSkiMaterials(1L, listOf(DBBookingSkiMaterial(1L, "s1")), isFirstTime = true)
        skiMaterials.updateBookingSkiMaterials(1L, listOf(DBBookingSkiMaterial(1L, "s1"), DBBookingSkiMaterial(1L, "s2")), isFirstTime = false)
        // isFirstTime true stores s1 as not new. The later update keeps s1 not new and flags the
        // added s2.
        assertEquals(listOf("s1" to false, "s2" to true), skiMaterials.getBookingSkiMaterials(1L).sortedBy { it.position }.map { it.skiMaterialId to it.isNew })
        skiMaterials.setSkiMaterialsAsNotNew(1L)
        // Clearing the flags for the booking leaves no ski material marked new.
        assertTrue(skiMaterials.getBookingSkiMaterials(1L).none { it.isNew })
    }

    private fun resetInstance()
    {
        // The static field is opened by reflection because the test needs to replace the singleton
        // that getInstance returns.
        val field = MyPortalDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as MyPortalDatabase?)?.close()
        // Setting the field to null after closing makes the next getInstance open a new database.
        field.set(null, null)
    }
}
