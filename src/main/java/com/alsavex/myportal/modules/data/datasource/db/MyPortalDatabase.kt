package com.alsavex.myportal.modules.data.datasource.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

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
import com.alsavex.myportal.modules.data.datasource.db.migrations.MigrationFrom4To5

/*
 * When changing a table structure you need a migration
 */
@Database(entities =
[
    // user data
    UserSelfEntity::class,

    // bookings
    BookingEntity::class,
    ParticipantEntity::class,
    ParticipantPhoneEntity::class,
    VoucherEntity::class,

    BookingPriceOverviewEntity::class,
    BookingPriceDetailEntity::class,

    ServiceBusTransferEntity::class,
    ServiceTransferEntity::class,
    ServiceBusEntity::class,
    ServiceEntity::class,
    ServiceFlightEntity::class,
    ServiceFlightLuggageEntity::class,

    BookingGuideContactEntity::class,


    FaqEntity::class,
    FaqCategoryEntity::class,
    FaqTopEntity::class,

    ExpertTipEntity::class,

    BookingPreferenceEntity::class,

    BookingSkiMaterialEntity::class,

    ServiceParticipantEntity::class,
    ServiceFlightLuggageParticipantEntity::class,

    BookingAccommodationEntity::class,
    BookingDocumentEntity::class,

    // facility types
    FacilityEntity::class,

    // favourite
    FavouriteEntity::class,

    // articles
    ArticleEntity::class,

    // countries and regions and cities
    CountryEntity::class,
    CountryImageEntity::class,

    RegionEntity::class,
    RegionImageEntity::class,

    CityEntity::class,
    CityImageEntity::class,

    // ski regions
    SkiRegionEntity::class,
    SkiMapEntity::class,

    AccommodationEntity::class,
    AccommodationImageEntity::class,

    ExcursionEntity::class,
    AccommodationExcursionEntity::class, // holds the mapping of which accommodations have which excursions

    BookingTimelineItemEntity::class
],
    version = 8)

/**
 * Room uses these converters for field types that SQLite cannot store directly.
 */
@TypeConverters(RoomTypeConverters::class)
abstract class MyPortalDatabase : RoomDatabase()
{
    companion object
    {
        private const val DATABASE_NAME = "myportal.db"


        fun getInstance(context: Context): MyPortalDatabase
        {
            // Double-checked creation: the unlocked read skips the lock once an instance exists.
            // Because INSTANCE is not volatile, another thread may not see the write at once and
            // can then enter the lock.
            return INSTANCE ?: synchronized(MyPortalDatabase::class) {
                // lock on the class while creating the instance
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

                // The instance is stored before returning, so later calls return it without
                // building a second database.
                INSTANCE = builder
                return builder
            }
        }

        // Holds the single database instance for the process. It stays null until the first call
        // to getInstance.
        private var INSTANCE: MyPortalDatabase? = null
    }

    /**
     * Room generates the implementations of these DAO accessors. Each entity in the list above is
     * reached through one of them.
     */
    abstract fun facilityDao(): FacilityDao

    abstract fun articleDao(): ArticleDao


    abstract fun userSelfDao(): UserSelfDao

    abstract fun participantDao(): ParticipantDao
    abstract fun participantPhoneDao(): ParticipantPhoneDao

    abstract fun voucherDao(): VoucherDao

    abstract fun regionDao() : RegionDao

    abstract fun countryDao() : CountryDao
    abstract fun countryImageDao() : CountryImageDao

    abstract fun faqDao(): FaqDao

    abstract fun bookingPriceOverviewDao(): BookingPriceOverviewDao
    abstract fun bookingPriceDetailDao(): BookingPriceDetailDao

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

    abstract fun serviceParticipantDao(): ServiceParticipantDao
    abstract fun serviceFlightLuggageParticipantDao(): ServiceFlightLuggageParticipantDao

    abstract fun documentDao(): BookingDocumentDao

    abstract fun accommodationDao(): AccommodationDao

    abstract fun bookingAccommodationDao(): BookingAccommodationDao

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

    abstract fun bookingTimelineDao(): BookingTimelineDao


}
