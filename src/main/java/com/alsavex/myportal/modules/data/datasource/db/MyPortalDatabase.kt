/*
 * Declares the Room database: forty entity tables at schema version 14, three auto-migrations
 * covering 11 to 14, and DateConverter for column conversion. Callers share one lazily built
 * instance through getInstance in the companion. They then take DAOs from the abstract accessors,
 * whose bodies Room generates in its subclass. Building the instance registers a manual migration
 * from 4 to 5. When no full migration path to version 14 exists, it falls back to dropping and
 * recreating every table. The singleton field is the only state kept here, and getInstance must
 * run before any DAO can be reached.
 */
package com.alsavex.myportal.modules.data.datasource.db

import android.content.Context

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.alsavex.myportal.modules.data.datasource.db.converters.DateConverter
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationDao
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationExcursionDao
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationImageDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ArticleDao
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingAccommodationDao
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDao
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDocumentDao
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingGuideContactDao
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPreferenceDao
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPriceDetailDao
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPriceOverviewDao
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingSkiMaterialDao
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingTimelineDao
import com.alsavex.myportal.modules.data.datasource.db.daos.CityDao
import com.alsavex.myportal.modules.data.datasource.db.daos.CityImageDao
import com.alsavex.myportal.modules.data.datasource.db.daos.CountryDao
import com.alsavex.myportal.modules.data.datasource.db.daos.CountryImageDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ExcursionDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ExpertTipDao
import com.alsavex.myportal.modules.data.datasource.db.daos.FacilityDao
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqCategoryDao
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqDao
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqTopDao
import com.alsavex.myportal.modules.data.datasource.db.daos.FavouriteDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantPhoneDao
import com.alsavex.myportal.modules.data.datasource.db.daos.RegionDao
import com.alsavex.myportal.modules.data.datasource.db.daos.RegionImageDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceBusDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceBusTransferDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightLuggageDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightLuggageParticipantDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceParticipantDao
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceTransferDao
import com.alsavex.myportal.modules.data.datasource.db.daos.SkiMapDao
import com.alsavex.myportal.modules.data.datasource.db.daos.SkiRegionDao
import com.alsavex.myportal.modules.data.datasource.db.daos.UserSelfDao
import com.alsavex.myportal.modules.data.datasource.db.daos.VoucherDao
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodation
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationExcursion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationImage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBArticle
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBooking
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingAccommodation
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingDocument
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingGuideContact
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPreference
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceDetail
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceOverview
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingSkiMaterial
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCity
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCityImage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountry
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryImage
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegionImage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBService
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBus
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusTransfer
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlight
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggageParticipant
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceParticipant
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceTransfer
import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiMap
import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBUserSelf
import com.alsavex.myportal.modules.data.datasource.db.entities.DBVoucher
import com.alsavex.myportal.modules.data.datasource.db.migrations.MigrationFrom11To12
import com.alsavex.myportal.modules.data.datasource.db.migrations.MigrationFrom13To14
import com.alsavex.myportal.modules.data.datasource.db.migrations.MigrationFrom4To5

/*
 * When changing a table structure you need a migration
 */
@Database(entities =
[
    // in the order of the generated MyPortalDatabase_Impl (the legacy identity hash depends on it)
    DBFavourite::class,
    DBFaq::class,
    DBFaqTop::class,
    DBFaqCategory::class,
    DBArticle::class,
    DBBookingDocument::class,
    DBRegion::class,
    DBRegionImage::class,
    DBCity::class,
    DBCityImage::class,
    DBCountry::class,
    DBCountryImage::class,
    DBExpertTip::class,
    DBBookingTimelineItem::class,
    DBUserSelf::class,
    DBSkiRegion::class,
    DBSkiMap::class,
    DBVoucher::class,
    DBFacility::class,
    DBBookingPreference::class,
    DBBookingPriceOverview::class,
    DBBookingPriceDetail::class,
    DBAccommodationImage::class,
    DBService::class,
    DBServiceParticipant::class,
    DBServiceBus::class,
    DBServiceBusTransfer::class,
    DBServiceTransfer::class,
    DBServiceFlight::class,
    DBServiceFlightLuggage::class,
    DBServiceFlightLuggageParticipant::class,
    DBParticipant::class,
    DBParticipantPhone::class,
    DBAccommodation::class,
    DBExcursion::class,
    DBAccommodationExcursion::class, // holds the mapping of which accommodations have which excursions
    DBBookingSkiMaterial::class,
    DBBookingAccommodation::class,
    DBBooking::class,
    DBBookingGuideContact::class
],
    version = 14,
    autoMigrations = [
        AutoMigration(from = 11, to = 12, spec = MigrationFrom11To12.AutoMigration::class),
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 13, to = 14, spec = MigrationFrom13To14.AutoMigration::class)
    ])

/**
 * Registers DateConverter for the whole database, so its conversions apply to any entity field or
 * DAO parameter of the types it handles.
 */
