/*
 * A zero-argument callable with an empty body, so invoking it has no effect.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

private object RemoveBookingErrorAlertDismiss : () -> Unit by {}
