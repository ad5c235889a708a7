/*
 * Carries one booking as JSON maps it, with its number, publication code, three dates, name and
 * statuses, an image URL, its locations and its permissions. The JSON key "status" fills
 * bookingStatus, and "bookingLocations" fills locations.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only permissions has no default, so Kotlin code that builds a booking must always pass it, while
 * any other field left out takes null, or an empty list for locations.
 */
data class ApiBooking(

    @Expose
    @SerializedName("bookingNumber")
    val bookingNumber: Long? = null,

    @Expose
    @SerializedName("publicationCode")
    val publicationCode: String? = null,

    @Expose
    @SerializedName("bookingDate")
    val bookingDate: Date? = null,

    @Expose
    @SerializedName("departureDate")
    val departureDate: Date? = null,

    @Expose
    @SerializedName("returnDate")
    val returnDate: Date? = null,

    @Expose
    @SerializedName("bookingName")
    val bookingName: String? = null,

    @Expose
    @SerializedName("holidayStatus")
    val holidayStatus: String? = null,

    @Expose
    @SerializedName("status")
    val bookingStatus: String? = null,

    @Expose
    @SerializedName("bookingImageUrl")
    val bookingImageUrl: String? = null,

    @Expose
    @SerializedName("bookingLocations")
    val locations: List<ApiBookingLocation> = emptyList(),

    @Expose
    @SerializedName("permissions")
    val permissions: ApiBookingPermissions

)
