/*
 * Moves the database from schema 11 to 12 by rebuilding the Booking table. It creates _new_Booking
 * with the target columns, copies the rows across, drops the old table and renames the new one
 * into its place. It then hands the database to the post-migrate hook of the MigrationFrom11To12
 * spec. Each statement runs through SQLiteInstrumentation.execSQL when the object is a framework
 * SQLiteDatabase, and through execSQL directly otherwise; both branches run the same SQL.
 */
package com.alsavex.myportal.modules.data.datasource.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.alsavex.myportal.modules.data.datasource.db.migrations.MigrationFrom11To12;

class MyPortalDatabase_AutoMigration_11_12_Impl extends Migration {
  private final AutoMigrationSpec callback = new MigrationFrom11To12.AutoMigration();

  public MyPortalDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase newVersion) {
    // Decides once which of the two execSQL paths each of the four statements below takes.
    final boolean isOldVersionSQLiteDatabase = (Object) newVersion instanceof SQLiteDatabase;
    if (!isOldVersionSQLiteDatabase) {
      // The new table has a primary key on bookingNumber, and NOT NULL on bookingNumber,
      // isSelfServiceEnabled, isBookingRelationDeletable, isCancellationEnabled and
      // permissionsType.
      newVersion.execSQL("CREATE TABLE IF NOT EXISTS `_new_Booking` (`bookingNumber` INTEGER NOT NULL, `bookingDate` INTEGER, `publicationCode` TEXT, `departureDate` INTEGER, `returnDate` INTEGER, `holidayStatus` TEXT, `bookingStatus` TEXT, `bookingName` TEXT, `bookingImageUrl` TEXT, `isSelfServiceEnabled` INTEGER NOT NULL, `reviewLink` TEXT, `isBookingRelationDeletable` INTEGER NOT NULL, `isCancellationEnabled` INTEGER NOT NULL, `permissionsType` TEXT NOT NULL, PRIMARY KEY(`bookingNumber`))");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) newVersion, "CREATE TABLE IF NOT EXISTS `_new_Booking` (`bookingNumber` INTEGER NOT NULL, `bookingDate` INTEGER, `publicationCode` TEXT, `departureDate` INTEGER, `returnDate` INTEGER, `holidayStatus` TEXT, `bookingStatus` TEXT, `bookingName` TEXT, `bookingImageUrl` TEXT, `isSelfServiceEnabled` INTEGER NOT NULL, `reviewLink` TEXT, `isBookingRelationDeletable` INTEGER NOT NULL, `isCancellationEnabled` INTEGER NOT NULL, `permissionsType` TEXT NOT NULL, PRIMARY KEY(`bookingNumber`))");
    }
    if (!isOldVersionSQLiteDatabase) {
      // Only the listed columns are copied, matched by position, so any other column of the old
      // Booking table is lost at the drop. A NULL in a NOT NULL column makes the insert fail.
      newVersion.execSQL("INSERT INTO `_new_Booking` (`bookingNumber`,`bookingDate`,`publicationCode`,`departureDate`,`returnDate`,`holidayStatus`,`bookingStatus`,`bookingName`,`bookingImageUrl`,`isSelfServiceEnabled`,`reviewLink`,`isBookingRelationDeletable`,`isCancellationEnabled`,`permissionsType`) SELECT `bookingNumber`,`bookingDate`,`publicationCode`,`departureDate`,`returnDate`,`holidayStatus`,`bookingStatus`,`bookingName`,`bookingImageUrl`,`isSelfServiceEnabled`,`reviewLink`,`isBookingRelationDeletable`,`isCancellationEnabled`,`permissionsType` FROM `Booking`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) newVersion, "INSERT INTO `_new_Booking` (`bookingNumber`,`bookingDate`,`publicationCode`,`departureDate`,`returnDate`,`holidayStatus`,`bookingStatus`,`bookingName`,`bookingImageUrl`,`isSelfServiceEnabled`,`reviewLink`,`isBookingRelationDeletable`,`isCancellationEnabled`,`permissionsType`) SELECT `bookingNumber`,`bookingDate`,`publicationCode`,`departureDate`,`returnDate`,`holidayStatus`,`bookingStatus`,`bookingName`,`bookingImageUrl`,`isSelfServiceEnabled`,`reviewLink`,`isBookingRelationDeletable`,`isCancellationEnabled`,`permissionsType` FROM `Booking`");
    }
    if (!isOldVersionSQLiteDatabase) {
      // Must follow the copy, since the rows exist only in Booking until then.
      newVersion.execSQL("DROP TABLE `Booking`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) newVersion, "DROP TABLE `Booking`");
    }
    if (!isOldVersionSQLiteDatabase) {
      // The rename can only succeed after the drop, because the name Booking is taken until then.
      newVersion.execSQL("ALTER TABLE `_new_Booking` RENAME TO `Booking`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) newVersion, "ALTER TABLE `_new_Booking` RENAME TO `Booking`");
    }
    // Runs after the swap, so the hook sees the final Booking table.
    callback.onPostMigrate(newVersion);
  }
}
