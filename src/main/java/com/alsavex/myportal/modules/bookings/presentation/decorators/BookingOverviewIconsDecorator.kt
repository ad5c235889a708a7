/*
 * Composable hooks that emit the leading icons for booking-overview buttons. Each implementation
 * draws its own icon, and the travel-info icon receives the possibly null transport so it can
 * vary.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import androidx.compose.runtime.Composable
import com.alsavex.myportal.modules.bookings.domain.entities.Booking

interface BookingOverviewIconsDecorator {
    @Composable
    fun getDestinationButtonLeadingIcon()
    @Composable
    fun getAccommodationButtonLeadingIcon()
    @Composable
    fun getTravelInfoButtonLeadingIcon(transport: Booking.Transport?)
    @Composable
    fun getBookingInfoButtonLeadingIcon()
    @Composable
    fun getDocumentsButtonLeadingIcon()
    @Composable
    fun getDoctorLeadingIcon()
}
