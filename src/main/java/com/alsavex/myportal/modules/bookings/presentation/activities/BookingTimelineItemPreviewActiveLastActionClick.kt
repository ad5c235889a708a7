/*
 * Declares one private shared object whose invoke accepts a timeline action and returns
 * immediately without using it.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineAction

/**
 * No-op action handler for the preview, so taps do nothing.
 */
private object BookingTimelineItemPreviewActiveLastActionClick : (BookingTimelineAction) -> Unit {
    override fun invoke(it: BookingTimelineAction) {
    }
}
