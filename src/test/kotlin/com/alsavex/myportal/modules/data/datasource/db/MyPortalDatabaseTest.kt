/*
 * Exercises MyPortalDatabase.getInstance in three cases: a fresh file, a file reshaped to the
 * version-11 schema that must migrate to 14, and a file claiming version 8 that has no migration
 * path. Every test starts and ends with resetDatabase, which closes and clears the static INSTANCE
 * by reflection and deletes the file, so getInstance builds a new database instead of returning
 * one cached by an earlier test. The migration cases first let getInstance create a version-14
 * file holding a row. They then clear the singleton but keep the file, and edit it with plain
 * SQLiteDatabase before reopening.
 */
package com.alsavex.myportal.modules.data.datasource.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBooking
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingGuideContact
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * MyPortalDatabase opened through getInstance: from scratch, from a version-11 file that Room
 * brings to version 14 through the generated auto-migrations, and from a file no migration reaches.
 */
@RunWith(RobolectricTestRunner::class)
class MyPortalDatabaseTest
{
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = resetDatabase()

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun opensFromScratchAtVersion14() = runBlocking {
        val database = MyPortalDatabase.getInstance(context)
        // Taking writableDatabase forces Room to create or migrate the file now, so the version
        // read on the next line is the final one.
        val db = database.openHelper.writableDatabase
        assertEquals(14, db.version)

        // Writing a booking and reading it back shows the freshly created schema actually stores
        // rows.
        database.bookingDao().insertOrUpdate(DBBooking(bookingNumber = 1L, permissionsType = "OWNER"))
        assertEquals("OWNER", database.bookingDao().getBooking(1L)?.permissionsType)
    }

    @Test
    fun migratesFromVersion11KeepingBookings() = runBlocking {
        // a version-14 file, turned back into the version-11 shape the auto-migrations start from
        MyPortalDatabase.getInstance(context).bookingDao()
            .insertOrUpdate(DBBooking(bookingNumber = 7L, bookingName = "Alps", permissionsType = "OWNER"))
        // Closes Room's connection but keeps the file, so the raw edits below run on a file nobody
        // else holds open and the next getInstance reads it again.
        resetDatabase(deleteFile = false)
        SQLiteDatabase.openDatabase(context.getDatabasePath("myportal.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.execSQL("DROP TABLE `BookingGuideContact`")
            db.execSQL("CREATE TABLE `TravelGuide` (`bookingNumber` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`bookingNumber`))")
            db.execSQL("ALTER TABLE `BookingTimelineItem` DROP COLUMN `remarks`")
            // Overwrites the stored identity hash so the file no longer carries the version-14
            // schema's hash.
            db.execSQL("UPDATE room_master_table SET identity_hash = 'version-11'")
            // Setting user_version to 11 is what makes Room run the migrations from 11 upwards
            // when the file is next opened.
            db.version = 11
        }

        val database = MyPortalDatabase.getInstance(context)
        val db = database.openHelper.writableDatabase
        assertEquals(14, db.version)
        // TravelGuide exists only in the version-11 shape; an empty result (moveToFirst false)
        // proves the migration dropped it.
        db.query("SELECT name FROM sqlite_master WHERE name = 'TravelGuide'").use { assertFalse(it.moveToFirst()) }

        // the booking survived 11→12, remarks came with 12→13, the guide contact table with 13→14
        assertEquals("Alps", database.bookingDao().getBooking(7L)?.bookingName)
        // A row carrying remarks can only be stored and read back if the migration really added
        // that column.
        database.bookingTimelineDao().insertAll(listOf(DBBookingTimelineItem(
            bookingNumber = 7L, publicationCode = "NL", id = "pay", state = "DONE", title = "Paid",
            subtitle = null, icon = "euro", actionText = null, action = null, actionLink = null, remarks = "on time")))
        assertEquals("on time", database.bookingTimelineDao().getBookingTimeline("NL", 7L).single().remarks)
        // Writing and reading a guide contact proves the BookingGuideContact table was recreated
        // by the migration.
        database.bookingGuideContactDao().updateBookingGuideContact(7L, DBBookingGuideContact(7L, phone = "+31 20"))
        assertEquals("+31 20", database.bookingGuideContactDao().getBookingGuideContact(7L)?.phone)
    }

    @Test
    fun fileWithoutMigrationPathIsRebuiltEmpty() = runBlocking {
        MyPortalDatabase.getInstance(context).bookingDao().insertOrUpdate(DBBooking(bookingNumber = 3L, permissionsType = "OWNER"))
        resetDatabase(deleteFile = false)
        // Only user_version changes to 8; tables and data stay as version 14, so anything missing
        // afterwards was removed by the fallback.
        SQLiteDatabase.openDatabase(context.getDatabasePath("myportal.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 8 }

        // no migration leads from 8 to 14, so the fallback drops and recreates every table
        val database = MyPortalDatabase.getInstance(context)
        assertEquals(14, database.openHelper.writableDatabase.version)
        // Booking 3 written before the reopen is gone, so the tables were dropped and recreated
        // rather than kept.
        assertTrue(database.bookingDao().getAllBookings().isEmpty())
    }

    @Test
    fun invalidateCacheIsRequiredOnlyOnce()
    {
        // commit writes synchronously, so both instances below start from an empty preferences
        // file.
        context.getSharedPreferences("databaseForceUpdatePrefs", Context.MODE_PRIVATE).edit().clear().commit()
        // Two separate instances: the second answers false, so the flag is kept in
        // SharedPreferences and not in the object.
        assertTrue(DatabaseInvalidateCachePreferences(context).isInvalidateCacheRequired())
        assertFalse(DatabaseInvalidateCachePreferences(context).isInvalidateCacheRequired())
    }

    private fun resetDatabase(deleteFile: Boolean = true)
    {
        // INSTANCE is a static field, hence get(null) and set(null, null); it is closed before
        // being cleared so no open connection is left behind.
        val field = MyPortalDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as MyPortalDatabase?)?.close()
        field.set(null, null)
        // The migration tests pass deleteFile = false to keep the file for raw editing.
        if (deleteFile) context.deleteDatabase("myportal.db")
    }
}
