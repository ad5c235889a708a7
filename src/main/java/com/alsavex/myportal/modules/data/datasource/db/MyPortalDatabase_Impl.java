/*
 * Implements the portal's Room database. It defines the SQLite schema of forty entity tables plus
 * Room's master table, checks an existing file against that schema, empties every table on request
 * and hands out one object for each DAO interface. createOpenHelper wraps an anonymous
 * RoomOpenHelper.Delegate whose hooks create, drop, validate and open the database. Room calls
 * those hooks depending on whether the file is new, at an older version or current. onOpen turns
 * on foreign-key enforcement and starts the invalidation tracker built from the table list in
 * createInvalidationTracker. Each SQL statement goes through SQLiteInstrumentation.execSQL for a
 * platform SQLiteDatabase and through the interface's execSQL otherwise.
 */
package com.alsavex.myportal.modules.data.datasource.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationExcursionDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationImageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ArticleDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingAccommodationDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDocumentDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingGuideContactDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPreferenceDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPriceDetailDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPriceOverviewDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingSkiMaterialDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingTimelineDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.CityDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.CityImageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.CountryDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.CountryImageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ExcursionDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ExpertTipDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FacilityDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqCategoryDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqTopDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.FavouriteDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantPhoneDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.RegionDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.RegionImageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceBusDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceBusTransferDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightLuggageDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightLuggageParticipantDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceParticipantDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceTransferDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.SkiMapDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.SkiRegionDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.UserSelfDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.VoucherDao;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationExcursionDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.AccommodationImageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ArticleDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingAccommodationDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingDocumentDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingGuideContactDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPreferenceDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPriceDetailDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingPriceOverviewDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingSkiMaterialDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.BookingTimelineDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.CityDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.CityImageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.CountryDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.CountryImageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ExcursionDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ExpertTipDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FacilityDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqCategoryDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FaqTopDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.FavouriteDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ParticipantPhoneDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.RegionDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.RegionImageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceBusDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceBusTransferDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightLuggageDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceFlightLuggageParticipantDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceParticipantDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.ServiceTransferDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.SkiMapDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.SkiRegionDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.UserSelfDao_Impl;
import com.alsavex.myportal.modules.data.datasource.db.daos.VoucherDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation that registers every entity table for change tracking and can wipe
 * all of them in a single transaction.
 *
 * Exposes every DAO of MyPortalDatabase as a lazily created, per-instance singleton. Each accessor
 * builds its DAO on first call and returns that same object on every later call, so a caller may
 * keep the reference or fetch it again without paying for a second construction. Every DAO gets
 * this database instance in its constructor, so a DAO belongs to the database that made it and
 * must not be shared with another database instance. The unchecked and deprecation warnings are
 * suppressed for the raw class maps and the Room base-class members used here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyPortalDatabase_Impl extends MyPortalDatabase {
    // All forty DAO fields are volatile so that the unsynchronized null check in each getter sees
    // a fully constructed DAO once another thread has stored it; without volatile, a thread could
    // see the reference before the object's constructed state becomes visible to it. Each field
    // starts null and is written at most once, inside synchronized(this). Nothing in this class
    // sets a field back to null.
    private volatile FavouriteDao _favouriteDao;

    private volatile FaqDao _faqDao;

    private volatile FaqTopDao _faqTopDao;

    private volatile FaqCategoryDao _faqCategoryDao;

    private volatile ArticleDao _articleDao;

    // The getter that fills this field is documentDao(), not a method named after the type, and
    // its key in getRequiredTypeConverters is BookingDocumentDao.class.
    private volatile BookingDocumentDao _bookingDocumentDao;

    private volatile RegionDao _regionDao;

    private volatile RegionImageDao _regionImageDao;

    private volatile CityDao _cityDao;

    private volatile CityImageDao _cityImageDao;

    private volatile CountryDao _countryDao;

    private volatile CountryImageDao _countryImageDao;

    private volatile ExpertTipDao _expertTipDao;

    private volatile BookingTimelineDao _bookingTimelineDao;

    private volatile UserSelfDao _userSelfDao;

    private volatile SkiRegionDao _skiRegionDao;

    private volatile SkiMapDao _skiMapDao;

    private volatile VoucherDao _voucherDao;

    private volatile FacilityDao _facilityDao;

    private volatile BookingPreferenceDao _bookingPreferenceDao;

    private volatile BookingPriceOverviewDao _bookingPriceOverviewDao;

    private volatile BookingPriceDetailDao _bookingPriceDetailDao;

    private volatile AccommodationImageDao _accommodationImageDao;

    private volatile ServiceDao _serviceDao;

    private volatile ServiceParticipantDao _serviceParticipantDao;

    private volatile ServiceBusDao _serviceBusDao;

    private volatile ServiceBusTransferDao _serviceBusTransferDao;

    private volatile ServiceTransferDao _serviceTransferDao;

    private volatile ServiceFlightDao _serviceFlightDao;

    private volatile ServiceFlightLuggageDao _serviceFlightLuggageDao;

    private volatile ServiceFlightLuggageParticipantDao _serviceFlightLuggageParticipantDao;

    private volatile ParticipantDao _participantDao;

    private volatile ParticipantPhoneDao _participantPhoneDao;

    private volatile AccommodationDao _accommodationDao;

    private volatile ExcursionDao _excursionDao;

    private volatile AccommodationExcursionDao _accommodationExcursionDao;

    private volatile BookingSkiMaterialDao _bookingSkiMaterialDao;

    private volatile BookingAccommodationDao _bookingAccommodationDao;

    private volatile BookingDao _bookingDao;

    private volatile BookingGuideContactDao _bookingGuideContactDao;

    // Builds the open helper that Room uses for every connection. The anonymous
    // RoomOpenHelper.Delegate holds the schema-specific hooks, RoomOpenHelper wraps it as the
    // SQLite open callback, and the factory from the configuration turns that callback into the
    // returned helper. This method issues no SQL itself; the hooks run later, when a readable or
    // writable database is first requested.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 14 is the schema version for the file, and RoomOpenHelper compares it
        // with the file's stored version to choose between creating, migrating and plainly
        // opening. The two strings after the delegate are the expected identity hash and the
        // legacy hash. On open, the value stored in room_master_table must equal one of them, or
        // the open fails.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
            // Creates every entity table, the four unique indexes and Room's master table when
            // RoomOpenHelper treats the file as new, and again after dropAllTables during a
            // destructive migration. Each statement uses IF NOT EXISTS, so re-running it over a
            // file that already has a table keeps that table, its rows and its current definition
            // untouched. Any column, key or index changed here must be changed identically in
            // onValidateSchema, or the check that runs after migrations rejects the result.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // SQLiteDatabase is a final platform class that does not implement
                // SupportSQLiteDatabase, so a direct instanceof from the interface type would not
                // compile; widening to Object first makes the test legal. The test picks
                // SQLiteInstrumentation.execSQL for a platform object and the interface's own
                // execSQL for anything else. Both branches carry the same SQL text, and every
                // statement in this class repeats the pattern.
                if ((Object) db instanceof SQLiteDatabase) {
                    // Favourites is keyed by the pair (accommodationId, publicationCode), so the
                    // same accommodation can be stored once per publication code. For example, (7,
                    // 'A') and (7, 'B') are two rows, while a second (7, 'A') violates the primary
                    // key. name and url are NOT NULL; imageUrl, description and position may be
                    // NULL.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Favourites` (`accommodationId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT, `description` TEXT, `position` INTEGER, PRIMARY KEY(`accommodationId`, `publicationCode`))");
                } else {
                    // Same statement as the instrumented branch above. Editing one copy without
                    // the other gives two different schemas depending on the runtime type of db,
                    // and one of them would then fail validation.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Favourites` (`accommodationId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT, `description` TEXT, `position` INTEGER, PRIMARY KEY(`accommodationId`, `publicationCode`))");
                }
                // Faq rows are keyed by (faqId, contactDomain), so one faqId can exist under
                // several contact domains. parentFaqId is a plain nullable column with no foreign
                // key. A row whose parent is absent is stored without error, and deleting a parent
                // removes no children.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Faq` (`faqId` INTEGER NOT NULL, `parentFaqId` INTEGER, `contactDomain` TEXT NOT NULL, `keywords` TEXT, `position` INTEGER, `question` TEXT, `answer` TEXT, PRIMARY KEY(`faqId`, `contactDomain`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Faq` (`faqId` INTEGER NOT NULL, `parentFaqId` INTEGER, `contactDomain` TEXT NOT NULL, `keywords` TEXT, `position` INTEGER, `question` TEXT, `answer` TEXT, PRIMARY KEY(`faqId`, `contactDomain`))");
                }
                // FaqTop has the same columns, types and key as Faq but is a separate table. Rows
                // in one are not visible through the other, and each table is filled, validated
                // and cleared on its own.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `FaqTop` (`faqId` INTEGER NOT NULL, `parentFaqId` INTEGER, `contactDomain` TEXT NOT NULL, `keywords` TEXT, `position` INTEGER, `question` TEXT, `answer` TEXT, PRIMARY KEY(`faqId`, `contactDomain`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `FaqTop` (`faqId` INTEGER NOT NULL, `parentFaqId` INTEGER, `contactDomain` TEXT NOT NULL, `keywords` TEXT, `position` INTEGER, `question` TEXT, `answer` TEXT, PRIMARY KEY(`faqId`, `contactDomain`))");
                }
                // FaqCategory is keyed by (categoryId, contactDomain). parentId points at another
                // category only by value, without a foreign key, so the database enforces no
                // category tree. name, keywords and position may all be NULL.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `FaqCategory` (`categoryId` INTEGER NOT NULL, `contactDomain` TEXT NOT NULL, `parentId` INTEGER, `name` TEXT, `keywords` TEXT, `position` INTEGER, PRIMARY KEY(`categoryId`, `contactDomain`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `FaqCategory` (`categoryId` INTEGER NOT NULL, `contactDomain` TEXT NOT NULL, `parentId` INTEGER, `name` TEXT, `keywords` TEXT, `position` INTEGER, PRIMARY KEY(`categoryId`, `contactDomain`))");
                }
                // Articles are keyed by (articleId, publicationCode). Only the two key columns are
                // NOT NULL, so an article row may have no title, content or publication date at
                // all.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Articles` (`articleId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `title` TEXT, `content` TEXT, `imageUrl` TEXT, `url` TEXT, `publicationDate` INTEGER, PRIMARY KEY(`articleId`, `publicationCode`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Articles` (`articleId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `title` TEXT, `content` TEXT, `imageUrl` TEXT, `url` TEXT, `publicationDate` INTEGER, PRIMARY KEY(`articleId`, `publicationCode`))");
                }
                // The column name primary is an SQL keyword and is usable only because it is
                // quoted with backticks. As INTEGER PRIMARY KEY AUTOINCREMENT it aliases the
                // rowid: SQLite assigns a new value when NULL is inserted, and AUTOINCREMENT keeps
                // it from reusing a value even after the row holding it is deleted. bookingNumber
                // is nullable and has no foreign key to Booking.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `BookingDocument` (`primary` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER, `name` TEXT, `url` TEXT, `type` TEXT, `displayName` TEXT, `accountName` TEXT, `isNew` INTEGER NOT NULL, `position` INTEGER, `version` INTEGER)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookingDocument` (`primary` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER, `name` TEXT, `url` TEXT, `type` TEXT, `displayName` TEXT, `accountName` TEXT, `isNew` INTEGER NOT NULL, `position` INTEGER, `version` INTEGER)");
                }
                // The unique index rejects a second document with the same six values. All six
                // columns are nullable, though, and SQLite treats NULLs as distinct in a unique
                // index. Two rows with bookingNumber 5, name x and a NULL url are therefore both
                // accepted.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_BookingDocument_bookingNumber_name_url_type_displayName_accountName` ON `BookingDocument` (`bookingNumber`, `name`, `url`, `type`, `displayName`, `accountName`)");
                } else {
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BookingDocument_bookingNumber_name_url_type_displayName_accountName` ON `BookingDocument` (`bookingNumber`, `name`, `url`, `type`, `displayName`, `accountName`)");
                }
                // Region's composite foreign key (publicationCode, countryId) points at Country,
                // and ON DELETE CASCADE removes a country's regions when the country row is
                // deleted. countryId is nullable, and SQLite requires no parent when a child key
                // column is NULL, so a region without a country is accepted. These rules apply
                // only on connections where onOpen has turned foreign keys on.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `countryId` INTEGER, `name` TEXT, `description` TEXT, `excursionInfo` TEXT, PRIMARY KEY(`regionId`, `publicationCode`), FOREIGN KEY(`publicationCode`, `countryId`) REFERENCES `Country`(`publicationCode`, `countryId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `countryId` INTEGER, `name` TEXT, `description` TEXT, `excursionInfo` TEXT, PRIMARY KEY(`regionId`, `publicationCode`), FOREIGN KEY(`publicationCode`, `countryId`) REFERENCES `Country`(`publicationCode`, `countryId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                // The url column is part of the key, so one image url appears at most once per
                // region and publication code, while position orders the images. The cascade
                // chains: deleting a Country deletes its Regions, and each deleted Region in turn
                // deletes its RegionImage rows.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `RegionImage` (`regionId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`regionId`, `publicationCode`, `url`), FOREIGN KEY(`regionId`, `publicationCode`) REFERENCES `Region`(`regionId`, `publicationCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `RegionImage` (`regionId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`regionId`, `publicationCode`, `url`), FOREIGN KEY(`regionId`, `publicationCode`) REFERENCES `Region`(`regionId`, `publicationCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                // City rows need a non-NULL name and hang off Region through (regionId,
                // publicationCode) with ON DELETE CASCADE. A NULL regionId leaves the city without
                // any parent requirement. Together with CityImage this extends the cascade to
                // Country, Region, City and CityImage.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `City` (`cityId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `regionId` INTEGER, `name` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`cityId`, `publicationCode`), FOREIGN KEY(`regionId`, `publicationCode`) REFERENCES `Region`(`regionId`, `publicationCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`cityId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `regionId` INTEGER, `name` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`cityId`, `publicationCode`), FOREIGN KEY(`regionId`, `publicationCode`) REFERENCES `Region`(`regionId`, `publicationCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                // CityImage mirrors RegionImage: url is the third key column, position is
                // required, and deleting the owning City removes its images.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `CityImage` (`cityId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`cityId`, `publicationCode`, `url`), FOREIGN KEY(`cityId`, `publicationCode`) REFERENCES `City`(`cityId`, `publicationCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `CityImage` (`cityId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`cityId`, `publicationCode`, `url`), FOREIGN KEY(`cityId`, `publicationCode`) REFERENCES `City`(`cityId`, `publicationCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                // Country is created after Region even though Region references it. SQLite accepts
                // a foreign key to a table that does not exist yet, because the parent is looked
                // up only when rows change. Country has no foreign keys of its own and sits at the
                // root of the cascade chain.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Country` (`countryId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`countryId`, `publicationCode`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`countryId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`countryId`, `publicationCode`))");
                }
                // CountryImage lists the parent columns in (countryId, publicationCode) order, the
                // reverse of Region's reference to the same table. The validation entries further
                // down mirror each order exactly as written here.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `CountryImage` (`countryId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`countryId`, `publicationCode`, `url`), FOREIGN KEY(`countryId`, `publicationCode`) REFERENCES `Country`(`countryId`, `publicationCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `CountryImage` (`countryId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`countryId`, `publicationCode`, `url`), FOREIGN KEY(`countryId`, `publicationCode`) REFERENCES `Country`(`countryId`, `publicationCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                // ExpertTip can point at a Region, a City and a Country, each through a nullable
                // id paired with the NOT NULL publicationCode. A foreign key with a NULL child
                // column is not checked, so a tip with regionId 3 and NULL cityId and countryId
                // needs only the Region row (publicationCode, 3). Deleting any parent it does
                // reference deletes the tip.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ExpertTip` (`primary` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER, `countryId` INTEGER, `cityId` INTEGER, `regionId` INTEGER, `publicationCode` TEXT NOT NULL, `description` TEXT, `image` TEXT, `authorPicture` TEXT, `authorName` TEXT, FOREIGN KEY(`publicationCode`, `regionId`) REFERENCES `Region`(`publicationCode`, `regionId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`publicationCode`, `cityId`) REFERENCES `City`(`publicationCode`, `cityId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`publicationCode`, `countryId`) REFERENCES `Country`(`publicationCode`, `countryId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ExpertTip` (`primary` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER, `countryId` INTEGER, `cityId` INTEGER, `regionId` INTEGER, `publicationCode` TEXT NOT NULL, `description` TEXT, `image` TEXT, `authorPicture` TEXT, `authorName` TEXT, FOREIGN KEY(`publicationCode`, `regionId`) REFERENCES `Region`(`publicationCode`, `regionId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`publicationCode`, `cityId`) REFERENCES `City`(`publicationCode`, `cityId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`publicationCode`, `countryId`) REFERENCES `Country`(`publicationCode`, `countryId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                // This index enforces one orderId per region and publication code. Because NULLs
                // are distinct in unique indexes, tips whose regionId is NULL are never in
                // conflict here; the city and country indexes below cover those rows instead.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ExpertTip_orderId_regionId_publicationCode` ON `ExpertTip` (`orderId`, `regionId`, `publicationCode`)");
                } else {
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExpertTip_orderId_regionId_publicationCode` ON `ExpertTip` (`orderId`, `regionId`, `publicationCode`)");
                }
                // Example: two tips with orderId 1, cityId 4, the same publicationCode and NULL
                // regionId pass the region index above but collide here, so the second insert
                // fails.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ExpertTip_orderId_cityId_publicationCode` ON `ExpertTip` (`orderId`, `cityId`, `publicationCode`)");
                } else {
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExpertTip_orderId_cityId_publicationCode` ON `ExpertTip` (`orderId`, `cityId`, `publicationCode`)");
                }
                // Third of the ExpertTip unique indexes, keyed on countryId. Its name must match
                // the Index entry in onValidateSchema character for character.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ExpertTip_orderId_countryId_publicationCode` ON `ExpertTip` (`orderId`, `countryId`, `publicationCode`)");
                } else {
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExpertTip_orderId_countryId_publicationCode` ON `ExpertTip` (`orderId`, `countryId`, `publicationCode`)");
                }
                // The four-column key lets the same timeline id appear at several positions of one
                // booking and publication code. state, title and icon are NOT NULL, so a timeline
                // row must carry all three.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `BookingTimelineItem` (`bookingNumber` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `id` TEXT NOT NULL, `position` INTEGER NOT NULL, `state` TEXT NOT NULL, `date` INTEGER, `title` TEXT NOT NULL, `subtitle` TEXT, `icon` TEXT NOT NULL, `actionText` TEXT, `action` TEXT, `actionLink` TEXT, `remarks` TEXT, PRIMARY KEY(`bookingNumber`, `publicationCode`, `id`, `position`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookingTimelineItem` (`bookingNumber` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `id` TEXT NOT NULL, `position` INTEGER NOT NULL, `state` TEXT NOT NULL, `date` INTEGER, `title` TEXT NOT NULL, `subtitle` TEXT, `icon` TEXT NOT NULL, `actionText` TEXT, `action` TEXT, `actionLink` TEXT, `remarks` TEXT, PRIMARY KEY(`bookingNumber`, `publicationCode`, `id`, `position`))");
                }
                // UserSelf has a single integer key and requires both email and
                // isAccountDeletable. Nothing in the schema limits the table to one row.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `UserSelf` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `title` TEXT, `firstName` TEXT, `lastName` TEXT, `birthDate` INTEGER, `isAccountDeletable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `UserSelf` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `title` TEXT, `firstName` TEXT, `lastName` TEXT, `birthDate` INTEGER, `isAccountDeletable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                }
                // SkiRegion uses the same (regionId, publicationCode) pair as Region but declares
                // no foreign key, so deleting a Region leaves its SkiRegion row in place.
                // Distances and heights are REAL while slope and lift counts are INTEGER, and
                // every statistic may be NULL.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `SkiRegion` (`regionId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `blueSlopesKm` REAL, `greenSlopesKm` REAL, `redSlopesKm` REAL, `blackSlopesKm` REAL, `blueSlopes` INTEGER, `greenSlopes` INTEGER, `redSlopes` INTEGER, `blackSlopes` INTEGER, `minHeightMeters` REAL, `maxHeightMeters` REAL, `liftsSurface` INTEGER, `liftsChair` INTEGER, `liftsGondolas` INTEGER, `nordicKm` REAL, `hasGlaciers` INTEGER, `funparks` INTEGER, PRIMARY KEY(`regionId`, `publicationCode`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `SkiRegion` (`regionId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `blueSlopesKm` REAL, `greenSlopesKm` REAL, `redSlopesKm` REAL, `blackSlopesKm` REAL, `blueSlopes` INTEGER, `greenSlopes` INTEGER, `redSlopes` INTEGER, `blackSlopes` INTEGER, `minHeightMeters` REAL, `maxHeightMeters` REAL, `liftsSurface` INTEGER, `liftsChair` INTEGER, `liftsGondolas` INTEGER, `nordicKm` REAL, `hasGlaciers` INTEGER, `funparks` INTEGER, PRIMARY KEY(`regionId`, `publicationCode`))");
                }
                // SkiMap's key includes mapUrl, so one region can have several maps and each url
                // appears once per region and publication code. There is no link to Region or
                // SkiRegion.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `SkiMap` (`regionId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `name` TEXT, `mapUrl` TEXT NOT NULL, `position` INTEGER, PRIMARY KEY(`regionId`, `publicationCode`, `mapUrl`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `SkiMap` (`regionId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `name` TEXT, `mapUrl` TEXT NOT NULL, `position` INTEGER, PRIMARY KEY(`regionId`, `publicationCode`, `mapUrl`))");
                }
                // Voucher is keyed by its text code. initialAmount, amountPending and hasUsages
                // are NOT NULL, and the two amounts are stored as REAL floating-point values.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Voucher` (`voucherCode` TEXT NOT NULL, `expirationDate` INTEGER, `initialAmount` REAL NOT NULL, `amountPending` REAL NOT NULL, `amountSymbol` TEXT, `amountCode` TEXT, `voucherType` TEXT, `companyOrigin` TEXT, `email` TEXT, `birthDate` INTEGER, `bonusAmountExtra` REAL, `bonusPercentage` REAL, `hasUsages` INTEGER NOT NULL, PRIMARY KEY(`voucherCode`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Voucher` (`voucherCode` TEXT NOT NULL, `expirationDate` INTEGER, `initialAmount` REAL NOT NULL, `amountPending` REAL NOT NULL, `amountSymbol` TEXT, `amountCode` TEXT, `voucherType` TEXT, `companyOrigin` TEXT, `email` TEXT, `birthDate` INTEGER, `bonusAmountExtra` REAL, `bonusPercentage` REAL, `hasUsages` INTEGER NOT NULL, PRIMARY KEY(`voucherCode`))");
                }
                // Facility's four-column key allows the same facilityType several times for one
                // accommodation, as long as each occurrence has its own position. Only description
                // may be NULL.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Facility` (`accommodationId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `facilityType` TEXT NOT NULL, `position` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`accommodationId`, `publicationCode`, `facilityType`, `position`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Facility` (`accommodationId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `facilityType` TEXT NOT NULL, `position` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`accommodationId`, `publicationCode`, `facilityType`, `position`))");
                }
                // BookingPreference is keyed by (bookingNumber, preferenceId). Re-inserting an
                // existing pair conflicts with the key rather than adding a duplicate.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `BookingPreference` (`bookingNumber` INTEGER NOT NULL, `preferenceId` INTEGER NOT NULL, `code` TEXT, `description` TEXT, PRIMARY KEY(`bookingNumber`, `preferenceId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookingPreference` (`bookingNumber` INTEGER NOT NULL, `preferenceId` INTEGER NOT NULL, `code` TEXT, `description` TEXT, PRIMARY KEY(`bookingNumber`, `preferenceId`))");
                }
                // BookingPriceOverview has bookingNumber as its only key, so a booking has at most
                // one overview row; every amount, date and currency column may be NULL.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `BookingPriceOverview` (`bookingNumber` INTEGER NOT NULL, `totalAmount` REAL, `totalAmountDueDate` INTEGER, `downPaymentAmount` REAL, `downPaymentDueDate` INTEGER, `amountAlreadyPaid` REAL, `code` TEXT, `symbol` TEXT, PRIMARY KEY(`bookingNumber`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookingPriceOverview` (`bookingNumber` INTEGER NOT NULL, `totalAmount` REAL, `totalAmountDueDate` INTEGER, `downPaymentAmount` REAL, `downPaymentDueDate` INTEGER, `amountAlreadyPaid` REAL, `code` TEXT, `symbol` TEXT, PRIMARY KEY(`bookingNumber`))");
                }
                // BookingPriceDetail stores line items keyed by (bookingNumber, position), so two
                // lines of one booking must use different positions.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `BookingPriceDetail` (`bookingNumber` INTEGER NOT NULL, `position` INTEGER NOT NULL, `quantity` INTEGER, `description` TEXT, `unitAmount` REAL, `unitCode` TEXT, `unitSymbol` TEXT, `totalAmount` REAL, `totalCode` TEXT, `totalSymbol` TEXT, PRIMARY KEY(`bookingNumber`, `position`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookingPriceDetail` (`bookingNumber` INTEGER NOT NULL, `position` INTEGER NOT NULL, `quantity` INTEGER, `description` TEXT, `unitAmount` REAL, `unitCode` TEXT, `unitSymbol` TEXT, `totalAmount` REAL, `totalCode` TEXT, `totalSymbol` TEXT, PRIMARY KEY(`bookingNumber`, `position`))");
                }
                // AccommodationImage has the same shape as the region, city and country image
                // tables, but it declares no foreign key, so its rows stay when the matching
                // Accommodation row is deleted.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `AccommodationImage` (`accommodationId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`accommodationId`, `publicationCode`, `url`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `AccommodationImage` (`accommodationId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`accommodationId`, `publicationCode`, `url`))");
                }
                // Service's serviceId is an AUTOINCREMENT rowid, so SQLite assigns it when NULL is
                // inserted. bookingNumber and serviceType are NOT NULL. No foreign key ties a
                // service to its Booking.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Service` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `code` TEXT, `name` TEXT, `typeDescription` TEXT, `serviceLevel` TEXT, `startDate` INTEGER, `endDate` INTEGER, `productId` INTEGER, `position` INTEGER)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Service` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `code` TEXT, `name` TEXT, `typeDescription` TEXT, `serviceLevel` TEXT, `startDate` INTEGER, `endDate` INTEGER, `productId` INTEGER, `position` INTEGER)");
                }
                // ServiceParticipant links a service to a participant. All four columns form the
                // key, so the same link can be stored only once, and serviceType is part of it.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ServiceParticipant` (`bookingNumber` INTEGER NOT NULL, `serviceId` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `participantId` INTEGER NOT NULL, PRIMARY KEY(`bookingNumber`, `serviceId`, `serviceType`, `participantId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceParticipant` (`bookingNumber` INTEGER NOT NULL, `serviceId` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `participantId` INTEGER NOT NULL, PRIMARY KEY(`bookingNumber`, `serviceId`, `serviceType`, `participantId`))");
                }
                // ServiceBus repeats Service's eleven columns in the same order and adds eight
                // bus-specific ones. It has its own AUTOINCREMENT counter, so a serviceId value
                // can appear in both Service and ServiceBus for unrelated rows.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ServiceBus` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `code` TEXT, `name` TEXT, `typeDescription` TEXT, `serviceLevel` TEXT, `startDate` INTEGER, `endDate` INTEGER, `productId` INTEGER, `position` INTEGER, `departureCity` TEXT, `departureLocation` TEXT, `arrivalCity` TEXT, `arrivalLocation` TEXT, `departureLocalTime` TEXT, `arrivalLocalTime` TEXT, `direction` TEXT, `isInformationAvailable` INTEGER NOT NULL)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceBus` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `code` TEXT, `name` TEXT, `typeDescription` TEXT, `serviceLevel` TEXT, `startDate` INTEGER, `endDate` INTEGER, `productId` INTEGER, `position` INTEGER, `departureCity` TEXT, `departureLocation` TEXT, `arrivalCity` TEXT, `arrivalLocation` TEXT, `departureLocalTime` TEXT, `arrivalLocalTime` TEXT, `direction` TEXT, `isInformationAvailable` INTEGER NOT NULL)");
                }
                // ServiceBusTransfer shares only some of Service's columns, with no name,
                // typeDescription or productId. It adds pickup fields: pickupTime is stored as
                // INTEGER, and latitude and longitude as REAL.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ServiceBusTransfer` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `code` TEXT, `serviceLevel` TEXT, `startDate` INTEGER, `endDate` INTEGER, `remarks` TEXT, `status` TEXT, `transferDirection` TEXT, `transferType` TEXT, `pickupLocation` TEXT, `pickupTime` INTEGER, `latitude` REAL, `longitude` REAL, `position` INTEGER)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceBusTransfer` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `code` TEXT, `serviceLevel` TEXT, `startDate` INTEGER, `endDate` INTEGER, `remarks` TEXT, `status` TEXT, `transferDirection` TEXT, `transferType` TEXT, `pickupLocation` TEXT, `pickupTime` INTEGER, `latitude` REAL, `longitude` REAL, `position` INTEGER)");
                }
                // ServiceTransfer is Service's column set plus transferType, which sits between
                // code and name. It has its own serviceId sequence.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ServiceTransfer` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `code` TEXT, `transferType` TEXT, `name` TEXT, `typeDescription` TEXT, `serviceLevel` TEXT, `startDate` INTEGER, `endDate` INTEGER, `productId` INTEGER, `position` INTEGER)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceTransfer` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `code` TEXT, `transferType` TEXT, `name` TEXT, `typeDescription` TEXT, `serviceLevel` TEXT, `startDate` INTEGER, `endDate` INTEGER, `productId` INTEGER, `position` INTEGER)");
                }
                // ServiceFlight has Service's columns except productId, followed by flight fields.
                // isExternal, isInformationAvailable and the two hasToShow flags are NOT NULL,
                // while both luggage weights may be NULL.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ServiceFlight` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `code` TEXT, `name` TEXT, `typeDescription` TEXT, `serviceLevel` TEXT, `startDate` INTEGER, `endDate` INTEGER, `position` INTEGER, `flightDirection` TEXT, `flightNumber` TEXT, `departureAirportCode` TEXT, `departureAirportName` TEXT, `departureLocalTime` TEXT, `arrivalAirportCode` TEXT, `arrivalAirportName` TEXT, `arrivalLocalTime` TEXT, `isExternal` INTEGER NOT NULL, `isInformationAvailable` INTEGER NOT NULL, `handLuggageWeight` INTEGER, `checkingLuggageWeight` INTEGER, `hasToShowHandLuggageWeight` INTEGER NOT NULL, `hasToShowCheckInLuggageWeight` INTEGER NOT NULL, `remarks` TEXT, `supplierReservationNumber` TEXT)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceFlight` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingNumber` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `code` TEXT, `name` TEXT, `typeDescription` TEXT, `serviceLevel` TEXT, `startDate` INTEGER, `endDate` INTEGER, `position` INTEGER, `flightDirection` TEXT, `flightNumber` TEXT, `departureAirportCode` TEXT, `departureAirportName` TEXT, `departureLocalTime` TEXT, `arrivalAirportCode` TEXT, `arrivalAirportName` TEXT, `arrivalLocalTime` TEXT, `isExternal` INTEGER NOT NULL, `isInformationAvailable` INTEGER NOT NULL, `handLuggageWeight` INTEGER, `checkingLuggageWeight` INTEGER, `hasToShowHandLuggageWeight` INTEGER NOT NULL, `hasToShowCheckInLuggageWeight` INTEGER NOT NULL, `remarks` TEXT, `supplierReservationNumber` TEXT)");
                }
                // ServiceFlightLuggage keeps the id of its flight in flightServiceId, which is NOT
                // NULL but is not a foreign key. Luggage rows therefore outlive a deleted flight
                // row.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ServiceFlightLuggage` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flightServiceId` INTEGER NOT NULL, `text` TEXT NOT NULL)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceFlightLuggage` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flightServiceId` INTEGER NOT NULL, `text` TEXT NOT NULL)");
                }
                // ServiceFlightLuggageParticipant has an auto-assigned id, a nullable
                // luggageServiceId and a required participantId, with no foreign keys to either
                // table.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ServiceFlightLuggageParticipant` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `luggageServiceId` INTEGER, `participantId` INTEGER NOT NULL)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceFlightLuggageParticipant` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `luggageServiceId` INTEGER, `participantId` INTEGER NOT NULL)");
                }
                // Participant is keyed by (bookingNumber, participantId), so the same participant
                // id under two bookings is stored as two independent rows with their own address
                // and price fields.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Participant` (`bookingNumber` INTEGER NOT NULL, `participantId` INTEGER NOT NULL, `participantType` TEXT, `title` TEXT, `firstName` TEXT, `lastName` TEXT, `ageCategory` TEXT, `position` INTEGER, `birthDate` INTEGER, `email` TEXT, `bookingPriceAmount` REAL, `bookingPriceSymbol` TEXT, `bookingPriceCode` TEXT, `city` TEXT, `countryCode` TEXT, `street` TEXT, `houseNumber` TEXT, `postalCode` TEXT, `customerId` INTEGER, PRIMARY KEY(`bookingNumber`, `participantId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Participant` (`bookingNumber` INTEGER NOT NULL, `participantId` INTEGER NOT NULL, `participantType` TEXT, `title` TEXT, `firstName` TEXT, `lastName` TEXT, `ageCategory` TEXT, `position` INTEGER, `birthDate` INTEGER, `email` TEXT, `bookingPriceAmount` REAL, `bookingPriceSymbol` TEXT, `bookingPriceCode` TEXT, `city` TEXT, `countryCode` TEXT, `street` TEXT, `houseNumber` TEXT, `postalCode` TEXT, `customerId` INTEGER, PRIMARY KEY(`bookingNumber`, `participantId`))");
                }
                // ParticipantPhone's key covers all four columns, so a participant may have
                // several numbers of the same type but never the same number of the same type
                // twice.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ParticipantPhone` (`bookingNumber` INTEGER NOT NULL, `participantId` INTEGER NOT NULL, `type` TEXT NOT NULL, `number` TEXT NOT NULL, PRIMARY KEY(`bookingNumber`, `participantId`, `type`, `number`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantPhone` (`bookingNumber` INTEGER NOT NULL, `participantId` INTEGER NOT NULL, `type` TEXT NOT NULL, `number` TEXT NOT NULL, PRIMARY KEY(`bookingNumber`, `participantId`, `type`, `number`))");
                }
                // Accommodation is keyed per publication code. cityId refers to a city only by
                // value, with no foreign key to City.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Accommodation` (`accommodationId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `name` TEXT, `description` TEXT, `cityId` INTEGER, `address` TEXT, `latitude` REAL, `longitude` REAL, `zipCode` TEXT, `userRating` REAL, `numReviews` INTEGER, PRIMARY KEY(`accommodationId`, `publicationCode`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Accommodation` (`accommodationId` INTEGER NOT NULL, `publicationCode` TEXT NOT NULL, `name` TEXT, `description` TEXT, `cityId` INTEGER, `address` TEXT, `latitude` REAL, `longitude` REAL, `zipCode` TEXT, `userRating` REAL, `numReviews` INTEGER, PRIMARY KEY(`accommodationId`, `publicationCode`))");
                }
                // Excursion's key is (bookingNumber, accommodationId, excursionId), where
                // excursionId is TEXT. position is NOT NULL, so every excursion row must carry an
                // order.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Excursion` (`bookingNumber` INTEGER NOT NULL, `accommodationId` INTEGER NOT NULL, `excursionId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `imageUrl` TEXT, `excursionUrl` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`bookingNumber`, `accommodationId`, `excursionId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Excursion` (`bookingNumber` INTEGER NOT NULL, `accommodationId` INTEGER NOT NULL, `excursionId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `imageUrl` TEXT, `excursionUrl` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`bookingNumber`, `accommodationId`, `excursionId`))");
                }
                // AccommodationExcursion holds at most one nullable url per booking and
                // accommodation pair.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `AccommodationExcursion` (`bookingNumber` INTEGER NOT NULL, `accommodationId` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`bookingNumber`, `accommodationId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `AccommodationExcursion` (`bookingNumber` INTEGER NOT NULL, `accommodationId` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`bookingNumber`, `accommodationId`))");
                }
                // BookingSkiMaterial is keyed by booking and a text skiMaterialId. participantId
                // is nullable, and isNew is required.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `BookingSkiMaterial` (`bookingNumber` INTEGER NOT NULL, `skiMaterialId` TEXT NOT NULL, `participantId` INTEGER, `firstName` TEXT, `lastName` TEXT, `ageCategory` TEXT, `barcode` TEXT, `description` TEXT, `startDate` INTEGER, `endDate` INTEGER, `isNew` INTEGER NOT NULL, `position` INTEGER, PRIMARY KEY(`bookingNumber`, `skiMaterialId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookingSkiMaterial` (`bookingNumber` INTEGER NOT NULL, `skiMaterialId` TEXT NOT NULL, `participantId` INTEGER, `firstName` TEXT, `lastName` TEXT, `ageCategory` TEXT, `barcode` TEXT, `description` TEXT, `startDate` INTEGER, `endDate` INTEGER, `isNew` INTEGER NOT NULL, `position` INTEGER, PRIMARY KEY(`bookingNumber`, `skiMaterialId`))");
                }
                // BookingAccommodation has one row per booking and accommodation pair, with a
                // nullable display name and position.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `BookingAccommodation` (`bookingNumber` INTEGER NOT NULL, `accommodationId` INTEGER NOT NULL, `accommodationName` TEXT, `position` INTEGER, PRIMARY KEY(`bookingNumber`, `accommodationId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookingAccommodation` (`bookingNumber` INTEGER NOT NULL, `accommodationId` INTEGER NOT NULL, `accommodationName` TEXT, `position` INTEGER, PRIMARY KEY(`bookingNumber`, `accommodationId`))");
                }
                // Booking is keyed by bookingNumber alone. Unlike most tables here, its
                // publicationCode is nullable. The three boolean-style flags and permissionsType
                // are NOT NULL. No other table declares a foreign key to Booking.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `Booking` (`bookingNumber` INTEGER NOT NULL, `bookingDate` INTEGER, `publicationCode` TEXT, `departureDate` INTEGER, `returnDate` INTEGER, `holidayStatus` TEXT, `bookingStatus` TEXT, `bookingName` TEXT, `bookingImageUrl` TEXT, `isSelfServiceEnabled` INTEGER NOT NULL, `reviewLink` TEXT, `isBookingRelationDeletable` INTEGER NOT NULL, `isCancellationEnabled` INTEGER NOT NULL, `permissionsType` TEXT NOT NULL, PRIMARY KEY(`bookingNumber`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Booking` (`bookingNumber` INTEGER NOT NULL, `bookingDate` INTEGER, `publicationCode` TEXT, `departureDate` INTEGER, `returnDate` INTEGER, `holidayStatus` TEXT, `bookingStatus` TEXT, `bookingName` TEXT, `bookingImageUrl` TEXT, `isSelfServiceEnabled` INTEGER NOT NULL, `reviewLink` TEXT, `isBookingRelationDeletable` INTEGER NOT NULL, `isCancellationEnabled` INTEGER NOT NULL, `permissionsType` TEXT NOT NULL, PRIMARY KEY(`bookingNumber`))");
                }
                // BookingGuideContact allows at most one row per booking, and every contact column
                // in it may be NULL.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `BookingGuideContact` (`bookingNumber` INTEGER NOT NULL, `phone` TEXT, `whatsAppNumber` TEXT, `email` TEXT, PRIMARY KEY(`bookingNumber`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookingGuideContact` (`bookingNumber` INTEGER NOT NULL, `phone` TEXT, `whatsAppNumber` TEXT, `email` TEXT, PRIMARY KEY(`bookingNumber`))");
                }
                // room_master_table holds the stored identity hash. It is not in dropAllTables,
                // clearAllTables or the invalidation tracker's list, so its row survives both
                // clearing and destructive drops.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                // The fixed id makes INSERT OR REPLACE keep exactly one row: running this again
                // over an existing row replaces its hash with the current one. The string written
                // is the same identity value passed to the RoomOpenHelper constructor above, which
                // is what the open-time check compares against.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f666331d697dc189ea4b8ae5daf19994')");
                } else {
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f666331d697dc189ea4b8ae5daf19994')");
                }
            }

            // Drops the forty entity tables in the same order they are created. IF EXISTS lets
            // this run on a file that lacks some of them, and SQLite drops each table's indexes
            // with it. room_master_table is deliberately absent, so its row is updated rather than
            // recreated when createAllTables runs next.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Favourites`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Favourites`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Faq`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Faq`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `FaqTop`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `FaqTop`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `FaqCategory`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `FaqCategory`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Articles`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Articles`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `BookingDocument`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `BookingDocument`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Region`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Region`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `RegionImage`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `RegionImage`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `City`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `City`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `CityImage`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `CityImage`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Country`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Country`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `CountryImage`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `CountryImage`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ExpertTip`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `ExpertTip`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `BookingTimelineItem`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `BookingTimelineItem`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `UserSelf`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `UserSelf`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `SkiRegion`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `SkiRegion`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `SkiMap`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `SkiMap`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Voucher`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Voucher`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Facility`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Facility`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `BookingPreference`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `BookingPreference`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `BookingPriceOverview`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `BookingPriceOverview`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `BookingPriceDetail`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `BookingPriceDetail`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `AccommodationImage`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `AccommodationImage`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Service`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Service`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ServiceParticipant`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `ServiceParticipant`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ServiceBus`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `ServiceBus`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ServiceBusTransfer`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `ServiceBusTransfer`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ServiceTransfer`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `ServiceTransfer`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ServiceFlight`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `ServiceFlight`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ServiceFlightLuggage`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `ServiceFlightLuggage`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ServiceFlightLuggageParticipant`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `ServiceFlightLuggageParticipant`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Participant`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Participant`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ParticipantPhone`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `ParticipantPhone`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Accommodation`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Accommodation`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Excursion`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Excursion`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `AccommodationExcursion`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `AccommodationExcursion`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `BookingSkiMaterial`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `BookingSkiMaterial`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `BookingAccommodation`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `BookingAccommodation`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `Booking`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `Booking`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `BookingGuideContact`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `BookingGuideContact`");
                }
                // Callbacks hear of the destructive migration only after every drop has run.
                // mCallbacks may be null when no callback was registered, hence the guard. The
                // indexed loop calls them in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs for a newly created file after RoomOpenHelper has created the tables, so
            // registered callbacks see the full schema. This hook does no schema work of its own.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // The order matters: the connection is stored, foreign keys are enabled, the tracker
            // is started, and only then are user callbacks told. That way callbacks see a
            // connection that already enforces keys and reports changes.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is the base class's handle to the open connection. It is set before
                // anything else in this hook so that later steps already refer to this connection.
                mDatabase = db;
                // SQLite's foreign-key enforcement is off by default and applies per connection,
                // so it must be switched on at every open. Without it, none of the ON DELETE
                // CASCADE clauses in createAllTables fires, and child rows outlive their parents.
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "PRAGMA foreign_keys = ON");
                } else {
                    db.execSQL("PRAGMA foreign_keys = ON");
                }
                // Sets up the invalidation tracker on this connection so that later writes to the
                // tables named in createInvalidationTracker can be detected and reported to
                // observers.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's FTS
            // content-sync triggers. No table in this schema is an FTS table, as the empty
            // shadow-table map in createInvalidationTracker also shows.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty: this schema needs no extra step once migrations have finished.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // For each of the forty tables, in creation order, builds the expected TableInfo from
            // hard-coded columns, keys and indexes, reads the actual one from the file, and
            // returns a failed result at the first mismatch. Because tables are checked one at a
            // time, a file with two bad tables reports only the earlier one. RoomOpenHelper calls
            // this after migrations and fails the open when the result is invalid.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The initial capacity equals the table's column count, 7 for Favourites. It only
                // sizes the map, so a wrong number costs nothing but a resize and never affects
                // the comparison.
                final HashMap<String, TableInfo.Column> _columnsFavourites = new HashMap<String, TableInfo.Column>(7);
                // TableInfo.Column takes the name, the SQL type, notNull, the primary-key position
                // (1-based, 0 for non-key columns), the default value and where the definition
                // came from. Here accommodationId is NOT NULL and first in the key, and
                // publicationCode, just below, is second, matching PRIMARY KEY(accommodationId,
                // publicationCode).
                _columnsFavourites.put("accommodationId", new TableInfo.Column("accommodationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavourites.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavourites.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavourites.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavourites.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavourites.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavourites.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // An empty set states that Favourites must have no foreign keys; a key added only
                // in the CREATE statement would make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavourites = new HashSet<TableInfo.ForeignKey>(0);
                // Likewise, no index may exist on Favourites besides the primary key.
                final HashSet<TableInfo.Index> _indicesFavourites = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavourites = new TableInfo("Favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);
                // TableInfo.read inspects the live table's columns, foreign keys and indexes on
                // the open connection, so the comparison is against what the file really contains.
                final TableInfo _existingFavourites = TableInfo.read(db, "Favourites");
                // The expected and found descriptions must agree on every column's name, type,
                // nullability and key position, as well as on the foreign keys and indexes. Any
                // single difference fails the check.
                if (!_infoFavourites.equals(_existingFavourites)) {
                    // The message names the table and its entity class and prints both
                    // descriptions, so the differing column or key can be spotted by comparing the
                    // Expected and Found parts.
                    return new RoomOpenHelper.ValidationResult(false, "Favourites(com.alsavex.myportal.modules.data.datasource.db.entities.DBFavourite).\n"
                            + " Expected:\n" + _infoFavourites + "\n"
                            + " Found:\n" + _existingFavourites);
                }
                // Primary-key positions follow the PRIMARY KEY clause, not the column order.
                // contactDomain is declared third but gets position 2 because it is second in
                // PRIMARY KEY(faqId, contactDomain).
                final HashMap<String, TableInfo.Column> _columnsFaq = new HashMap<String, TableInfo.Column>(7);
                _columnsFaq.put("faqId", new TableInfo.Column("faqId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("parentFaqId", new TableInfo.Column("parentFaqId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("contactDomain", new TableInfo.Column("contactDomain", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFaq = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFaq = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFaq = new TableInfo("Faq", _columnsFaq, _foreignKeysFaq, _indicesFaq);
                final TableInfo _existingFaq = TableInfo.read(db, "Faq");
                if (!_infoFaq.equals(_existingFaq)) {
                    return new RoomOpenHelper.ValidationResult(false, "Faq(com.alsavex.myportal.modules.data.datasource.db.entities.DBFaq).\n"
                            + " Expected:\n" + _infoFaq + "\n"
                            + " Found:\n" + _existingFaq);
                }
                // Entry for entry the same as Faq's; only the table name and entity class in the
                // message differ.
                final HashMap<String, TableInfo.Column> _columnsFaqTop = new HashMap<String, TableInfo.Column>(7);
                _columnsFaqTop.put("faqId", new TableInfo.Column("faqId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqTop.put("parentFaqId", new TableInfo.Column("parentFaqId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqTop.put("contactDomain", new TableInfo.Column("contactDomain", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqTop.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqTop.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqTop.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqTop.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFaqTop = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFaqTop = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFaqTop = new TableInfo("FaqTop", _columnsFaqTop, _foreignKeysFaqTop, _indicesFaqTop);
                final TableInfo _existingFaqTop = TableInfo.read(db, "FaqTop");
                if (!_infoFaqTop.equals(_existingFaqTop)) {
                    return new RoomOpenHelper.ValidationResult(false, "FaqTop(com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqTop).\n"
                            + " Expected:\n" + _infoFaqTop + "\n"
                            + " Found:\n" + _existingFaqTop);
                }
                // Six entries, matching the six columns of the FaqCategory CREATE statement, with
                // categoryId and contactDomain as key positions 1 and 2.
                final HashMap<String, TableInfo.Column> _columnsFaqCategory = new HashMap<String, TableInfo.Column>(6);
                _columnsFaqCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqCategory.put("contactDomain", new TableInfo.Column("contactDomain", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqCategory.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqCategory.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFaqCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFaqCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFaqCategory = new TableInfo("FaqCategory", _columnsFaqCategory, _foreignKeysFaqCategory, _indicesFaqCategory);
                final TableInfo _existingFaqCategory = TableInfo.read(db, "FaqCategory");
                if (!_infoFaqCategory.equals(_existingFaqCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "FaqCategory(com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqCategory).\n"
                            + " Expected:\n" + _infoFaqCategory + "\n"
                            + " Found:\n" + _existingFaqCategory);
                }
                // Articles: only articleId and publicationCode are NOT NULL, and they are key
                // positions 1 and 2. publicationDate is checked as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsArticles = new HashMap<String, TableInfo.Column>(7);
                _columnsArticles.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticles.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticles.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticles.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticles.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticles.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticles.put("publicationDate", new TableInfo.Column("publicationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysArticles = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesArticles = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoArticles = new TableInfo("Articles", _columnsArticles, _foreignKeysArticles, _indicesArticles);
                final TableInfo _existingArticles = TableInfo.read(db, "Articles");
                if (!_infoArticles.equals(_existingArticles)) {
                    return new RoomOpenHelper.ValidationResult(false, "Articles(com.alsavex.myportal.modules.data.datasource.db.entities.DBArticle).\n"
                            + " Expected:\n" + _infoArticles + "\n"
                            + " Found:\n" + _existingArticles);
                }
                // The primary column is NOT NULL and key position 1. AUTOINCREMENT is not part of
                // the comparison, so only the type, nullability and key position are checked for
                // it.
                final HashMap<String, TableInfo.Column> _columnsBookingDocument = new HashMap<String, TableInfo.Column>(10);
                _columnsBookingDocument.put("primary", new TableInfo.Column("primary", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingDocument.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingDocument.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingDocument.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingDocument.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingDocument.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingDocument.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingDocument.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingDocument.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingDocument.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingDocument = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingDocument = new HashSet<TableInfo.Index>(1);
                // TableInfo.Index takes the index name, the unique flag, the columns and a sort
                // order per column. Every order is ASC because the CREATE INDEX statement gives
                // none. The name must match the created index exactly.
                _indicesBookingDocument.add(new TableInfo.Index("index_BookingDocument_bookingNumber_name_url_type_displayName_accountName", true, Arrays.asList("bookingNumber", "name", "url", "type", "displayName", "accountName"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoBookingDocument = new TableInfo("BookingDocument", _columnsBookingDocument, _foreignKeysBookingDocument, _indicesBookingDocument);
                final TableInfo _existingBookingDocument = TableInfo.read(db, "BookingDocument");
                if (!_infoBookingDocument.equals(_existingBookingDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "BookingDocument(com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingDocument).\n"
                            + " Expected:\n" + _infoBookingDocument + "\n"
                            + " Found:\n" + _existingBookingDocument);
                }
                // Region is the first table in this check with a foreign key, so its foreign-key
                // set has capacity 1 instead of 0.
                final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(6);
                _columnsRegion.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegion.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegion.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegion.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegion.put("excursionInfo", new TableInfo.Column("excursionInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(1);
                // TableInfo.ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE
                // action, the child columns and the parent columns. CASCADE and NO ACTION here
                // mirror ON DELETE CASCADE ON UPDATE NO ACTION, with both column lists in the
                // order written in the CREATE statement.
                _foreignKeysRegion.add(new TableInfo.ForeignKey("Country", "CASCADE", "NO ACTION", Arrays.asList("publicationCode", "countryId"), Arrays.asList("publicationCode", "countryId")));
                final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRegion = new TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
                final TableInfo _existingRegion = TableInfo.read(db, "Region");
                if (!_infoRegion.equals(_existingRegion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Region(com.alsavex.myportal.modules.data.datasource.db.entities.DBRegion).\n"
                            + " Expected:\n" + _infoRegion + "\n"
                            + " Found:\n" + _existingRegion);
                }
                // url is key position 3 and position is NOT NULL but not part of the key, as in
                // the RegionImage CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsRegionImage = new HashMap<String, TableInfo.Column>(4);
                _columnsRegionImage.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegionImage.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegionImage.put("url", new TableInfo.Column("url", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegionImage.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRegionImage = new HashSet<TableInfo.ForeignKey>(1);
                // The child and parent column lists are both (regionId, publicationCode), matching
                // RegionImage's FOREIGN KEY clause.
                _foreignKeysRegionImage.add(new TableInfo.ForeignKey("Region", "CASCADE", "NO ACTION", Arrays.asList("regionId", "publicationCode"), Arrays.asList("regionId", "publicationCode")));
                final HashSet<TableInfo.Index> _indicesRegionImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRegionImage = new TableInfo("RegionImage", _columnsRegionImage, _foreignKeysRegionImage, _indicesRegionImage);
                final TableInfo _existingRegionImage = TableInfo.read(db, "RegionImage");
                if (!_infoRegionImage.equals(_existingRegionImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "RegionImage(com.alsavex.myportal.modules.data.datasource.db.entities.DBRegionImage).\n"
                            + " Expected:\n" + _infoRegionImage + "\n"
                            + " Found:\n" + _existingRegionImage);
                }
                // name is checked as NOT NULL here, one of the few non-key columns in this schema
                // that must carry a value.
                final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(5);
                _columnsCity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("regionId", new TableInfo.Column("regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysCity.add(new TableInfo.ForeignKey("Region", "CASCADE", "NO ACTION", Arrays.asList("regionId", "publicationCode"), Arrays.asList("regionId", "publicationCode")));
                final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
                final TableInfo _existingCity = TableInfo.read(db, "City");
                if (!_infoCity.equals(_existingCity)) {
                    return new RoomOpenHelper.ValidationResult(false, "City(com.alsavex.myportal.modules.data.datasource.db.entities.DBCity).\n"
                            + " Expected:\n" + _infoCity + "\n"
                            + " Found:\n" + _existingCity);
                }
                // CityImage is checked the same way as RegionImage, with City as the parent table.
                final HashMap<String, TableInfo.Column> _columnsCityImage = new HashMap<String, TableInfo.Column>(4);
                _columnsCityImage.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityImage.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityImage.put("url", new TableInfo.Column("url", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityImage.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCityImage = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysCityImage.add(new TableInfo.ForeignKey("City", "CASCADE", "NO ACTION", Arrays.asList("cityId", "publicationCode"), Arrays.asList("cityId", "publicationCode")));
                final HashSet<TableInfo.Index> _indicesCityImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCityImage = new TableInfo("CityImage", _columnsCityImage, _foreignKeysCityImage, _indicesCityImage);
                final TableInfo _existingCityImage = TableInfo.read(db, "CityImage");
                if (!_infoCityImage.equals(_existingCityImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "CityImage(com.alsavex.myportal.modules.data.datasource.db.entities.DBCityImage).\n"
                            + " Expected:\n" + _infoCityImage + "\n"
                            + " Found:\n" + _existingCityImage);
                }
                // Country expects no foreign keys or indexes; it is only the parent of other
                // tables.
                final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
                _columnsCountry.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
                final TableInfo _existingCountry = TableInfo.read(db, "Country");
                if (!_infoCountry.equals(_existingCountry)) {
                    return new RoomOpenHelper.ValidationResult(false, "Country(com.alsavex.myportal.modules.data.datasource.db.entities.DBCountry).\n"
                            + " Expected:\n" + _infoCountry + "\n"
                            + " Found:\n" + _existingCountry);
                }
                // CountryImage has four columns, with countryId, publicationCode and url as key
                // positions 1 to 3.
                final HashMap<String, TableInfo.Column> _columnsCountryImage = new HashMap<String, TableInfo.Column>(4);
                _columnsCountryImage.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryImage.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryImage.put("url", new TableInfo.Column("url", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryImage.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountryImage = new HashSet<TableInfo.ForeignKey>(1);
                // The column order (countryId, publicationCode) is kept exactly as in
                // CountryImage's CREATE statement, unlike Region's reversed order for the same
                // parent.
                _foreignKeysCountryImage.add(new TableInfo.ForeignKey("Country", "CASCADE", "NO ACTION", Arrays.asList("countryId", "publicationCode"), Arrays.asList("countryId", "publicationCode")));
                final HashSet<TableInfo.Index> _indicesCountryImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountryImage = new TableInfo("CountryImage", _columnsCountryImage, _foreignKeysCountryImage, _indicesCountryImage);
                final TableInfo _existingCountryImage = TableInfo.read(db, "CountryImage");
                if (!_infoCountryImage.equals(_existingCountryImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "CountryImage(com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryImage).\n"
                            + " Expected:\n" + _infoCountryImage + "\n"
                            + " Found:\n" + _existingCountryImage);
                }
                // publicationCode is NOT NULL but has key position 0, because primary is the only
                // key column of ExpertTip.
                final HashMap<String, TableInfo.Column> _columnsExpertTip = new HashMap<String, TableInfo.Column>(10);
                _columnsExpertTip.put("primary", new TableInfo.Column("primary", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpertTip.put("orderId", new TableInfo.Column("orderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpertTip.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpertTip.put("cityId", new TableInfo.Column("cityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpertTip.put("regionId", new TableInfo.Column("regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpertTip.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpertTip.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpertTip.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpertTip.put("authorPicture", new TableInfo.Column("authorPicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpertTip.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The set holds three foreign keys, one each to Region, City and Country, and all
                // three must be present in the file for the check to pass.
                final HashSet<TableInfo.ForeignKey> _foreignKeysExpertTip = new HashSet<TableInfo.ForeignKey>(3);
                _foreignKeysExpertTip.add(new TableInfo.ForeignKey("Region", "CASCADE", "NO ACTION", Arrays.asList("publicationCode", "regionId"), Arrays.asList("publicationCode", "regionId")));
                _foreignKeysExpertTip.add(new TableInfo.ForeignKey("City", "CASCADE", "NO ACTION", Arrays.asList("publicationCode", "cityId"), Arrays.asList("publicationCode", "cityId")));
                _foreignKeysExpertTip.add(new TableInfo.ForeignKey("Country", "CASCADE", "NO ACTION", Arrays.asList("publicationCode", "countryId"), Arrays.asList("publicationCode", "countryId")));
                // The three unique indexes must match by name, columns and order, so renaming one
                // in the CREATE statement means renaming it here as well.
                final HashSet<TableInfo.Index> _indicesExpertTip = new HashSet<TableInfo.Index>(3);
                _indicesExpertTip.add(new TableInfo.Index("index_ExpertTip_orderId_regionId_publicationCode", true, Arrays.asList("orderId", "regionId", "publicationCode"), Arrays.asList("ASC", "ASC", "ASC")));
                _indicesExpertTip.add(new TableInfo.Index("index_ExpertTip_orderId_cityId_publicationCode", true, Arrays.asList("orderId", "cityId", "publicationCode"), Arrays.asList("ASC", "ASC", "ASC")));
                _indicesExpertTip.add(new TableInfo.Index("index_ExpertTip_orderId_countryId_publicationCode", true, Arrays.asList("orderId", "countryId", "publicationCode"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoExpertTip = new TableInfo("ExpertTip", _columnsExpertTip, _foreignKeysExpertTip, _indicesExpertTip);
                final TableInfo _existingExpertTip = TableInfo.read(db, "ExpertTip");
                if (!_infoExpertTip.equals(_existingExpertTip)) {
                    return new RoomOpenHelper.ValidationResult(false, "ExpertTip(com.alsavex.myportal.modules.data.datasource.db.entities.DBExpertTip).\n"
                            + " Expected:\n" + _infoExpertTip + "\n"
                            + " Found:\n" + _existingExpertTip);
                }
                // Thirteen columns, with bookingNumber, publicationCode, id and position as key
                // positions 1 to 4.
                final HashMap<String, TableInfo.Column> _columnsBookingTimelineItem = new HashMap<String, TableInfo.Column>(13);
                _columnsBookingTimelineItem.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("id", new TableInfo.Column("id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("position", new TableInfo.Column("position", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("actionText", new TableInfo.Column("actionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("actionLink", new TableInfo.Column("actionLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingTimelineItem.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingTimelineItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingTimelineItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookingTimelineItem = new TableInfo("BookingTimelineItem", _columnsBookingTimelineItem, _foreignKeysBookingTimelineItem, _indicesBookingTimelineItem);
                final TableInfo _existingBookingTimelineItem = TableInfo.read(db, "BookingTimelineItem");
                if (!_infoBookingTimelineItem.equals(_existingBookingTimelineItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "BookingTimelineItem(com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem).\n"
                            + " Expected:\n" + _infoBookingTimelineItem + "\n"
                            + " Found:\n" + _existingBookingTimelineItem);
                }
                // UserSelf checks a single-column key and two NOT NULL columns, email and
                // isAccountDeletable.
                final HashMap<String, TableInfo.Column> _columnsUserSelf = new HashMap<String, TableInfo.Column>(7);
                _columnsUserSelf.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSelf.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSelf.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSelf.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSelf.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSelf.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSelf.put("isAccountDeletable", new TableInfo.Column("isAccountDeletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserSelf = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserSelf = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserSelf = new TableInfo("UserSelf", _columnsUserSelf, _foreignKeysUserSelf, _indicesUserSelf);
                final TableInfo _existingUserSelf = TableInfo.read(db, "UserSelf");
                if (!_infoUserSelf.equals(_existingUserSelf)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserSelf(com.alsavex.myportal.modules.data.datasource.db.entities.DBUserSelf).\n"
                            + " Expected:\n" + _infoUserSelf + "\n"
                            + " Found:\n" + _existingUserSelf);
                }
                // Eighteen entries. The types must stay as declared, REAL for kilometres and
                // heights and INTEGER for counts; for example, changing blueSlopes to REAL would
                // fail validation.
                final HashMap<String, TableInfo.Column> _columnsSkiRegion = new HashMap<String, TableInfo.Column>(18);
                _columnsSkiRegion.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("blueSlopesKm", new TableInfo.Column("blueSlopesKm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("greenSlopesKm", new TableInfo.Column("greenSlopesKm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("redSlopesKm", new TableInfo.Column("redSlopesKm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("blackSlopesKm", new TableInfo.Column("blackSlopesKm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("blueSlopes", new TableInfo.Column("blueSlopes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("greenSlopes", new TableInfo.Column("greenSlopes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("redSlopes", new TableInfo.Column("redSlopes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("blackSlopes", new TableInfo.Column("blackSlopes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("minHeightMeters", new TableInfo.Column("minHeightMeters", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("maxHeightMeters", new TableInfo.Column("maxHeightMeters", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("liftsSurface", new TableInfo.Column("liftsSurface", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("liftsChair", new TableInfo.Column("liftsChair", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("liftsGondolas", new TableInfo.Column("liftsGondolas", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("nordicKm", new TableInfo.Column("nordicKm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("hasGlaciers", new TableInfo.Column("hasGlaciers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiRegion.put("funparks", new TableInfo.Column("funparks", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSkiRegion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSkiRegion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSkiRegion = new TableInfo("SkiRegion", _columnsSkiRegion, _foreignKeysSkiRegion, _indicesSkiRegion);
                final TableInfo _existingSkiRegion = TableInfo.read(db, "SkiRegion");
                if (!_infoSkiRegion.equals(_existingSkiRegion)) {
                    return new RoomOpenHelper.ValidationResult(false, "SkiRegion(com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegion).\n"
                            + " Expected:\n" + _infoSkiRegion + "\n"
                            + " Found:\n" + _existingSkiRegion);
                }
                // mapUrl is declared fourth but is key position 3, following the PRIMARY
                // KEY(regionId, publicationCode, mapUrl) clause.
                final HashMap<String, TableInfo.Column> _columnsSkiMap = new HashMap<String, TableInfo.Column>(5);
                _columnsSkiMap.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiMap.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiMap.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkiMap.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSkiMap = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSkiMap = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSkiMap = new TableInfo("SkiMap", _columnsSkiMap, _foreignKeysSkiMap, _indicesSkiMap);
                final TableInfo _existingSkiMap = TableInfo.read(db, "SkiMap");
                if (!_infoSkiMap.equals(_existingSkiMap)) {
                    return new RoomOpenHelper.ValidationResult(false, "SkiMap(com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiMap).\n"
                            + " Expected:\n" + _infoSkiMap + "\n"
                            + " Found:\n" + _existingSkiMap);
                }
                // voucherCode is a TEXT key at position 1. initialAmount, amountPending and
                // hasUsages are the required non-key columns.
                final HashMap<String, TableInfo.Column> _columnsVoucher = new HashMap<String, TableInfo.Column>(13);
                _columnsVoucher.put("voucherCode", new TableInfo.Column("voucherCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("initialAmount", new TableInfo.Column("initialAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("amountPending", new TableInfo.Column("amountPending", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("amountSymbol", new TableInfo.Column("amountSymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("amountCode", new TableInfo.Column("amountCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("voucherType", new TableInfo.Column("voucherType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("companyOrigin", new TableInfo.Column("companyOrigin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("bonusAmountExtra", new TableInfo.Column("bonusAmountExtra", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("bonusPercentage", new TableInfo.Column("bonusPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoucher.put("hasUsages", new TableInfo.Column("hasUsages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVoucher = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVoucher = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVoucher = new TableInfo("Voucher", _columnsVoucher, _foreignKeysVoucher, _indicesVoucher);
                final TableInfo _existingVoucher = TableInfo.read(db, "Voucher");
                if (!_infoVoucher.equals(_existingVoucher)) {
                    return new RoomOpenHelper.ValidationResult(false, "Voucher(com.alsavex.myportal.modules.data.datasource.db.entities.DBVoucher).\n"
                            + " Expected:\n" + _infoVoucher + "\n"
                            + " Found:\n" + _existingVoucher);
                }
                // All four key columns carry positions 1 to 4; description is the only optional
                // column.
                final HashMap<String, TableInfo.Column> _columnsFacility = new HashMap<String, TableInfo.Column>(5);
                _columnsFacility.put("accommodationId", new TableInfo.Column("accommodationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFacility.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFacility.put("facilityType", new TableInfo.Column("facilityType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFacility.put("position", new TableInfo.Column("position", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFacility.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFacility = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFacility = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFacility = new TableInfo("Facility", _columnsFacility, _foreignKeysFacility, _indicesFacility);
                final TableInfo _existingFacility = TableInfo.read(db, "Facility");
                if (!_infoFacility.equals(_existingFacility)) {
                    return new RoomOpenHelper.ValidationResult(false, "Facility(com.alsavex.myportal.modules.data.datasource.db.entities.DBFacility).\n"
                            + " Expected:\n" + _infoFacility + "\n"
                            + " Found:\n" + _existingFacility);
                }
                // BookingPreference expects a two-column integer key and two optional text
                // columns.
                final HashMap<String, TableInfo.Column> _columnsBookingPreference = new HashMap<String, TableInfo.Column>(4);
                _columnsBookingPreference.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPreference.put("preferenceId", new TableInfo.Column("preferenceId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPreference.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPreference.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingPreference = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingPreference = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookingPreference = new TableInfo("BookingPreference", _columnsBookingPreference, _foreignKeysBookingPreference, _indicesBookingPreference);
                final TableInfo _existingBookingPreference = TableInfo.read(db, "BookingPreference");
                if (!_infoBookingPreference.equals(_existingBookingPreference)) {
                    return new RoomOpenHelper.ValidationResult(false, "BookingPreference(com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPreference).\n"
                            + " Expected:\n" + _infoBookingPreference + "\n"
                            + " Found:\n" + _existingBookingPreference);
                }
                // Only bookingNumber is required in BookingPriceOverview; the other seven entries
                // are nullable.
                final HashMap<String, TableInfo.Column> _columnsBookingPriceOverview = new HashMap<String, TableInfo.Column>(8);
                _columnsBookingPriceOverview.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceOverview.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceOverview.put("totalAmountDueDate", new TableInfo.Column("totalAmountDueDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceOverview.put("downPaymentAmount", new TableInfo.Column("downPaymentAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceOverview.put("downPaymentDueDate", new TableInfo.Column("downPaymentDueDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceOverview.put("amountAlreadyPaid", new TableInfo.Column("amountAlreadyPaid", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceOverview.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceOverview.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingPriceOverview = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingPriceOverview = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookingPriceOverview = new TableInfo("BookingPriceOverview", _columnsBookingPriceOverview, _foreignKeysBookingPriceOverview, _indicesBookingPriceOverview);
                final TableInfo _existingBookingPriceOverview = TableInfo.read(db, "BookingPriceOverview");
                if (!_infoBookingPriceOverview.equals(_existingBookingPriceOverview)) {
                    return new RoomOpenHelper.ValidationResult(false, "BookingPriceOverview(com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceOverview).\n"
                            + " Expected:\n" + _infoBookingPriceOverview + "\n"
                            + " Found:\n" + _existingBookingPriceOverview);
                }
                // bookingNumber and position form the key at positions 1 and 2; the remaining
                // eight price fields are nullable.
                final HashMap<String, TableInfo.Column> _columnsBookingPriceDetail = new HashMap<String, TableInfo.Column>(10);
                _columnsBookingPriceDetail.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceDetail.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceDetail.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceDetail.put("unitAmount", new TableInfo.Column("unitAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceDetail.put("unitCode", new TableInfo.Column("unitCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceDetail.put("unitSymbol", new TableInfo.Column("unitSymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceDetail.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceDetail.put("totalCode", new TableInfo.Column("totalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingPriceDetail.put("totalSymbol", new TableInfo.Column("totalSymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingPriceDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingPriceDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookingPriceDetail = new TableInfo("BookingPriceDetail", _columnsBookingPriceDetail, _foreignKeysBookingPriceDetail, _indicesBookingPriceDetail);
                final TableInfo _existingBookingPriceDetail = TableInfo.read(db, "BookingPriceDetail");
                if (!_infoBookingPriceDetail.equals(_existingBookingPriceDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "BookingPriceDetail(com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceDetail).\n"
                            + " Expected:\n" + _infoBookingPriceDetail + "\n"
                            + " Found:\n" + _existingBookingPriceDetail);
                }
                // The foreign-key set is empty here, unlike the region, city and country image
                // tables above, because the CREATE statement declares none for AccommodationImage.
                final HashMap<String, TableInfo.Column> _columnsAccommodationImage = new HashMap<String, TableInfo.Column>(4);
                _columnsAccommodationImage.put("accommodationId", new TableInfo.Column("accommodationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodationImage.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodationImage.put("url", new TableInfo.Column("url", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodationImage.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccommodationImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccommodationImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccommodationImage = new TableInfo("AccommodationImage", _columnsAccommodationImage, _foreignKeysAccommodationImage, _indicesAccommodationImage);
                final TableInfo _existingAccommodationImage = TableInfo.read(db, "AccommodationImage");
                if (!_infoAccommodationImage.equals(_existingAccommodationImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "AccommodationImage(com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationImage).\n"
                            + " Expected:\n" + _infoAccommodationImage + "\n"
                            + " Found:\n" + _existingAccommodationImage);
                }
                // Service: serviceId is checked as NOT NULL and key position 1; bookingNumber and
                // serviceType are the other required columns.
                final HashMap<String, TableInfo.Column> _columnsService = new HashMap<String, TableInfo.Column>(11);
                _columnsService.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("typeDescription", new TableInfo.Column("typeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("serviceLevel", new TableInfo.Column("serviceLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysService = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesService = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoService = new TableInfo("Service", _columnsService, _foreignKeysService, _indicesService);
                final TableInfo _existingService = TableInfo.read(db, "Service");
                if (!_infoService.equals(_existingService)) {
                    return new RoomOpenHelper.ValidationResult(false, "Service(com.alsavex.myportal.modules.data.datasource.db.entities.DBService).\n"
                            + " Expected:\n" + _infoService + "\n"
                            + " Found:\n" + _existingService);
                }
                // Every column of ServiceParticipant is part of the key, so all four carry
                // positions 1 to 4 and are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsServiceParticipant = new HashMap<String, TableInfo.Column>(4);
                _columnsServiceParticipant.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceParticipant.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceParticipant.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceParticipant.put("participantId", new TableInfo.Column("participantId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServiceParticipant = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServiceParticipant = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServiceParticipant = new TableInfo("ServiceParticipant", _columnsServiceParticipant, _foreignKeysServiceParticipant, _indicesServiceParticipant);
                final TableInfo _existingServiceParticipant = TableInfo.read(db, "ServiceParticipant");
                if (!_infoServiceParticipant.equals(_existingServiceParticipant)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServiceParticipant(com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceParticipant).\n"
                            + " Expected:\n" + _infoServiceParticipant + "\n"
                            + " Found:\n" + _existingServiceParticipant);
                }
                // Nineteen entries: the eleven shared with Service followed by the bus fields,
                // ending with the required isInformationAvailable.
                final HashMap<String, TableInfo.Column> _columnsServiceBus = new HashMap<String, TableInfo.Column>(19);
                _columnsServiceBus.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("typeDescription", new TableInfo.Column("typeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("serviceLevel", new TableInfo.Column("serviceLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("departureCity", new TableInfo.Column("departureCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("departureLocation", new TableInfo.Column("departureLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("arrivalCity", new TableInfo.Column("arrivalCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("arrivalLocation", new TableInfo.Column("arrivalLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("departureLocalTime", new TableInfo.Column("departureLocalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("arrivalLocalTime", new TableInfo.Column("arrivalLocalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBus.put("isInformationAvailable", new TableInfo.Column("isInformationAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServiceBus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServiceBus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServiceBus = new TableInfo("ServiceBus", _columnsServiceBus, _foreignKeysServiceBus, _indicesServiceBus);
                final TableInfo _existingServiceBus = TableInfo.read(db, "ServiceBus");
                if (!_infoServiceBus.equals(_existingServiceBus)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServiceBus(com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBus).\n"
                            + " Expected:\n" + _infoServiceBus + "\n"
                            + " Found:\n" + _existingServiceBus);
                }
                // Sixteen entries, with latitude and longitude as REAL and pickupTime as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsServiceBusTransfer = new HashMap<String, TableInfo.Column>(16);
                _columnsServiceBusTransfer.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("serviceLevel", new TableInfo.Column("serviceLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("transferDirection", new TableInfo.Column("transferDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("transferType", new TableInfo.Column("transferType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("pickupLocation", new TableInfo.Column("pickupLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("pickupTime", new TableInfo.Column("pickupTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceBusTransfer.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServiceBusTransfer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServiceBusTransfer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServiceBusTransfer = new TableInfo("ServiceBusTransfer", _columnsServiceBusTransfer, _foreignKeysServiceBusTransfer, _indicesServiceBusTransfer);
                final TableInfo _existingServiceBusTransfer = TableInfo.read(db, "ServiceBusTransfer");
                if (!_infoServiceBusTransfer.equals(_existingServiceBusTransfer)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServiceBusTransfer(com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusTransfer).\n"
                            + " Expected:\n" + _infoServiceBusTransfer + "\n"
                            + " Found:\n" + _existingServiceBusTransfer);
                }
                // Twelve entries: Service's columns plus transferType.
                final HashMap<String, TableInfo.Column> _columnsServiceTransfer = new HashMap<String, TableInfo.Column>(12);
                _columnsServiceTransfer.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("transferType", new TableInfo.Column("transferType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("typeDescription", new TableInfo.Column("typeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("serviceLevel", new TableInfo.Column("serviceLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceTransfer.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServiceTransfer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServiceTransfer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServiceTransfer = new TableInfo("ServiceTransfer", _columnsServiceTransfer, _foreignKeysServiceTransfer, _indicesServiceTransfer);
                final TableInfo _existingServiceTransfer = TableInfo.read(db, "ServiceTransfer");
                if (!_infoServiceTransfer.equals(_existingServiceTransfer)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServiceTransfer(com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceTransfer).\n"
                            + " Expected:\n" + _infoServiceTransfer + "\n"
                            + " Found:\n" + _existingServiceTransfer);
                }
                // Twenty-six entries, the largest table here. Four flags are required, while the
                // luggage weights, remarks and supplier reservation number are nullable.
                final HashMap<String, TableInfo.Column> _columnsServiceFlight = new HashMap<String, TableInfo.Column>(26);
                _columnsServiceFlight.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("typeDescription", new TableInfo.Column("typeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("serviceLevel", new TableInfo.Column("serviceLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("flightDirection", new TableInfo.Column("flightDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("flightNumber", new TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("departureAirportCode", new TableInfo.Column("departureAirportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("departureAirportName", new TableInfo.Column("departureAirportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("departureLocalTime", new TableInfo.Column("departureLocalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("arrivalAirportCode", new TableInfo.Column("arrivalAirportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("arrivalAirportName", new TableInfo.Column("arrivalAirportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("arrivalLocalTime", new TableInfo.Column("arrivalLocalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("isExternal", new TableInfo.Column("isExternal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("isInformationAvailable", new TableInfo.Column("isInformationAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("handLuggageWeight", new TableInfo.Column("handLuggageWeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("checkingLuggageWeight", new TableInfo.Column("checkingLuggageWeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("hasToShowHandLuggageWeight", new TableInfo.Column("hasToShowHandLuggageWeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("hasToShowCheckInLuggageWeight", new TableInfo.Column("hasToShowCheckInLuggageWeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlight.put("supplierReservationNumber", new TableInfo.Column("supplierReservationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServiceFlight = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServiceFlight = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServiceFlight = new TableInfo("ServiceFlight", _columnsServiceFlight, _foreignKeysServiceFlight, _indicesServiceFlight);
                final TableInfo _existingServiceFlight = TableInfo.read(db, "ServiceFlight");
                if (!_infoServiceFlight.equals(_existingServiceFlight)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServiceFlight(com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlight).\n"
                            + " Expected:\n" + _infoServiceFlight + "\n"
                            + " Found:\n" + _existingServiceFlight);
                }
                // Three required columns: the auto-assigned key, flightServiceId and text.
                final HashMap<String, TableInfo.Column> _columnsServiceFlightLuggage = new HashMap<String, TableInfo.Column>(3);
                _columnsServiceFlightLuggage.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlightLuggage.put("flightServiceId", new TableInfo.Column("flightServiceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlightLuggage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServiceFlightLuggage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServiceFlightLuggage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServiceFlightLuggage = new TableInfo("ServiceFlightLuggage", _columnsServiceFlightLuggage, _foreignKeysServiceFlightLuggage, _indicesServiceFlightLuggage);
                final TableInfo _existingServiceFlightLuggage = TableInfo.read(db, "ServiceFlightLuggage");
                if (!_infoServiceFlightLuggage.equals(_existingServiceFlightLuggage)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServiceFlightLuggage(com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggage).\n"
                            + " Expected:\n" + _infoServiceFlightLuggage + "\n"
                            + " Found:\n" + _existingServiceFlightLuggage);
                }
                // luggageServiceId is the only nullable column in ServiceFlightLuggageParticipant.
                final HashMap<String, TableInfo.Column> _columnsServiceFlightLuggageParticipant = new HashMap<String, TableInfo.Column>(3);
                _columnsServiceFlightLuggageParticipant.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlightLuggageParticipant.put("luggageServiceId", new TableInfo.Column("luggageServiceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServiceFlightLuggageParticipant.put("participantId", new TableInfo.Column("participantId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServiceFlightLuggageParticipant = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServiceFlightLuggageParticipant = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServiceFlightLuggageParticipant = new TableInfo("ServiceFlightLuggageParticipant", _columnsServiceFlightLuggageParticipant, _foreignKeysServiceFlightLuggageParticipant, _indicesServiceFlightLuggageParticipant);
                final TableInfo _existingServiceFlightLuggageParticipant = TableInfo.read(db, "ServiceFlightLuggageParticipant");
                if (!_infoServiceFlightLuggageParticipant.equals(_existingServiceFlightLuggageParticipant)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServiceFlightLuggageParticipant(com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggageParticipant).\n"
                            + " Expected:\n" + _infoServiceFlightLuggageParticipant + "\n"
                            + " Found:\n" + _existingServiceFlightLuggageParticipant);
                }
                // Nineteen entries, with bookingNumber and participantId as the key; every other
                // participant field, including address and price, may be NULL.
                final HashMap<String, TableInfo.Column> _columnsParticipant = new HashMap<String, TableInfo.Column>(19);
                _columnsParticipant.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("participantId", new TableInfo.Column("participantId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("participantType", new TableInfo.Column("participantType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("ageCategory", new TableInfo.Column("ageCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("bookingPriceAmount", new TableInfo.Column("bookingPriceAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("bookingPriceSymbol", new TableInfo.Column("bookingPriceSymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("bookingPriceCode", new TableInfo.Column("bookingPriceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("houseNumber", new TableInfo.Column("houseNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipant.put("customerId", new TableInfo.Column("customerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysParticipant = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesParticipant = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoParticipant = new TableInfo("Participant", _columnsParticipant, _foreignKeysParticipant, _indicesParticipant);
                final TableInfo _existingParticipant = TableInfo.read(db, "Participant");
                if (!_infoParticipant.equals(_existingParticipant)) {
                    return new RoomOpenHelper.ValidationResult(false, "Participant(com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipant).\n"
                            + " Expected:\n" + _infoParticipant + "\n"
                            + " Found:\n" + _existingParticipant);
                }
                // All four columns are key columns, so all are NOT NULL with positions 1 to 4.
                final HashMap<String, TableInfo.Column> _columnsParticipantPhone = new HashMap<String, TableInfo.Column>(4);
                _columnsParticipantPhone.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipantPhone.put("participantId", new TableInfo.Column("participantId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipantPhone.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipantPhone.put("number", new TableInfo.Column("number", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysParticipantPhone = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesParticipantPhone = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoParticipantPhone = new TableInfo("ParticipantPhone", _columnsParticipantPhone, _foreignKeysParticipantPhone, _indicesParticipantPhone);
                final TableInfo _existingParticipantPhone = TableInfo.read(db, "ParticipantPhone");
                if (!_infoParticipantPhone.equals(_existingParticipantPhone)) {
                    return new RoomOpenHelper.ValidationResult(false, "ParticipantPhone(com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipantPhone).\n"
                            + " Expected:\n" + _infoParticipantPhone + "\n"
                            + " Found:\n" + _existingParticipantPhone);
                }
                // Eleven entries; latitude, longitude and userRating are REAL, and numReviews is
                // INTEGER.
                final HashMap<String, TableInfo.Column> _columnsAccommodation = new HashMap<String, TableInfo.Column>(11);
                _columnsAccommodation.put("accommodationId", new TableInfo.Column("accommodationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodation.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodation.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodation.put("cityId", new TableInfo.Column("cityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodation.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodation.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodation.put("userRating", new TableInfo.Column("userRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodation.put("numReviews", new TableInfo.Column("numReviews", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccommodation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccommodation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccommodation = new TableInfo("Accommodation", _columnsAccommodation, _foreignKeysAccommodation, _indicesAccommodation);
                final TableInfo _existingAccommodation = TableInfo.read(db, "Accommodation");
                if (!_infoAccommodation.equals(_existingAccommodation)) {
                    return new RoomOpenHelper.ValidationResult(false, "Accommodation(com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodation).\n"
                            + " Expected:\n" + _infoAccommodation + "\n"
                            + " Found:\n" + _existingAccommodation);
                }
                // excursionId is a TEXT key at position 3, and position is a required non-key
                // column.
                final HashMap<String, TableInfo.Column> _columnsExcursion = new HashMap<String, TableInfo.Column>(8);
                _columnsExcursion.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExcursion.put("accommodationId", new TableInfo.Column("accommodationId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExcursion.put("excursionId", new TableInfo.Column("excursionId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExcursion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExcursion.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExcursion.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExcursion.put("excursionUrl", new TableInfo.Column("excursionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExcursion.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExcursion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExcursion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExcursion = new TableInfo("Excursion", _columnsExcursion, _foreignKeysExcursion, _indicesExcursion);
                final TableInfo _existingExcursion = TableInfo.read(db, "Excursion");
                if (!_infoExcursion.equals(_existingExcursion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Excursion(com.alsavex.myportal.modules.data.datasource.db.entities.DBExcursion).\n"
                            + " Expected:\n" + _infoExcursion + "\n"
                            + " Found:\n" + _existingExcursion);
                }
                // AccommodationExcursion expects a two-column key and one optional url.
                final HashMap<String, TableInfo.Column> _columnsAccommodationExcursion = new HashMap<String, TableInfo.Column>(3);
                _columnsAccommodationExcursion.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodationExcursion.put("accommodationId", new TableInfo.Column("accommodationId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccommodationExcursion.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccommodationExcursion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccommodationExcursion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccommodationExcursion = new TableInfo("AccommodationExcursion", _columnsAccommodationExcursion, _foreignKeysAccommodationExcursion, _indicesAccommodationExcursion);
                final TableInfo _existingAccommodationExcursion = TableInfo.read(db, "AccommodationExcursion");
                if (!_infoAccommodationExcursion.equals(_existingAccommodationExcursion)) {
                    return new RoomOpenHelper.ValidationResult(false, "AccommodationExcursion(com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationExcursion).\n"
                            + " Expected:\n" + _infoAccommodationExcursion + "\n"
                            + " Found:\n" + _existingAccommodationExcursion);
                }
                // skiMaterialId is a TEXT key at position 2; isNew is required and participantId
                // is optional.
                final HashMap<String, TableInfo.Column> _columnsBookingSkiMaterial = new HashMap<String, TableInfo.Column>(12);
                _columnsBookingSkiMaterial.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("skiMaterialId", new TableInfo.Column("skiMaterialId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("participantId", new TableInfo.Column("participantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("ageCategory", new TableInfo.Column("ageCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingSkiMaterial.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingSkiMaterial = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingSkiMaterial = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookingSkiMaterial = new TableInfo("BookingSkiMaterial", _columnsBookingSkiMaterial, _foreignKeysBookingSkiMaterial, _indicesBookingSkiMaterial);
                final TableInfo _existingBookingSkiMaterial = TableInfo.read(db, "BookingSkiMaterial");
                if (!_infoBookingSkiMaterial.equals(_existingBookingSkiMaterial)) {
                    return new RoomOpenHelper.ValidationResult(false, "BookingSkiMaterial(com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingSkiMaterial).\n"
                            + " Expected:\n" + _infoBookingSkiMaterial + "\n"
                            + " Found:\n" + _existingBookingSkiMaterial);
                }
                // Two key columns and two optional ones, matching BookingAccommodation's CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsBookingAccommodation = new HashMap<String, TableInfo.Column>(4);
                _columnsBookingAccommodation.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingAccommodation.put("accommodationId", new TableInfo.Column("accommodationId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingAccommodation.put("accommodationName", new TableInfo.Column("accommodationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingAccommodation.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingAccommodation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingAccommodation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookingAccommodation = new TableInfo("BookingAccommodation", _columnsBookingAccommodation, _foreignKeysBookingAccommodation, _indicesBookingAccommodation);
                final TableInfo _existingBookingAccommodation = TableInfo.read(db, "BookingAccommodation");
                if (!_infoBookingAccommodation.equals(_existingBookingAccommodation)) {
                    return new RoomOpenHelper.ValidationResult(false, "BookingAccommodation(com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingAccommodation).\n"
                            + " Expected:\n" + _infoBookingAccommodation + "\n"
                            + " Found:\n" + _existingBookingAccommodation);
                }
                // publicationCode is checked as nullable here, unlike the tables where it is part
                // of the key.
                final HashMap<String, TableInfo.Column> _columnsBooking = new HashMap<String, TableInfo.Column>(14);
                _columnsBooking.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("bookingDate", new TableInfo.Column("bookingDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("publicationCode", new TableInfo.Column("publicationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("departureDate", new TableInfo.Column("departureDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("returnDate", new TableInfo.Column("returnDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("holidayStatus", new TableInfo.Column("holidayStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("bookingStatus", new TableInfo.Column("bookingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("bookingName", new TableInfo.Column("bookingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("bookingImageUrl", new TableInfo.Column("bookingImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("isSelfServiceEnabled", new TableInfo.Column("isSelfServiceEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("reviewLink", new TableInfo.Column("reviewLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("isBookingRelationDeletable", new TableInfo.Column("isBookingRelationDeletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("isCancellationEnabled", new TableInfo.Column("isCancellationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooking.put("permissionsType", new TableInfo.Column("permissionsType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBooking = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBooking = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBooking = new TableInfo("Booking", _columnsBooking, _foreignKeysBooking, _indicesBooking);
                final TableInfo _existingBooking = TableInfo.read(db, "Booking");
                if (!_infoBooking.equals(_existingBooking)) {
                    return new RoomOpenHelper.ValidationResult(false, "Booking(com.alsavex.myportal.modules.data.datasource.db.entities.DBBooking).\n"
                            + " Expected:\n" + _infoBooking + "\n"
                            + " Found:\n" + _existingBooking);
                }
                // BookingGuideContact is the last table checked; a mismatch here is reported only
                // if all thirty-nine tables before it matched.
                final HashMap<String, TableInfo.Column> _columnsBookingGuideContact = new HashMap<String, TableInfo.Column>(4);
                _columnsBookingGuideContact.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingGuideContact.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingGuideContact.put("whatsAppNumber", new TableInfo.Column("whatsAppNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookingGuideContact.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookingGuideContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookingGuideContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookingGuideContact = new TableInfo("BookingGuideContact", _columnsBookingGuideContact, _foreignKeysBookingGuideContact, _indicesBookingGuideContact);
                final TableInfo _existingBookingGuideContact = TableInfo.read(db, "BookingGuideContact");
                if (!_infoBookingGuideContact.equals(_existingBookingGuideContact)) {
                    return new RoomOpenHelper.ValidationResult(false, "BookingGuideContact(com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingGuideContact).\n"
                            + " Expected:\n" + _infoBookingGuideContact + "\n"
                            + " Found:\n" + _existingBookingGuideContact);
                }
                // Reached only when all forty tables match their expected descriptions, so no
                // message is needed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f666331d697dc189ea4b8ae5daf19994", "3c0b88df1757cae206e8a9af66b312cf");
        // The configuration carries the context, the database name and the RoomOpenHelper
        // callback. A null name in the Room configuration gives an in-memory database instead of a
        // file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the Room configuration, so the kind of helper, and therefore the
        // runtime type of the db objects seen by the hooks above, is decided by whoever built the
        // database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

  // Builds the tracker that Room uses to tell observers which tables changed after a write.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table is mapped to a shadow content table, since none of the tables here is an FTS table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so there are no view-to-table dependencies to expand.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same forty table names as createAllTables, in the same order. A table left out of this
    // list could still be written to, but observers would not be told of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favourites","Faq","FaqTop","FaqCategory","Articles","BookingDocument","Region","RegionImage","City","CityImage","Country","CountryImage","ExpertTip","BookingTimelineItem","UserSelf","SkiRegion","SkiMap","Voucher","Facility","BookingPreference","BookingPriceOverview","BookingPriceDetail","AccommodationImage","Service","ServiceParticipant","ServiceBus","ServiceBusTransfer","ServiceTransfer","ServiceFlight","ServiceFlightLuggage","ServiceFlightLuggageParticipant","Participant","ParticipantPhone","Accommodation","Excursion","AccommodationExcursion","BookingSkiMaterial","BookingAccommodation","Booking","BookingGuideContact");
  }

  // Deletes every row from all forty entity tables in one transaction, keeping the schema, the
  // indexes and room_master_table. Afterwards it checkpoints the write-ahead log and, when no
  // outer transaction is open, vacuums the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries; the
    // deletes, checkpoint and VACUUM can take long on a large file.
    super.assertNotMainThread();
    // Fetching the writable database opens the file on first use, which runs the create, migrate
    // and validation hooks above before any DELETE here.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The connection is obtained before the try, so a failure to open it throws before any
    // transaction starts and the finally block does not run.
    try {
      // The base class's beginTransaction and endTransaction are used rather than the connection's
      // own, so Room's invalidation tracking can see the deletes and notify observers once the
      // transaction ends.
      super.beginTransaction();
      // Statements go through the New Relic wrapper only when the database is a platform SQLiteDatabase
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // DELETE without WHERE removes all rows. For the AUTOINCREMENT tables it does not reset
        // the stored sequence, so the next BookingDocument, ExpertTip or Service-family row
        // continues numbering after the old highest id.
        _db.execSQL("DELETE FROM `Favourites`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Favourites`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Faq`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Faq`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `FaqTop`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `FaqTop`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `FaqCategory`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `FaqCategory`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Articles`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Articles`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BookingDocument`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `BookingDocument`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Region is emptied before RegionImage and City, so with foreign keys on, its CASCADE
        // clauses may already remove their rows, along with region-linked ExpertTip rows. The
        // later DELETE statements then simply find fewer rows.
        _db.execSQL("DELETE FROM `Region`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Region`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `RegionImage`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `RegionImage`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `City`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `City`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `CityImage`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `CityImage`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Country is cleared after Region and City, so its cascades to Region, CountryImage and
        // ExpertTip mostly meet empty or shrinking tables.
        _db.execSQL("DELETE FROM `Country`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Country`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `CountryImage`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `CountryImage`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ExpertTip`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ExpertTip`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BookingTimelineItem`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `BookingTimelineItem`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `UserSelf`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `UserSelf`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `SkiRegion`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `SkiRegion`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `SkiMap`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `SkiMap`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Voucher`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Voucher`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Facility`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Facility`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BookingPreference`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `BookingPreference`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BookingPriceOverview`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `BookingPriceOverview`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BookingPriceDetail`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `BookingPriceDetail`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `AccommodationImage`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `AccommodationImage`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // The seven Service-family tables have no foreign keys among them, so each is emptied only
        // by its own DELETE statement.
        _db.execSQL("DELETE FROM `Service`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Service`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ServiceParticipant`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ServiceParticipant`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ServiceBus`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ServiceBus`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ServiceBusTransfer`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ServiceBusTransfer`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ServiceTransfer`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ServiceTransfer`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ServiceFlight`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ServiceFlight`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ServiceFlightLuggage`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ServiceFlightLuggage`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ServiceFlightLuggageParticipant`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ServiceFlightLuggageParticipant`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Participant`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Participant`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ParticipantPhone`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ParticipantPhone`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Accommodation`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Accommodation`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Excursion`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Excursion`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `AccommodationExcursion`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `AccommodationExcursion`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BookingSkiMaterial`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `BookingSkiMaterial`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BookingAccommodation`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `BookingAccommodation`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Nothing references Booking by foreign key, so rows keyed by bookingNumber in other
        // tables disappear only because each of those tables has its own DELETE in this list. A
        // new entity table needs its own DELETE here as well.
        _db.execSQL("DELETE FROM `Booking`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Booking`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BookingGuideContact`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `BookingGuideContact`");
      }
      // Success is marked only after all forty deletes. If any of them throws, this line is
      // skipped and endTransaction rolls every table back to its previous contents.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is committed or rolled back even when a DELETE fails, and
      // the connection is never left inside it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction open
      // around this call, the connection is still in a transaction here and the vacuum is skipped,
      // so the file keeps its size until a later vacuum.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // VACUUM rebuilds the database file, returning the pages freed by the deletes so the
          // file can shrink.
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  // Supplies three auto-migration steps, 11 to 12, 12 to 13 and 13 to 14, ending at the delegate's
  // version 14. A file at version 12 is upgraded by running the last two steps in order, and a
  // file at 13 by the last one alone.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new instance of each migration is created on every call, and Arrays.asList returns a
    // fixed-size list, so callers cannot add steps to it.
    return Arrays.asList(new MyPortalDatabase_AutoMigration_11_12_Impl(),
        new MyPortalDatabase_AutoMigration_12_13_Impl(),
        new MyPortalDatabase_AutoMigration_13_14_Impl());
  }

  // Returns a new, empty set on each call: none of the three auto migrations above declares a spec
  // class, so Room has no spec to look up for them.
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes that its implementation class reports through
  // the static getRequiredConverters. Room uses the map to check the type converters supplied to
  // the builder, and an empty list means a DAO needs none.
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map holds all forty DAO interfaces, one per getter below.
    // Every DAO that can be produced against this database needs an entry here, or its converter
    // needs go unchecked.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // The key is the interface FavouriteDao.class, not the implementation, matching the type that
    // favouriteDao() returns.
    _typeConvertersMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaqDao.class, FaqDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaqTopDao.class, FaqTopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaqCategoryDao.class, FaqCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingDocumentDao.class, BookingDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityImageDao.class, CityImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryImageDao.class, CountryImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpertTipDao.class, ExpertTipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionDao.class, RegionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionImageDao.class, RegionImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingTimelineDao.class, BookingTimelineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSelfDao.class, UserSelfDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkiRegionDao.class, SkiRegionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkiMapDao.class, SkiMapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoucherDao.class, VoucherDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FacilityDao.class, FacilityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingPreferenceDao.class, BookingPreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingPriceOverviewDao.class, BookingPriceOverviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingPriceDetailDao.class, BookingPriceDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccommodationImageDao.class, AccommodationImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceDao.class, ServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceParticipantDao.class, ServiceParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceBusDao.class, ServiceBusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceBusTransferDao.class, ServiceBusTransferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceTransferDao.class, ServiceTransferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceFlightDao.class, ServiceFlightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceFlightLuggageDao.class, ServiceFlightLuggageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceFlightLuggageParticipantDao.class, ServiceFlightLuggageParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantDao.class, ParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantPhoneDao.class, ParticipantPhoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccommodationDao.class, AccommodationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExcursionDao.class, ExcursionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccommodationExcursionDao.class, AccommodationExcursionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingSkiMaterialDao.class, BookingSkiMaterialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingAccommodationDao.class, BookingAccommodationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingDao.class, BookingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingGuideContactDao.class, BookingGuideContactDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. A caller that finds _favouriteDao set returns without locking.
  // Otherwise it takes this object's monitor, checks again, constructs FavouriteDao_Impl only if
  // the field is still null, and returns the field. Trace: threads A and B both read null; A
  // locks, creates and stores the DAO, then unlocks; B locks, sees the stored object, skips the
  // constructor and returns A's instance.
  @Override
  public FavouriteDao favouriteDao() {
    // Lock-free fast path used by every call after the first. The field is read a second time on
    // return, which is harmless because it never changes once set.
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      // The monitor is this database object, shared by all forty getters, so first calls of
      // different getters on different threads run one after another.
      synchronized(this) {
        // The re-check is needed because another thread may have stored the DAO between the
        // unsynchronized check and acquiring the lock. Without it, a second FavouriteDao_Impl
        // would be built and would replace the first.
        if(_favouriteDao == null) {
          // The DAO receives this database object as its only constructor argument.
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        // Returns the field, not a local, so a thread that lost the race gets the instance the
        // winning thread stored.
        return _favouriteDao;
      }
    }
  }

  // If FaqDao_Impl's constructor throws, the assignment never happens. The exception leaves the
  // synchronized block, releasing the lock, and the next call tries the construction again from a
  // null field.
  @Override
  public FaqDao faqDao() {
    if (_faqDao != null) {
      return _faqDao;
    } else {
      synchronized(this) {
        if(_faqDao == null) {
          _faqDao = new FaqDao_Impl(this);
        }
        return _faqDao;
      }
    }
  }

  // Returns the FaqTopDao interface type, so callers never depend on FaqTopDao_Impl; swapping the
  // implementation means changing only the constructor call inside the lock.
  @Override
  public FaqTopDao faqTopDao() {
    if (_faqTopDao != null) {
      return _faqTopDao;
    } else {
      synchronized(this) {
        if(_faqTopDao == null) {
          _faqTopDao = new FaqTopDao_Impl(this);
        }
        return _faqTopDao;
      }
    }
  }

  // While one thread is building a DAO under this object's monitor, a first call to this getter
  // from another thread waits. Once the field is set, the lock is never taken here again.
  @Override
  public FaqCategoryDao faqCategoryDao() {
    if (_faqCategoryDao != null) {
      return _faqCategoryDao;
    } else {
      synchronized(this) {
        if(_faqCategoryDao == null) {
          _faqCategoryDao = new FaqCategoryDao_Impl(this);
        }
        return _faqCategoryDao;
      }
    }
  }

  // Reading _articleDao twice on the fast path is harmless: once the field is non-null nothing in
  // this class assigns it again, so the second read returns the object that the check saw.
  @Override
  public ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  // Fills _bookingDocumentDao despite the shorter method name. The @Override ties the name to the
  // abstract declaration in MyPortalDatabase, so renaming it here alone would no longer compile.
  @Override
  public BookingDocumentDao documentDao() {
    if (_bookingDocumentDao != null) {
      return _bookingDocumentDao;
    } else {
      synchronized(this) {
        if(_bookingDocumentDao == null) {
          _bookingDocumentDao = new BookingDocumentDao_Impl(this);
        }
        return _bookingDocumentDao;
      }
    }
  }

  // On the second and later calls _cityDao is already set, so the method returns after one
  // volatile read without entering the synchronized block.
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  // Java monitors are reentrant, so if a DAO constructor running on this thread called another
  // getter of this class while the lock is held, that inner call would re-enter the same monitor
  // rather than deadlock.
  @Override
  public CityImageDao cityImageDao() {
    if (_cityImageDao != null) {
      return _cityImageDao;
    } else {
      synchronized(this) {
        if(_cityImageDao == null) {
          _cityImageDao = new CityImageDao_Impl(this);
        }
        return _cityImageDao;
      }
    }
  }

  // clearAllTables removes rows but never touches these fields, so the CountryDao returned before
  // a clear is the same object returned after it.
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Construction happens while the monitor is held, so the time spent in CountryImageDao_Impl's
  // constructor delays any first call to another getter made at the same moment on another thread.
  @Override
  public CountryImageDao countryImageDao() {
    if (_countryImageDao != null) {
      return _countryImageDao;
    } else {
      synchronized(this) {
        if(_countryImageDao == null) {
          _countryImageDao = new CountryImageDao_Impl(this);
        }
        return _countryImageDao;
      }
    }
  }

  // The getter itself issues no SQL and does not check whether the database is open; it only
  // creates or returns the DAO object.
  @Override
  public ExpertTipDao expertTipDao() {
    if (_expertTipDao != null) {
      return _expertTipDao;
    } else {
      synchronized(this) {
        if(_expertTipDao == null) {
          _expertTipDao = new ExpertTipDao_Impl(this);
        }
        return _expertTipDao;
      }
    }
  }

  // Follows the same lazy, single-instance pattern as favouriteDao.
  @Override
  public RegionDao regionDao() {
    // Only a null field sends the caller into the locked section, and the field is written once,
    // so at most one RegionDao_Impl is ever stored for this database object.
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
        return _regionDao;
      }
    }
  }

  // getRequiredTypeConverters lists this DAO's converters under RegionImageDao.class, the
  // interface this method returns, not the implementation it constructs.
  @Override
  public RegionImageDao regionImageDao() {
    if (_regionImageDao != null) {
      return _regionImageDao;
    } else {
      synchronized(this) {
        if(_regionImageDao == null) {
          _regionImageDao = new RegionImageDao_Impl(this);
        }
        return _regionImageDao;
      }
    }
  }

  // The method and field follow the DAO name BookingTimelineDao, while the table in the schema is
  // BookingTimelineItem; searching by table name will not find this getter.
  @Override
  public BookingTimelineDao bookingTimelineDao() {
    if (_bookingTimelineDao != null) {
      return _bookingTimelineDao;
    } else {
      synchronized(this) {
        if(_bookingTimelineDao == null) {
          _bookingTimelineDao = new BookingTimelineDao_Impl(this);
        }
        return _bookingTimelineDao;
      }
    }
  }

  // The constructor is handed a reference to this database object and nothing else, so whatever
  // the DAO needs from the database comes through that reference.
  @Override
  public UserSelfDao userSelfDao() {
    if (_userSelfDao != null) {
      return _userSelfDao;
    } else {
      synchronized(this) {
        if(_userSelfDao == null) {
          _userSelfDao = new UserSelfDao_Impl(this);
        }
        return _userSelfDao;
      }
    }
  }

  // No code outside the synchronized block writes _skiRegionDao, which is why the unsynchronized
  // read on the fast path is enough. Assigning the field anywhere else without the lock would
  // break that rule.
  @Override
  public SkiRegionDao skiRegionDao() {
    if (_skiRegionDao != null) {
      return _skiRegionDao;
    } else {
      synchronized(this) {
        if(_skiRegionDao == null) {
          _skiRegionDao = new SkiRegionDao_Impl(this);
        }
        return _skiRegionDao;
      }
    }
  }

  // If two threads ask for the SkiMapDao at once, the second to lock finds the field already set
  // and returns the first thread's object instead of constructing another.
  @Override
  public SkiMapDao skiMapDao() {
    if (_skiMapDao != null) {
      return _skiMapDao;
    } else {
      synchronized(this) {
        if(_skiMapDao == null) {
          _skiMapDao = new SkiMapDao_Impl(this);
        }
        return _skiMapDao;
      }
    }
  }

  // A null field is the only state that leads to construction; there is no flag or counter, so
  // once set, the field keeps the same VoucherDao for the life of this object.
  @Override
  public VoucherDao voucherDao() {
    if (_voucherDao != null) {
      return _voucherDao;
    } else {
      synchronized(this) {
        if(_voucherDao == null) {
          _voucherDao = new VoucherDao_Impl(this);
        }
        return _voucherDao;
      }
    }
  }

  // The volatile write of _facilityDao happens inside the lock after the constructor returns, so
  // any thread whose fast-path read sees it non-null also sees the fully constructed object.
  @Override
  public FacilityDao facilityDao() {
    if (_facilityDao != null) {
      return _facilityDao;
    } else {
      synchronized(this) {
        if(_facilityDao == null) {
          _facilityDao = new FacilityDao_Impl(this);
        }
        return _facilityDao;
      }
    }
  }

  // Calls from the main thread are not refused here; unlike clearAllTables, this getter makes no
  // main-thread assertion.
  @Override
  public BookingPreferenceDao bookingPreferenceDao() {
    if (_bookingPreferenceDao != null) {
      return _bookingPreferenceDao;
    } else {
      synchronized(this) {
        if(_bookingPreferenceDao == null) {
          _bookingPreferenceDao = new BookingPreferenceDao_Impl(this);
        }
        return _bookingPreferenceDao;
      }
    }
  }

  // Every call on the same database object returns the identical BookingPriceOverviewDao, so
  // comparing two results with == yields true.
  @Override
  public BookingPriceOverviewDao bookingPriceOverviewDao() {
    if (_bookingPriceOverviewDao != null) {
      return _bookingPriceOverviewDao;
    } else {
      synchronized(this) {
        if(_bookingPriceOverviewDao == null) {
          _bookingPriceOverviewDao = new BookingPriceOverviewDao_Impl(this);
        }
        return _bookingPriceOverviewDao;
      }
    }
  }

  // The lock is held only until the return statement. The DAO's own methods run later without this
  // monitor, so concurrent use of one DAO is not serialized by this getter.
  @Override
  public BookingPriceDetailDao bookingPriceDetailDao() {
    if (_bookingPriceDetailDao != null) {
      return _bookingPriceDetailDao;
    } else {
      synchronized(this) {
        if(_bookingPriceDetailDao == null) {
          _bookingPriceDetailDao = new BookingPriceDetailDao_Impl(this);
        }
        return _bookingPriceDetailDao;
      }
    }
  }

  // Trace of a first call: _accommodationImageDao is null, the thread takes the monitor, finds it
  // still null, constructs AccommodationImageDao_Impl, stores it and returns it. A later call
  // returns at the first check.
  @Override
  public AccommodationImageDao accommodationImageDao() {
    if (_accommodationImageDao != null) {
      return _accommodationImageDao;
    } else {
      synchronized(this) {
        if(_accommodationImageDao == null) {
          _accommodationImageDao = new AccommodationImageDao_Impl(this);
        }
        return _accommodationImageDao;
      }
    }
  }

  // If two callers ask for the ServiceDao at once, whichever locks second skips the constructor,
  // because its inner check now sees the field the first caller stored.
  @Override
  public ServiceDao serviceDao() {
    if (_serviceDao != null) {
      return _serviceDao;
    } else {
      synchronized(this) {
        if(_serviceDao == null) {
          _serviceDao = new ServiceDao_Impl(this);
        }
        return _serviceDao;
      }
    }
  }

  // The inner null check is what keeps this to one instance. Without it, a thread that waited on
  // the lock would build a second ServiceParticipantDao_Impl and overwrite the field the first
  // thread had set.
  @Override
  public ServiceParticipantDao serviceParticipantDao() {
    if (_serviceParticipantDao != null) {
      return _serviceParticipantDao;
    } else {
      synchronized(this) {
        if(_serviceParticipantDao == null) {
          _serviceParticipantDao = new ServiceParticipantDao_Impl(this);
        }
        return _serviceParticipantDao;
      }
    }
  }

  // Nothing here depends on other getters having been called; DAOs can be requested in any order,
  // and each field fills independently of the others.
  @Override
  public ServiceBusDao serviceBusDao() {
    if (_serviceBusDao != null) {
      return _serviceBusDao;
    } else {
      synchronized(this) {
        if(_serviceBusDao == null) {
          _serviceBusDao = new ServiceBusDao_Impl(this);
        }
        return _serviceBusDao;
      }
    }
  }

  // An exception thrown while constructing ServiceBusTransferDao_Impl is not caught here. It
  // reaches the caller with the field still null, and the lock is released on the way out.
  @Override
  public ServiceBusTransferDao serviceBusTransferDao() {
    if (_serviceBusTransferDao != null) {
      return _serviceBusTransferDao;
    } else {
      synchronized(this) {
        if(_serviceBusTransferDao == null) {
          _serviceBusTransferDao = new ServiceBusTransferDao_Impl(this);
        }
        return _serviceBusTransferDao;
      }
    }
  }

  // Although both names contain Transfer, this builds ServiceTransferDao_Impl, not the
  // bus-transfer DAO above; the two have separate cached fields.
  @Override
  public ServiceTransferDao serviceTransferDao() {
    if (_serviceTransferDao != null) {
      return _serviceTransferDao;
    } else {
      synchronized(this) {
        if(_serviceTransferDao == null) {
          _serviceTransferDao = new ServiceTransferDao_Impl(this);
        }
        return _serviceTransferDao;
      }
    }
  }

  // The same object is handed to every thread that calls this getter, so any state that
  // ServiceFlightDao_Impl keeps is shared by all of them.
  @Override
  public ServiceFlightDao serviceFlightDao() {
    if (_serviceFlightDao != null) {
      return _serviceFlightDao;
    } else {
      synchronized(this) {
        if(_serviceFlightDao == null) {
          _serviceFlightDao = new ServiceFlightDao_Impl(this);
        }
        return _serviceFlightDao;
      }
    }
  }

  // The field, interface and implementation names must stay in step: _serviceFlightLuggageDao,
  // ServiceFlightLuggageDao and ServiceFlightLuggageDao_Impl appear together here, and the
  // interface appears again as a key in getRequiredTypeConverters.
  @Override
  public ServiceFlightLuggageDao serviceFlightLuggageDao() {
    if (_serviceFlightLuggageDao != null) {
      return _serviceFlightLuggageDao;
    } else {
      synchronized(this) {
        if(_serviceFlightLuggageDao == null) {
          _serviceFlightLuggageDao = new ServiceFlightLuggageDao_Impl(this);
        }
        return _serviceFlightLuggageDao;
      }
    }
  }

  // A separate DAO from both serviceFlightLuggageDao and participantDao, with its own field and
  // its own lock-free fast path.
  @Override
  public ServiceFlightLuggageParticipantDao serviceFlightLuggageParticipantDao() {
    if (_serviceFlightLuggageParticipantDao != null) {
      return _serviceFlightLuggageParticipantDao;
    } else {
      synchronized(this) {
        if(_serviceFlightLuggageParticipantDao == null) {
          _serviceFlightLuggageParticipantDao = new ServiceFlightLuggageParticipantDao_Impl(this);
        }
        return _serviceFlightLuggageParticipantDao;
      }
    }
  }

  // The monitor guards only the creation of ParticipantDao_Impl. It does not make later calls made
  // through that DAO atomic with one another.
  @Override
  public ParticipantDao participantDao() {
    if (_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new ParticipantDao_Impl(this);
        }
        return _participantDao;
      }
    }
  }

  // On the fast path no lock is taken, so once the DAO exists this getter costs one volatile read
  // and a comparison with null.
  @Override
  public ParticipantPhoneDao participantPhoneDao() {
    if (_participantPhoneDao != null) {
      return _participantPhoneDao;
    } else {
      synchronized(this) {
        if(_participantPhoneDao == null) {
          _participantPhoneDao = new ParticipantPhoneDao_Impl(this);
        }
        return _participantPhoneDao;
      }
    }
  }

  // accommodationDao and accommodationImageDao are separate getters; obtaining one does not create
  // the other.
  @Override
  public AccommodationDao accommodationDao() {
    if (_accommodationDao != null) {
      return _accommodationDao;
    } else {
      synchronized(this) {
        if(_accommodationDao == null) {
          _accommodationDao = new AccommodationDao_Impl(this);
        }
        return _accommodationDao;
      }
    }
  }

  // The field keeps ExcursionDao_Impl reachable for as long as this database object itself is
  // reachable; nothing here releases it earlier.
  @Override
  public ExcursionDao excursionDao() {
    if (_excursionDao != null) {
      return _excursionDao;
    } else {
      synchronized(this) {
        if(_excursionDao == null) {
          _excursionDao = new ExcursionDao_Impl(this);
        }
        return _excursionDao;
      }
    }
  }

  // When it is called for the first time from two threads, one of them may wait on the monitor,
  // but both receive the same AccommodationExcursionDao.
  @Override
  public AccommodationExcursionDao accommodationExcursionDao() {
    if (_accommodationExcursionDao != null) {
      return _accommodationExcursionDao;
    } else {
      synchronized(this) {
        if(_accommodationExcursionDao == null) {
          _accommodationExcursionDao = new AccommodationExcursionDao_Impl(this);
        }
        return _accommodationExcursionDao;
      }
    }
  }

  // The field is compared only with null and has no other sentinel value, so the DAO is always
  // either absent or fully assigned.
  @Override
  public BookingSkiMaterialDao bookingSkiMaterialDao() {
    if (_bookingSkiMaterialDao != null) {
      return _bookingSkiMaterialDao;
    } else {
      synchronized(this) {
        if(_bookingSkiMaterialDao == null) {
          _bookingSkiMaterialDao = new BookingSkiMaterialDao_Impl(this);
        }
        return _bookingSkiMaterialDao;
      }
    }
  }

  // The getter order does not match the field order or the order of the map entries in
  // getRequiredTypeConverters; each getter touches only its own field, so the order carries no
  // meaning.
  @Override
  public BookingAccommodationDao bookingAccommodationDao() {
    if (_bookingAccommodationDao != null) {
      return _bookingAccommodationDao;
    } else {
      synchronized(this) {
        if(_bookingAccommodationDao == null) {
          _bookingAccommodationDao = new BookingAccommodationDao_Impl(this);
        }
        return _bookingAccommodationDao;
      }
    }
  }

  // The getter takes no arguments, so one BookingDao serves every caller and every booking;
  // nothing here ties it to a booking number.
  @Override
  public BookingDao bookingDao() {
    if (_bookingDao != null) {
      return _bookingDao;
    } else {
      synchronized(this) {
        if(_bookingDao == null) {
          _bookingDao = new BookingDao_Impl(this);
        }
        return _bookingDao;
      }
    }
  }

  // Last of the forty getters. Each has a matching volatile field and a key in
  // getRequiredTypeConverters, and a new DAO needs all three added together.
  @Override
  public BookingGuideContactDao bookingGuideContactDao() {
    if (_bookingGuideContactDao != null) {
      return _bookingGuideContactDao;
    } else {
      synchronized(this) {
        if(_bookingGuideContactDao == null) {
          _bookingGuideContactDao = new BookingGuideContactDao_Impl(this);
        }
        return _bookingGuideContactDao;
      }
    }
  }
}
