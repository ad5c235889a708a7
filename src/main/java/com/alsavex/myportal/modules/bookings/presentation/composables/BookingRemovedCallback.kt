/*
 * A zero-argument callable that forwards every invocation to contentParams.onBookingRemoved.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

private class BookingRemovedCallback(
    private val contentParams: BookingOverviewScreenParams,
) : () -> Unit by { contentParams.onBookingRemoved() }
