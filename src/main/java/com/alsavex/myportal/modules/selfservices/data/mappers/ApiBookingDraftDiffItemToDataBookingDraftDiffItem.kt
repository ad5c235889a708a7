/*
 * Maps one API booking draft diff item into its data form. It converts the operation enum and
 * copies the service id and option group unchanged.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiBookingDraftDiffItem
import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiBookingDraftDiffOperation
import com.alsavex.myportal.modules.selfservices.data.entities.DataBookingDraftDiffItem
import com.alsavex.myportal.modules.selfservices.data.entities.DataBookingDraftDiffOperation
import com.welriria.core.classes.Mapper

class ApiBookingDraftDiffItemToDataBookingDraftDiffItem : Mapper<ApiBookingDraftDiffItem, DataBookingDraftDiffItem>() {

    override fun map(value: ApiBookingDraftDiffItem): DataBookingDraftDiffItem {
        return DataBookingDraftDiffItem(
            operation = getOperation(value.operation),
            serviceId = value.serviceId,
            optionGroup = value.optionGroup,
        )
    }

    private fun getOperation(
        apiOperation: ApiBookingDraftDiffOperation?,
    ): DataBookingDraftDiffOperation {
        // A missing operation becomes UNKNOWN instead of failing. The when lists every case
        // without else, so a new API operation stops compilation here until it is mapped.
        return when (apiOperation) {
            null -> DataBookingDraftDiffOperation.UNKNOWN
            ApiBookingDraftDiffOperation.ADD -> DataBookingDraftDiffOperation.ADD
            ApiBookingDraftDiffOperation.REMOVE -> DataBookingDraftDiffOperation.REMOVE
        }
    }
}
