/*
 * Common shape of a timeline action, a kind plus label text, implemented by plain and link
 * variants.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

interface BookingTimelineAction {

    enum class Action {
        OPEN_DOCUMENTS,
        OPEN_PAYMENT,
        OPEN_ANCILLARIES,
        OPEN_TRAVEL_INFO,
        OPEN_LINK,
        UNKNOWN
    }

    val action: Action
    val actionText: String
}
