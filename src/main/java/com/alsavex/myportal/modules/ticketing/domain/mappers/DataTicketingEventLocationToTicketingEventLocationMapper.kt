/*
 * Turns a data-layer event location into the domain location by copying its name and address with
 * no other change. The event mapper uses it, and only for events that have a location.
 */
package com.alsavex.myportal.modules.ticketing.domain.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingEventLocation
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEventLocation
import com.welriria.core.classes.Mapper

internal class DataTicketingEventLocationToTicketingEventLocationMapper :
    Mapper<DataTicketingEventLocation, TicketingEventLocation>() {
    /**
     * Both fields are copied straight through; no address formatting or trimming happens here.
     */
    override fun map(dataTicketingEventLocation: DataTicketingEventLocation) =
        with(dataTicketingEventLocation) {
            TicketingEventLocation(
                name = name,
                address = address
            )
        }
}
