/*
 * Converts a data-layer event into a domain event. Id, name, image URL, start and end dates and
 * description are copied unchanged. The optional location goes through the location mapper only
 * when it is present.
 */
package com.alsavex.myportal.modules.ticketing.domain.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingEvent
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.welriria.core.classes.Mapper

internal class DataTicketingEventToTicketingEventMapper :
    Mapper<DataTicketingEvent, TicketingEvent>() {
    override fun map(dataTicketingEvent: DataTicketingEvent): TicketingEvent {
        // This variable holds a location mapper and is created fresh on each call.
        val dataTicketingPriceToTicketingPriceMapper =
            DataTicketingEventLocationToTicketingEventLocationMapper()

        // Dates are handed over as they are, with no parsing or time zone conversion in this
        // mapper.
        return with(dataTicketingEvent) {
            TicketingEvent(
                id = id,
                name = name,
                imageUrl = imageUrl,
                startDate = startDate,
                endDate = endDate,
                description = description,
                location = location?.let(dataTicketingPriceToTicketingPriceMapper::map)
            )
        }
    }
}
