/*
 * One stateless object serves every caller, and its invoke is an expression body returning Unit.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Ignores the country text it receives, so typing here changes no state.
 */
internal object CountryInputChangeNoOp : (String) -> Unit {
    override operator fun invoke(it: String) = Unit
}
