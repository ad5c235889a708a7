/*
 * Room entity for the booking table holding cached booking details, one row per bookingNumber,
 * with nullable text and dates and flags that default to false. Both merge methods return a new
 * instance built from another booking and leave the receiver unchanged. The first takes every
 * field from the given booking. The second takes all but four fields from it and keeps those four
 * from the receiver.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

@Entity(
    tableName = Table.BOOKING,
    primaryKeys = ["bookingNumber"]
)
/**
 * permissionsType is the only property besides bookingNumber with no default, so every
 * construction must supply it.
 */
data class DBBooking(

    var bookingNumber: Long,

    //Cached full data
    val bookingDate: Date? = null,
    val publicationCode: String? = null,
    val departureDate: Date? = null,
    val returnDate: Date? = null,
    val holidayStatus: String? = null,
    val bookingStatus: String? = null,
    val bookingName: String? = null,
    val bookingImageUrl: String? = null,
    val isSelfServiceEnabled: Boolean = false,
    val reviewLink: String? = null,
    val isBookingRelationDeletable: Boolean = false,
    val isCancellationEnabled: Boolean = false,
    val permissionsType: String,
) {

    /**
     * Passes all fourteen properties of entity to the generated copy, so the result's values all
     * come from entity and none from this instance.
     */
    fun copy(entity: DBBooking): DBBooking {
        // The named arguments make this call resolve to the generated data-class copy, not to this
        // one-argument overload.
        return copy(
            bookingNumber = entity.bookingNumber,
            bookingDate = entity.bookingDate,
            publicationCode = entity.publicationCode,
            departureDate = entity.departureDate,
            returnDate = entity.returnDate,
            holidayStatus = entity.holidayStatus,
            bookingStatus = entity.bookingStatus,
            bookingName = entity.bookingName,
            bookingImageUrl = entity.bookingImageUrl,
            isSelfServiceEnabled = entity.isSelfServiceEnabled,
            reviewLink = entity.reviewLink,
            isBookingRelationDeletable = entity.isBookingRelationDeletable,
            isCancellationEnabled = entity.isCancellationEnabled,
            permissionsType = entity.permissionsType
        )
    }

    // Keeps this booking's self-service, review, deletable and cancellation values
    fun copyPartial(entity: DBBooking): DBBooking {
        // Example: if this booking has isCancellationEnabled true and entity has false, the result
        // keeps true, while its bookingNumber, dates, statuses and permissionsType come from
        // entity.
        return copy(
            bookingNumber = entity.bookingNumber,
            bookingDate = entity.bookingDate,
            publicationCode = entity.publicationCode,
            departureDate = entity.departureDate,
            returnDate = entity.returnDate,
            holidayStatus = entity.holidayStatus,
            bookingStatus = entity.bookingStatus,
            bookingName = entity.bookingName,
            bookingImageUrl = entity.bookingImageUrl,
            permissionsType = entity.permissionsType,
        )
    }
}
