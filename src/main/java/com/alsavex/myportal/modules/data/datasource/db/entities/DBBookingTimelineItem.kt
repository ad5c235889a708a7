package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import java.util.Date

/**
 * Item ids are unique only per booking and publication code; rows are deleted with their booking.
 */
@Entity(tableName = "booking_timeline",
        primaryKeys = arrayOf("bookingNumber", "publicationCode", "id"),
        foreignKeys = arrayOf(ForeignKey(entity = DBBooking::class, parentColumns = arrayOf("bookingNumber"), childColumns = arrayOf("bookingNumber"), onDelete = ForeignKey.CASCADE)))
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
