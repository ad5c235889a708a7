/*
 * Supplies a stateless () -> Unit implementation, usable as a placeholder callback with no side
 * effects.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

/**
 * A single shared instance that ignores the call and keeps the same identity wherever it is
 * passed.
 */
internal object PastBookingsBannerCollapseNoOp : () -> Unit {
    override fun invoke() = Unit
}
