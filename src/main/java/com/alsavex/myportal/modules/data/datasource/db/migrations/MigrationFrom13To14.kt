/*
 * Marks both the media and generalPurpose columns of the paidExtras table for deletion through
 * repeated DeleteColumn annotations, beside an empty nested AutoMigrationSpec.
 */
package com.alsavex.myportal.modules.data.datasource.db.migrations

import androidx.room.DeleteColumn
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(
    tableName = "paidExtras",
    columnName = "media"
)
@DeleteColumn(
    tableName = "paidExtras",
    columnName = "generalPurpose"
)
abstract class MigrationFrom13To14 : RoomDatabase() {
    class AutoMigration : AutoMigrationSpec
}
