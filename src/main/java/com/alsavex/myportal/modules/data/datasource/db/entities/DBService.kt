package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "services",
    foreignKeys = [
        ForeignKey(
            entity = DBBooking::class,
            parentColumns = arrayOf("bookingNumber"),
            childColumns = arrayOf("bookingNumber"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["bookingNumber"]),
        Index(value = ["bookingNumber", "serviceId", "serviceType"], unique = true)
    ]
)
data class DBService(
    @PrimaryKey(autoGenerate = true)
    val serviceId: Long = 0,
    val bookingNumber: Long,
    val serviceType: String,
    val code: String? = null,
    val name: String? = null,
    val typeDescription: String? = null,
    val serviceLevel: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val productId: Long? = null,
    val position: Int? = null
)
