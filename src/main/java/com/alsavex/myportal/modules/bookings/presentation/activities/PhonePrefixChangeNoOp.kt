/*
 * Provides one shared string callback whose expression body returns Unit without touching its
 * argument.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Accepts a phone string and discards it, so nothing is stored.
 */
internal object PhonePrefixChangeNoOp : (String) -> Unit {
    override operator fun invoke(it: String) = Unit
}
