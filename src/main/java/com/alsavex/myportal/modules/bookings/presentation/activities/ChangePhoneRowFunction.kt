/*
 * Turns a two-argument phone-change callback into a String handler for one row.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

internal class ChangePhoneRowFunction(

    val `$onChangePhone`: (Int, String) -> Unit,

    val `$index`: Int
) : (String) -> Unit {
    /**
     * Passes the stored index first, then the new text.
     */
    override operator fun invoke(it: String) =
        `$onChangePhone`(`$index`, it)
}
