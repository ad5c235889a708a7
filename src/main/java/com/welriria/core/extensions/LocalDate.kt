/*
 * Converts a LocalDate to a java.util.Date through DateUtils.
 */
package com.welriria.core.extensions

import com.welriria.core.utils.DateUtils
import java.time.LocalDate
import java.util.Date

fun LocalDate.toDate(): Date {
    // monthValue is 1-based, so March (3) is passed as 2.
    return DateUtils.getDate(this.dayOfMonth, this.monthValue - 1, this.year)
}
