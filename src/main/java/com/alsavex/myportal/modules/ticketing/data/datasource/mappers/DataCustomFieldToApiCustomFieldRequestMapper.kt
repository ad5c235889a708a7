/*
 * Converts a payment request custom field into the API request form, keeping its name and value.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.api.requests.ApiCustomFieldRequest
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataCreatePaymentRequest
import com.welriria.core.classes.Mapper

class DataCustomFieldToApiCustomFieldRequestMapper: Mapper<DataCreatePaymentRequest.CustomField, ApiCustomFieldRequest>(){
    /**
     * Name and value are copied one to one, and no trimming or validation happens here.
     */
    override fun map(dataCustomField: DataCreatePaymentRequest.CustomField): ApiCustomFieldRequest = ApiCustomFieldRequest(
        name = dataCustomField.name,
        value = dataCustomField.value
    )
}
