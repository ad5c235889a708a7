/*
 * Turns an action callback and a timeline item into a Modifier transform that appends a clickable
 * whose handler forwards the item's action, for use as one conditional step in a row's modifier
 * chain.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineAction
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem

/**
 * Makes the row clickable so a tap forwards the item action.
 */
private class BookingTimelineItemClickableModifier(
    private val onActionClick: (BookingTimelineAction) -> Unit,
    private val item: BookingTimelineItem,
) : (Modifier) -> Modifier {
    /**
     * Meant for use only on items that have an action, since the inner handler asserts the action
     * is not null.
     */
    override fun invoke(conditional: Modifier): Modifier {
        // Each call builds a fresh click handler from the item and callback fixed at construction.
        val modifier = conditional.clickable(onClick = BookingTimelineItemActionClick(onActionClick, item),)
        return modifier
    }
}
