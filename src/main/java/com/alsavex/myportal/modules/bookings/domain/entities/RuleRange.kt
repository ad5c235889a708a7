/*
 * Date bounds where either end may be null, leaving that side unset.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

data class RuleRange(
    val min: Date? = null,
    val max: Date? = null,
)
