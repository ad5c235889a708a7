/*
 * Converts an API ticket into the data ticket by copying its scan code and product name.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingEventTicket
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingEventTicket
import com.welriria.core.classes.Mapper

class ApiTicketingEventTicketToDataTicketingEventTicket: Mapper<ApiTicketingEventTicket, DataTicketingEventTicket>() {
    /**
     * Values are copied as given, and the scan code is not checked or reformatted here.
     */
    override fun map(apiTicketingEventTicket: ApiTicketingEventTicket): DataTicketingEventTicket = DataTicketingEventTicket(
        scanCode = apiTicketingEventTicket.scanCode,
        productName = apiTicketingEventTicket.productName
    )
}
