/*
 * Moves the schema from 13 to 14. It drops the TravelGuide table along with all its rows, creates
 * an empty BookingGuideContact table keyed by bookingNumber, then calls the post-migrate hook of
 * the MigrationFrom13To14 spec. As in the other steps, each statement goes through
 * SQLiteInstrumentation only when the database object is a framework SQLiteDatabase.
 */
package com.alsavex.myportal.modules.data.datasource.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.alsavex.myportal.modules.data.datasource.db.migrations.MigrationFrom13To14;

class MyPortalDatabase_AutoMigration_13_14_Impl extends Migration {
  private final AutoMigrationSpec callback = new MigrationFrom13To14.AutoMigration();

  public MyPortalDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase newVersion) {
    final boolean isOldVersionSQLiteDatabase = (Object) newVersion instanceof SQLiteDatabase;
    if (!isOldVersionSQLiteDatabase) {
      // There is no IF EXISTS here, so the TravelGuide table must exist at version 13 or this
      // statement throws.
      newVersion.execSQL("DROP TABLE `TravelGuide`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) newVersion, "DROP TABLE `TravelGuide`");
    }
    if (!isOldVersionSQLiteDatabase) {
      newVersion.execSQL("CREATE TABLE IF NOT EXISTS `BookingGuideContact` (`bookingNumber` INTEGER NOT NULL, `phone` TEXT, `whatsAppNumber` TEXT, `email` TEXT, PRIMARY KEY(`bookingNumber`))");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) newVersion, "CREATE TABLE IF NOT EXISTS `BookingGuideContact` (`bookingNumber` INTEGER NOT NULL, `phone` TEXT, `whatsAppNumber` TEXT, `email` TEXT, PRIMARY KEY(`bookingNumber`))");
    }
    // Called last, once both tables are in their final state.
    callback.onPostMigrate(newVersion);
  }
}
