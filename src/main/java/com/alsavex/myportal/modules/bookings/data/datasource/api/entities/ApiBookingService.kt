/*
 * Holds one booked service as the API sends it, with one flat shape covering general service data
 * plus fields that only flights (airports, times, luggage) or transfers (pickup place, time,
 * coordinates and status) fill in. Gson reads each JSON key named in @SerializedName straight into
 * the matching property, and nested lists and objects map into ApiBookingServiceFlightLuggage and
 * ApiGeolocation. Nearly every field is nullable, so absent keys stay null rather than failing.
 * The four flags default to false instead. Note that the JSON keys pickupLocation, pickupTime,
 * pickupCoordinates and status land in properties with a transfer prefix, so code reading the
 * object must use those names.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * lets Gson create the object with these defaults before setting the keys it finds. The properties
 * are var, and the data class equals and hashCode compare all of them, so changing a field after
 * storing an instance in a set or map changes its hash.
 */
data class ApiBookingService(
    @Expose @SerializedName("code") var code: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("typeDescription") var typeDescription: String? = null,
    @Expose @SerializedName("serviceType") var serviceType: String? = null,
    @Expose @SerializedName("serviceLevel") var serviceLevel: String? = null,
    @Expose @SerializedName("startDate") var startDate: Date? = null,
    @Expose @SerializedName("endDate") var endDate: Date? = null,
    @Expose @SerializedName("participantIds") var participantIds: List<Long>? = null,
    @Expose @SerializedName("productId") var productId: Long? = null,
    @Expose @SerializedName("direction") var direction: String? = null,
    @Expose @SerializedName("flightNumber") var flightNumber: String? = null,
    @Expose @SerializedName("departureAirportCode") var departureAirportCode: String? = null,
    @Expose @SerializedName("departureAirportName") var departureAirportName: String? = null,
    @Expose @SerializedName("departureLocalTime") var departureLocalTime: String? = null,
    @Expose @SerializedName("arrivalAirportCode") var arrivalAirportCode: String? = null,
    @Expose @SerializedName("arrivalAirportName") var arrivalAirportName: String? = null,
    @Expose @SerializedName("arrivalLocalTime") var arrivalLocalTime: String? = null,
    @Expose @SerializedName("isExternal") var isExternal: Boolean = false,
    @Expose @SerializedName("isInformationAvailable") var isInformationAvailable: Boolean = false,
    @Expose @SerializedName("departureCity") var departureCity: String? = null,
    @Expose @SerializedName("departureLocation") var departureLocation: String? = null,
    @Expose @SerializedName("arrivalCity") var arrivalCity: String? = null,
    @Expose @SerializedName("arrivalLocation") var arrivalLocation: String? = null,
    @Expose @SerializedName("luggage") var luggage: List<ApiBookingServiceFlightLuggage>? = null,
    @Expose @SerializedName("handLuggageWeight") var handLuggageWeight: Int? = null,
    @Expose @SerializedName("checkInLuggageWeight") var checkInLuggageWeight: Int? = null,
    @Expose @SerializedName("hasToShowHandLuggageWeight") var hasToShowHandLuggageWeight: Boolean = false,
    @Expose @SerializedName("hasToShowCheckInLuggageWeight") var hasToShowCheckInLuggageWeight: Boolean = false,
    @Expose @SerializedName("supplierReservationNumber") var supplierReservationNumber: String? = null,
    @Expose @SerializedName("transferDirection") var transferDirection: String? = null,
    @Expose @SerializedName("transferType") var transferType: String? = null,
    @Expose @SerializedName("pickupLocation") var transferPickupLocation: String? = null,
    @Expose @SerializedName("pickupTime") var transferPickupTime: Date? = null,
    @Expose @SerializedName("pickupCoordinates") var transferPickupCoordinates: ApiGeolocation? = null,
    @Expose @SerializedName("status") var transferStatus: String? = null,
    @Expose @SerializedName("remarks") var remarks: String? = null
)
