/*
 * Singleton object of type (String) -> Unit whose invoke returns Unit for every argument.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Takes a string and ignores it; no state changes.
 */
internal object UpdatingUserChangeStreetNoOp : (String) -> Unit {
    override operator fun invoke(it: String) = Unit
}
