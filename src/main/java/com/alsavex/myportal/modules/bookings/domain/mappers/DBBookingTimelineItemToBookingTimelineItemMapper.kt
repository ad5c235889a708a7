/*
 * Converts a stored booking timeline row into the domain BookingTimelineItem. The text state
 * column is matched against the known state identifiers, and the action name, its label and its
 * link are combined into one action object or null; other columns are copied directly. Unmatched
 * states become UNKNOWN, and unsupported or incomplete link actions are logged and left out.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineAction
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineActionOpen
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineActionOpenLink
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem
import com.welriria.core.classes.Mapper
import com.welriria.core.log.SundioLog

class DBBookingTimelineItemToBookingTimelineItemMapper : Mapper<DBBookingTimelineItem, BookingTimelineItem>() {

    override fun map(value: DBBookingTimelineItem): BookingTimelineItem {
        val bookingTimelineItem = BookingTimelineItem(
                id = value.id,
                state = getState(value.state),
                date = value.date,
                title = value.title,
                subtitle = value.subtitle,
                icon = value.icon,
                action = getAction(
                        value.action,
                        value.actionText,
                        value.actionLink
                ),
                remarks = value.remarks
        )

        return bookingTimelineItem
    }

    /**
     * Compares ignoring letter case and checks the states in order, so the first identifier that
     * matches wins; any other text falls through to UNKNOWN.
     */
    private fun getState(state: String?): BookingTimelineItem.State {
        return when {
            state.equals(BookingsDataProvider.BookingTimelineItemState.ACTIVE.identifier, true) -> {
                BookingTimelineItem.State.ACTIVE
            }
            state.equals(BookingsDataProvider.BookingTimelineItemState.INACTIVE.identifier, true) -> {
                BookingTimelineItem.State.INACTIVE
            }
            state.equals(BookingsDataProvider.BookingTimelineItemState.ACTION_REQUIRED.identifier, true) -> {
                BookingTimelineItem.State.ACTION_REQUIRED
            }
            else -> {
                BookingTimelineItem.State.UNKNOWN
            }
        }
    }

    /**
     * Returns an action only when both the action name and the label text are non-blank; the link
     * matters only for OPEN_LINK.
     */
    private fun getAction(action: String?, actionText: String?, actionLink: String?): BookingTimelineAction? {
        // A blank label drops the action even for a known action name, and nothing is logged in
        // that case.
        if (action.isNullOrBlank() || actionText.isNullOrBlank()) return null

        // Action names are compared ignoring case against each known identifier; the four open
        // actions need only the label.
        if (action.equals(BookingsDataProvider.BookingTimelineAction.OPEN_ANCILLARIES.identifier, true)) {
            return BookingTimelineActionOpen(BookingTimelineAction.Action.OPEN_ANCILLARIES, actionText)
        } else if (action.equals(BookingsDataProvider.BookingTimelineAction.OPEN_DOCUMENTS.identifier, true)) {
            return BookingTimelineActionOpen(BookingTimelineAction.Action.OPEN_DOCUMENTS, actionText)
        } else if (action.equals(BookingsDataProvider.BookingTimelineAction.OPEN_PAYMENT.identifier, true)) {
            return BookingTimelineActionOpen(BookingTimelineAction.Action.OPEN_PAYMENT, actionText)
        } else if (action.equals(BookingsDataProvider.BookingTimelineAction.OPEN_TRAVEL_INFO.identifier, true)) {
            return BookingTimelineActionOpen(BookingTimelineAction.Action.OPEN_TRAVEL_INFO, actionText)
        } else if (action.equals(BookingsDataProvider.BookingTimelineAction.OPEN_LINK.identifier, true)) {
            // For example, an OPEN_LINK action with label text but a blank link is logged and
            // yields null instead of an action without a target.
            if (!actionLink.isNullOrBlank()) {
                return BookingTimelineActionOpenLink(BookingTimelineAction.Action.OPEN_LINK, actionText, actionLink)
            } else {
                SundioLog.e(
                        "MyPortal",
                        "DBBookingTimelineItemToBookingTimelineItemMapper: Received action: $action but actionLink is null or blank."
                )
            }
        } else {
            // Unknown action names are logged with the received value and the item keeps a null
            // action.
            SundioLog.e(
                    "MyPortal",
                    "DBBookingTimelineItemToBookingTimelineItemMapper: action not supported. Received action: $action"
            )
        }

        return null
    }
}
