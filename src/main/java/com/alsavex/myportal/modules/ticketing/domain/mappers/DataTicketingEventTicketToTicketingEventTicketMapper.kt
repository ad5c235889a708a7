/*
 * Turns a data-layer event ticket into its domain form by copying the scan code and product name.
 * No other data from the source object is carried over.
 */
package com.alsavex.myportal.modules.ticketing.domain.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingEventTicket
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEventTicket
import com.welriria.core.classes.Mapper

internal class DataTicketingEventTicketToTicketingEventTicketMapper :
    Mapper<DataTicketingEventTicket, TicketingEventTicket>() {
    /**
     * The scan code is passed through untouched, so its value and format match the data layer
     * exactly.
     */
    override fun map(dataTicketingEventTicket: DataTicketingEventTicket) =
        with(dataTicketingEventTicket) {
            TicketingEventTicket(
                scanCode = scanCode,
                productName = productName
            )
        }
}
