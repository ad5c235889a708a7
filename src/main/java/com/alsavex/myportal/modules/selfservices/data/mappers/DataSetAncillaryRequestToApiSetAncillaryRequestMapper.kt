/*
 * Builds the API request from the data request. Plain fields are copied as they are, the operation
 * type goes through its enum mapper, and the optional old ancillary goes through its own mapper.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiSetAncillaryRequest
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequest
import com.welriria.core.classes.Mapper

internal class DataSetAncillaryRequestToApiSetAncillaryRequestMapper
    : Mapper<DataSetAncillaryRequest, ApiSetAncillaryRequest>() {

    override fun map(value: DataSetAncillaryRequest): ApiSetAncillaryRequest {

        val operationTypeMapper = DataSetAncillaryRequestOperationTypeToApiSetAncillaryRequestOperationTypeMapper()
        val oldAncillaryMapper =  DataSetAncillaryRequestOldAncillaryToApiSetAncillaryRequestOldAncillaryMapper()

        val date = value.date
        val operationType = value.operationType.let { operationTypeMapper.map(it) }
        val optionId = value.optionId
        val participantIds = value.participantIds
        val startDate = value.startDate
        val endDate = value.endDate
        val Quantity= value.quantity
        // A missing old ancillary stays null and is not mapped.
        val oldAncillary = value.oldAncillary?.let { oldAncillaryMapper.map(it) }
        // Arguments are positional, so their order must follow the API constructor's parameters;
        // swapping two of the same type, such as the two dates if they share one, would still
        // compile.
        return ApiSetAncillaryRequest(
             date,
            operationType,
            optionId,
            participantIds,
            startDate,
            endDate,
            Quantity,
            oldAncillary
        )
    }
}
