/*
 * Timeline action that adds a link string to the kind and label.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class BookingTimelineActionOpenLink(
    override val action: BookingTimelineAction.Action,
    override val actionText: String,
    val actionLink: String,
) : BookingTimelineAction
