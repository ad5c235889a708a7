/*
 * Immutable snapshot of a booking draft. Its id, booking number and publication code are required.
 * Payment, price, participant and ancillary fields are nullable and default to null.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

import java.time.Duration
import java.time.LocalDateTime
import java.util.Date

data class DataBookingDraft(
    val bookingDraftId: String,
    val bookingNumber: Long,
    val publicationCode: String,
    val dueDatePayment: Date? = null,
    val hasMandatoryPayment: Boolean? = null,
    val averagePrice: DataPrice? = null,
    val totalPrice: DataPrice? = null,
    val paidAmount: DataPrice? = null,
    val downPaymentAmount: DataPrice? = null,
    val participants: List<DataParticipant>? = null,
    val ancillaryRules: List<DataAncillaryRule>? = null,
    val selectedAncillaryOptions: List<DataSelectedAncillaryOption>? = null,
    val availableAncillaries: List<DataAncillary>? = null,
    val ttl: Duration,
    val requestTime: LocalDateTime
)
