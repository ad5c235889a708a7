/*
 * Provides an internal shared callback whose invoke is an expression body that just returns Unit
 * and changes no state.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Does nothing when called; used where a callback is required but no action is wanted.
 */
internal object AlertErrorMessageDismissNoOp : () -> Unit {
    override operator fun invoke() = Unit
}
