/*
 * Copies an API custom field's name, required flag and placeholder into the data model one to one.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingCustomField
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingCustomField
import com.welriria.core.classes.Mapper

class ApiTicketingCustomFieldToDataTicketingCustomFieldMapper: Mapper<ApiTicketingCustomField, DataTicketingCustomField>(){
    /**
     * Values are copied unchanged, with no defaults or validation applied.
     */
    override fun map(value: ApiTicketingCustomField): DataTicketingCustomField {
        return DataTicketingCustomField(
            name = value.name,
            required = value.required,
            placeholder = value.placeholder
        )
    }
}
