package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

/**
 * Rows are keyed by bookingNumber plus participantId, so the same participantId may recur across
 * bookings. No foreign key ties a participant to its booking row.
 */
/**
 * Only the two key columns are required; every other field defaults to null so partial records can
 * be stored.
 */
@Entity(
    tableName = Table.BOOKING_PARTICIPANT,
    primaryKeys = ["bookingNumber", "participantId"]
)
data class DBParticipant(
    val bookingNumber: Long,

    val participantId: Long,

    val participantType: String? = null,

    val title: String? = null,

    val firstName: String? = null,

    val lastName: String? = null,

    val ageCategory: String? = null,

    val position: Int? = null,

    val birthDate: Date? = null,

    val email: String? = null,

    val bookingPriceAmount: Double? = null,

    val bookingPriceSymbol: String? = null,

    val bookingPriceCode: String? = null,

    val city: String? = null,

    val countryCode: String? = null,

    val street: String? = null,

    val houseNumber: String? = null,

    val postalCode: String? = null,

    val customerId: Long? = null
)
