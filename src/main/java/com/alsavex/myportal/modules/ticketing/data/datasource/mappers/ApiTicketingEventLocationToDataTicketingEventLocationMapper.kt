/*
 * Copies an API event location's name and address into the data location model.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingEventLocation
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingEventLocation
import com.welriria.core.classes.Mapper

class ApiTicketingEventLocationToDataTicketingEventLocationMapper: Mapper<ApiTicketingEventLocation, DataTicketingEventLocation>() {

    /**
     * Both fields pass through unchanged. The event mapper uses this mapper for an event's nested
     * location.
     */
    override fun map(apiTicketingEventLocation: ApiTicketingEventLocation): DataTicketingEventLocation = DataTicketingEventLocation(
        name = apiTicketingEventLocation.name,
        address = apiTicketingEventLocation.address
    )
}