@TypeConverters(DateConverter::class)
abstract class MyPortalDatabase : RoomDatabase()
{
    // Holds the process-wide singleton and the file name it opens, so every caller works against
    // the same Room instance and connection pool.
    companion object
    {
        // Name of the SQLite file in the app's database directory. Changing it makes Room create a
        // new empty file and leaves the old one on disk.
        private const val DATABASE_NAME = "myportal.db"


        // Returns the shared database and builds it on the first call. The context argument only
        // matters on that first call; later calls ignore it and return the stored instance.
        fun getInstance(context: Context): MyPortalDatabase
        {
            // Fast path that returns an existing instance without taking the lock. Callers that
            // find null reach the synchronized block, where the re-check makes a thread that
            // waited for the lock reuse the instance the first thread built instead of building a
            // second one.
            return INSTANCE ?: synchronized(MyPortalDatabase::class) {
                // lock on the class while creating the instance
                INSTANCE?.let { return it }
                // Uses the application context so the instance does not keep an Activity alive.
                // Room chains migrations from the stored version up to 14. A file at 11 runs the
                // 11→12, 12→13 and 13→14 auto-migrations in turn and keeps its data. A file at 4
                // can take the 4→5 step, but nothing leads on from 5, so Room drops all tables and
                // recreates the schema, losing cached rows. The same destructive path applies to
                // any other version below 11.
                val builder = Room.databaseBuilder(
                    context.applicationContext,
                    MyPortalDatabase::class.java,
                    DATABASE_NAME
                )
                    // Add any previous migrations to ensure we do not lose data
                    .addMigrations(MigrationFrom4To5)

                    // recreate the database when no migration is available
                    .fallbackToDestructiveMigration()

                    // finished build it
                    .build()

                // Stored before returning while the lock is still held, so every later call takes
                // the fast path above.
                INSTANCE = builder
                return builder
            }
        }

        // Null until the first getInstance call. It is written only inside the synchronized block
        // and never reset, so the instance lives for the whole process.
        private var INSTANCE: MyPortalDatabase? = null
    }

    // Room's generated subclass implements each abstract accessor. Unlike the entity list above,
    // their order plays no part in the schema, so accessors can be added or moved anywhere in this
    // class.
    abstract fun facilityDao(): FacilityDao

    abstract fun articleDao(): ArticleDao


    abstract fun userSelfDao(): UserSelfDao

    // Participant and participant-phone accessors are declared side by side, matching their
    // neighbouring entries in the entity list.
    abstract fun participantDao(): ParticipantDao
    abstract fun participantPhoneDao(): ParticipantPhoneDao

    abstract fun voucherDao(): VoucherDao

    abstract fun regionDao() : RegionDao

    abstract fun countryDao() : CountryDao
    abstract fun countryImageDao() : CountryImageDao

    abstract fun faqDao(): FaqDao

    abstract fun bookingPriceOverviewDao(): BookingPriceOverviewDao
    abstract fun bookingPriceDetailDao(): BookingPriceDetailDao

    // Accessors for the service tables: the generic service plus its transfer, bus, bus-transfer,
    // flight and flight-luggage kinds, each backed by its own entity.
    abstract fun serviceBusTransferDao(): ServiceBusTransferDao
    abstract fun serviceTransferDao(): ServiceTransferDao
    abstract fun serviceBusDao(): ServiceBusDao
    abstract fun serviceDao(): ServiceDao
    abstract fun serviceFlightDao(): ServiceFlightDao
    abstract fun serviceFlightLuggageDao(): ServiceFlightLuggageDao

    abstract fun bookingGuideContactDao(): BookingGuideContactDao

    abstract fun faqCategoryDao(): FaqCategoryDao

    abstract fun faqTopDao(): FaqTopDao

    abstract fun expertTipDao(): ExpertTipDao

    abstract fun bookingPreferenceDao(): BookingPreferenceDao

    abstract fun bookingSkiMaterialDao(): BookingSkiMaterialDao

    // Accessors for the two participant link tables: one for services, one for flight luggage.
    abstract fun serviceParticipantDao(): ServiceParticipantDao
    abstract fun serviceFlightLuggageParticipantDao(): ServiceFlightLuggageParticipantDao

    abstract fun documentDao(): BookingDocumentDao

    abstract fun accommodationDao(): AccommodationDao

    abstract fun bookingAccommodationDao(): BookingAccommodationDao

    // City, accommodation and excursion accessors sit together, including the
    // accommodation-excursion mapping table's DAO.
    abstract fun cityDao(): CityDao
    abstract fun accommodationImageDao(): AccommodationImageDao
    abstract fun excursionDao(): ExcursionDao
    abstract fun accommodationExcursionDao(): AccommodationExcursionDao
    abstract fun cityImageDao(): CityImageDao

    abstract fun favouriteDao(): FavouriteDao

    abstract fun bookingDao(): BookingDao

    abstract fun regionImageDao(): RegionImageDao

    abstract fun skiMapDao(): SkiMapDao

    abstract fun skiRegionDao(): SkiRegionDao

    // Last accessor; any new entity added to the list above needs its own accessor here before
    // callers can query it.
    abstract fun bookingTimelineDao(): BookingTimelineDao


}
