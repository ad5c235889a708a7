/*
 * Wraps a bottom-sheet hiding function in its own no-argument class, with the same behaviour as
 * calling it directly.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Forwards the call to hide the bottom sheet and adds nothing of its own.
 */
internal class ListAllowedValuesCloseAction(

    val `$hideBottomSheet`: () -> Unit
) : () -> Unit {
    override operator fun invoke() =
        `$hideBottomSheet`()
}
