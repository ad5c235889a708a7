/*
 * Room entity for one bus transfer service of a booking. Only bookingNumber and serviceType are
 * required, and every other column is nullable and defaults to null. The pickup coordinates are
 * stored in columns named latitude and longitude rather than under their property names, so raw
 * queries must use those column names.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

/**
 * Rows are keyed by serviceId alone; left at the default 0, Room generates it on insert.
 */
@Entity(
    tableName = Table.BOOKING_SERVICE_BUS_TRANSFER
)
/**
 * Room can store the Date fields only through a registered TypeConverter.
 */
data class DBServiceBusTransfer(
	@PrimaryKey(autoGenerate = true)
	val serviceId: Long = 0,
	val bookingNumber: Long,
	val serviceType: String,

	val code: String? = null,
	val serviceLevel: String? = null,
	val startDate: Date? = null,
	val endDate: Date? = null,

	val remarks: String? = null,
	val status: String? = null,

	val transferDirection: String? = null,
	val transferType: String? = null,
	val pickupLocation: String? = null,
	val pickupTime: Date? = null,
	@ColumnInfo(name = "latitude")
	val pickupLocationLatitude: Double? = null,
	@ColumnInfo(name = "longitude")
	val pickupLocationLongitude: Double? = null,

	val position: Int? = null,
)
