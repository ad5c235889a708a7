/*
 * Turns the preview's first timeline item and an action callback into a no-argument click handler.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineAction
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem

/**
 * Preview click handler that forwards the first item action and silently ignores an item without
 * one.
 */
private class BookingTimelinePreviewFirstItemClick(
    private val firstItem: BookingTimelineItem,
    private val onActionClick: (BookingTimelineAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (firstItem.action != null) {
            // Passing action without !! relies on the smart cast from the null check above, which
            // Kotlin allows only for a stable val.
            onActionClick(firstItem.action)
        }
    }
}
