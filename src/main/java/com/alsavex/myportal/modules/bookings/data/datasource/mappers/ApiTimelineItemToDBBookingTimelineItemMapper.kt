/*
 * Converts an API timeline entry into a database row for one booking, adding the booking number
 * and publication code. It copies the entry's id, state, date, texts, icon, action fields and
 * remarks. Position is always set to 0, so this mapper does not record where the item sits in the
 * timeline.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.ApiTimelineItem
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem
import com.welriria.core.classes.Mapper

internal class ApiTimelineItemToDBBookingTimelineItemMapper(
    private val publicationCode: String,
    private val bookingNumber: Long

) : Mapper<ApiTimelineItem, DBBookingTimelineItem>() {

    override fun map(value: ApiTimelineItem): DBBookingTimelineItem {
        return DBBookingTimelineItem(
            bookingNumber = bookingNumber,
            publicationCode = publicationCode,
            id = value.id,
            position = 0,
            state = value.state,
            date = value.date,
            title = value.title,
            subtitle = value.subtitle,
            icon = value.icon,
            actionText = value.actionText,
            action = value.action,
            actionLink = value.actionLink,
            remarks = value.remarks
        )
    }
}
