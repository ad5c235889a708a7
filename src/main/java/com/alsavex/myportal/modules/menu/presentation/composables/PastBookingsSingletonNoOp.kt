/*
 * Implements () -> Unit as a singleton whose invoke has no side effects.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

/**
 * No-op callback passed to PastBookings, so that content does nothing when triggered.
 */
internal object PastBookingsSingletonNoOp : () -> Unit {
    override fun invoke() {
    }
}
