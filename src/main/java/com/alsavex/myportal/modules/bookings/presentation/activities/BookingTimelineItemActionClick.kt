/*
 * Binds one timeline item to an action callback, giving a no-argument click handler that hands
 * that item's action to the callback on each tap.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineAction
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem

/**
 * Click handler that forwards the item action.
 */
internal class BookingTimelineItemActionClick(
    private val onActionClick: (BookingTimelineAction) -> Unit,
    private val item: BookingTimelineItem,
) : () -> Unit {
    override fun invoke() {
        // Assumes the item has an action; a null action throws here.
        onActionClick(item.action!!)
    }
}
