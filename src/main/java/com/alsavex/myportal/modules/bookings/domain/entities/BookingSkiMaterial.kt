/*
 * Data for one ski material item on a booking, with optional participant, barcode, rental dates
 * and position.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code, so instances can travel in Android bundles and intents.
 */
@Parcelize
data class BookingSkiMaterial(
    val skiMaterialId: String,
    val bookingNumber: Long,
    val participantId: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val ageCategory: ParticipantAgeCategory,
    val barcode: String? = null,
    val description: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val position: Int? = null,
    val isNew: Boolean = false,
) : Parcelable
