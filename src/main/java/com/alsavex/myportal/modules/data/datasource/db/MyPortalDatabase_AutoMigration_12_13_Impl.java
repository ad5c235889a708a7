/*
 * Moves the schema from 12 to 13 by adding a nullable remarks TEXT column to BookingTimelineItem.
 * Existing rows get NULL in that column and no data is copied.
 */
package com.alsavex.myportal.modules.data.datasource.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

class MyPortalDatabase_AutoMigration_12_13_Impl extends Migration {
  public MyPortalDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase newVersion) {
    // A framework SQLiteDatabase gets the statement through SQLiteInstrumentation, and any other
    // implementation runs it directly.
    final boolean isOldVersionSQLiteDatabase = (Object) newVersion instanceof SQLiteDatabase;
    if (!isOldVersionSQLiteDatabase) {
      newVersion.execSQL("ALTER TABLE `BookingTimelineItem` ADD COLUMN `remarks` TEXT DEFAULT NULL");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) newVersion, "ALTER TABLE `BookingTimelineItem` ADD COLUMN `remarks` TEXT DEFAULT NULL");
    }
  }
}
