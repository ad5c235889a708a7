/*
 * A single shared instance that can be passed wherever a (Date) -> Unit handler is required.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import java.util.Date

/**
 * Takes a date and ignores it, so the birth date stays as it is.
 */
internal object UpdatingUserChangeDateOfBirthNoOp : (Date) -> Unit {
    override operator fun invoke(it: Date) = Unit
}
