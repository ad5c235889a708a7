package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each relation by matching this booking's bookingNumber against the child's
 * bookingNumber. Each service list reads its own service table into its wrapper type. A
 * single-valued relation such as totalPrice or guideContact holds one matching row, or null when
 * none matches.
 */
data class DBBookingWithRelations(
    @Embedded val booking: DBBooking,
    @Relation(
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val accommodations: List<DBBookingAccommodation>? = null,

    @Relation(
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val preferences: List<DBBookingPreference>? = null,

    @Relation(
        entity = DBParticipant::class,
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val participants: List<DBParticipantWithPhones>? = null,

    @Relation(
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val totalPrice: DBBookingPriceOverview? = null,

    @Relation(
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val priceDetails: List<DBBookingPriceDetail>? = null,

    @Relation(
        entity = DBService::class,
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val services: List<DBServiceWithParticipants>? = null,

    @Relation(
        entity = DBServiceFlight::class,
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val flights: List<DBServiceFlightWithParticipants>? = null,

    @Relation(
        entity = DBServiceBus::class,
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val buses: List<DBServiceBusWithParticipants>? = null,

    @Relation(
        entity = DBServiceBusTransfer::class,
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val busTransfers: List<DBServiceBusTransferWithParticipants>? = null,

    @Relation(
        entity = DBServiceTransfer::class,
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val transfers: List<DBServiceTransferWithParticipants>? = null,

    @Relation(
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val skiMaterials: List<DBBookingSkiMaterial>? = null,

    @Relation(
        entity = DBBookingGuideContact::class,
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val guideContact: DBBookingGuideContact? = null
)
