/*
 * Room data access for booking timeline items, stored with an explicit position so reads return
 * them in the order they were given.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem

@Dao
interface BookingTimelineDao {
    @Transaction
    suspend fun insertAll(objects: List<DBBookingTimelineItem>) {
        // Each item gets its list index as position within one transaction; with REPLACE, a row
        // that clashes with an existing key overwrites it instead of failing.
        objects.forEachIndexed { index, item ->
            insert(item.copy(position = index))
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(timelineItem: DBBookingTimelineItem): Long

    /**
     * Filters on publication code and booking number, whereas deleteBookingTimeline filters by
     * booking number alone.
     */
    @Query(
        "SELECT * " +
                "FROM DBBookingTimelineItem " +
                "WHERE publicationCode = :publicationCode AND bookingNumber = :bookingNumber " +
                "ORDER BY DBBookingTimelineItem.position ASC"
    )
    suspend fun getBookingTimeline(publicationCode: String, bookingNumber: Long): List<DBBookingTimelineItem>

    @Query("DELETE FROM DBBookingTimelineItem WHERE bookingNumber = :bookingNumber")
    suspend fun deleteBookingTimeline(bookingNumber: Long)

    @Query("DELETE FROM DBBookingTimelineItem")
    suspend fun deleteAll()
}
