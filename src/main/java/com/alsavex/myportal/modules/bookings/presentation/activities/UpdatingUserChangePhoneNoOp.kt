/*
 * Singleton (Int, String) -> Unit value that accepts any index, even a negative or out-of-range
 * one, and does nothing.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Ignores both the phone index and the text, so no phone changes.
 */
internal object UpdatingUserChangePhoneNoOp : (Int, String) -> Unit {
    override operator fun invoke(index: Int, text: String) = Unit
}
