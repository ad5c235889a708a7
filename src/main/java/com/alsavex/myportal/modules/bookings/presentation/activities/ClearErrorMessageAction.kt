/*
 * Turns a Compose MutableState holding an optional ErrorMessage into a no-argument action that
 * empties that state whenever it is called.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.MutableState

import com.welriria.core.presentation.ErrorMessage

internal class ClearErrorMessageAction(

    val `$errorMessage`: MutableState<ErrorMessage?>
) : () -> Unit {
    /**
     * Clearing the error state to null is what closes the shown alert.
     */
    override operator fun invoke() {
        `$errorMessage`.value = null
    }
}
