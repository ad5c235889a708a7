/*
 * Room entity for one entry on a booking's timeline, with its state, date, title, icon and an
 * optional action with its text and link.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

/**
 * Item ids are unique only per booking, publication code and position.
 */
@Entity(
    tableName = Table.BOOKING_TIMELINE_ITEM,
    primaryKeys = ["bookingNumber", "publicationCode", "id", "position"]
)
/**
 * Position defaults to 0 and is part of the key, so items with the same booking, publication code
 * and id but no explicit position share a key. The nullable text fields have no defaults and must
 * be passed.
 */
data class DBBookingTimelineItem(
        val bookingNumber: Long,
        val publicationCode: String,

        val id: String,

        val position: Int = 0,
        val state: String,
        val date: Date? = null,
        val title: String,
        val subtitle: String?,
        val icon: String,
        val actionText: String?,
        val action: String?,
        val actionLink: String?,
        val remarks: String?
)
