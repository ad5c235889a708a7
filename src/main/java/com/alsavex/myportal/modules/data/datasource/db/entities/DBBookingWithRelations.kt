package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each relation by matching this booking's uuid against the child's bookingId. Several
 * lists share DBService as entity, so each one reads the same service rows into a different
 * wrapper type. A single-valued relation such as totalPrice or guideContact holds one matching
 * row, or null when none matches.
 */
data class DBBookingWithRelations(
    @Embedded val booking: DBBooking,
    @Relation(
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val accommodations: List<DBBookingAccommodation>? = null,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val preferences: List<DBBookingPreference>? = null,

    @Relation(
        entity = DBParticipant::class,
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val participants: List<DBParticipantWithPhones>? = null,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val totalPrice: DBBookingPriceOverview? = null,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val priceDetails: List<DBBookingPriceDetail>? = null,

    @Relation(
        entity = DBService::class,
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val services: List<DBServiceWithParticipants>? = null,

    @Relation(
        entity = DBService::class,
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val flights: List<DBServiceFlightWithParticipants>? = null,

    @Relation(
        entity = DBService::class,
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val buses: List<DBServiceBusWithParticipants>? = null,

    @Relation(
        entity = DBService::class,
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val busTransfers: List<DBServiceBusTransferWithParticipants>? = null,

    @Relation(
        entity = DBService::class,
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val transfers: List<DBServiceTransferWithParticipants>? = null,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val skiMaterials: List<DBBookingSkiMaterial>? = null,

    @Relation(
        entity = DBBookingGuideContact::class,
        parentColumn = "uuid",
        entityColumn = "bookingId"
    )
    val guideContact: DBBookingGuideContact? = null
)
