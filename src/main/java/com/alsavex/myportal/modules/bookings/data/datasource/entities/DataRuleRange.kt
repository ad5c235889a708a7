/*
 * Optional lower and upper date bounds, each null when not set.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.entities

import java.util.Date

data class DataRuleRange(
    val min: Date? = null,
    val max: Date? = null
)
