/*
 * Copies a data-layer custom field definition into its domain form, carrying the name, the
 * required flag and the placeholder across one to one.
 */
package com.alsavex.myportal.modules.ticketing.domain.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingCustomField
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingCustomField
import com.welriria.core.classes.Mapper

internal class DataTicketingCustomFieldToTicketingCustomFieldMapper :
    Mapper<DataTicketingCustomField, TicketingCustomField>() {
    /**
     * No defaults are filled in, so whatever the data layer holds for required or placeholder
     * reaches the domain as it is.
     */
    override fun map(value: DataTicketingCustomField) =
        TicketingCustomField(
            name = value.name,
            required = value.required,
            placeholder = value.placeholder
        )
}
