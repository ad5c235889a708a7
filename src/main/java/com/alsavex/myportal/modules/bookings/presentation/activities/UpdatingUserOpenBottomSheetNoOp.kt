/*
 * A single shared () -> Unit instance, so every caller receives the same object.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * A callback with no effect, for a slot that needs one.
 */
internal object UpdatingUserOpenBottomSheetNoOp : () -> Unit {
    override operator fun invoke() = Unit
}
