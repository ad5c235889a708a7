/*
 * Manual Room migration from schema version 4 to 5 whose only step drops the DestinationInfo
 * table.
 */
package com.alsavex.myportal.modules.data.datasource.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom4To5: Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE `DestinationInfo`")
    }
}
