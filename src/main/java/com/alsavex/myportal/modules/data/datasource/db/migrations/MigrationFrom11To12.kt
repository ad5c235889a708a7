/*
 * Marks the simpleDescription column of the paidExtras table for deletion through Room's
 * DeleteColumn annotation, beside an empty nested AutoMigrationSpec.
 */
package com.alsavex.myportal.modules.data.datasource.db.migrations

import androidx.room.DeleteColumn
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(
    tableName = "paidExtras",
    columnName = "simpleDescription"
)
abstract class MigrationFrom11To12 : RoomDatabase() {
    class AutoMigration : AutoMigrationSpec
}
