/*
 * One entry on a booking timeline: state, optional date and subtitle, icon, optional action and
 * remarks.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

data class BookingTimelineItem(
    val id: String,
    val state: State,
    val date: Date? = null,
    val title: String,
    val subtitle: String? = null,
    val icon: String,
    val action: BookingTimelineAction? = null,
    val remarks: String?,
) {
    /**
     * True only for ACTIVE and ACTION_REQUIRED; INACTIVE and UNKNOWN items count as disabled.
     */
    val isEnabled get() = state == State.ACTIVE || state == State.ACTION_REQUIRED

    enum class State {
        ACTIVE,
        INACTIVE,
        ACTION_REQUIRED,
        UNKNOWN,
    }
}
