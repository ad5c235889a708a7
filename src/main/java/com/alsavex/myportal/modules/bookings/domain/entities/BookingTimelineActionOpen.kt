/*
 * Timeline action with just a kind and label, no link.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class BookingTimelineActionOpen(
    override val action: BookingTimelineAction.Action,
    override val actionText: String,
) : BookingTimelineAction
