/*
 * Converts an API event into the data event. Identity, name, image, dates and description are
 * copied unchanged, and the optional location goes through the location mapper.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingEvent
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingEvent
import com.welriria.core.classes.Mapper

class ApiTicketingEventToDataTicketingEventMapper: Mapper<ApiTicketingEvent, DataTicketingEvent>(){
    /**
     * The source image URL keeps its name in the data model.
     */
    override fun map(apiTicketingEvent: ApiTicketingEvent): DataTicketingEvent {
        // A fresh location mapper is made on each call, and it is used only when a location is
        // present.
        val locationMapper = ApiTicketingEventLocationToDataTicketingEventLocationMapper()
        // Dates pass through in whatever form the API entity holds them, and a null location stays
        // null.
        return DataTicketingEvent(
            id = apiTicketingEvent.id,
            name = apiTicketingEvent.name,
            imageUrl = apiTicketingEvent.imageUrl,
            startDate = apiTicketingEvent.startDate,
            endDate = apiTicketingEvent.endDate,
            description = apiTicketingEvent.description,
            location = apiTicketingEvent.location?.let { locationMapper.map(it) }
        )
    }
}
