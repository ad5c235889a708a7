/*
 * Converts a data-layer booking draft diff item into its domain form, copying serviceId and
 * optionGroup unchanged and translating the operation enum through getOperation.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.data.entities.DataBookingDraftDiffItem
import com.alsavex.myportal.modules.selfservices.data.entities.DataBookingDraftDiffOperation
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraftDiffItem
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraftDiffOperation
import com.welriria.core.classes.Mapper

class DataBookingDraftDiffItemToBookingDraftDiffItem :
    Mapper<DataBookingDraftDiffItem, BookingDraftDiffItem>() {
    override fun map(value: DataBookingDraftDiffItem): BookingDraftDiffItem {
        return BookingDraftDiffItem(
            operation = getOperation(value.operation),
            serviceId = value.serviceId,
            optionGroup = value.optionGroup,
        )
    }

    /**
     * Maps each data operation to the domain constant of the same name, including UNKNOWN. The
     * when is used as an expression, so it must stay exhaustive, and a new data constant will not
     * compile until it gets a branch here.
     */
    private fun getOperation(apiOperation: DataBookingDraftDiffOperation): BookingDraftDiffOperation =
        when (apiOperation) {
            DataBookingDraftDiffOperation.ADD -> BookingDraftDiffOperation.ADD
            DataBookingDraftDiffOperation.REMOVE -> BookingDraftDiffOperation.REMOVE
            DataBookingDraftDiffOperation.UNKNOWN -> BookingDraftDiffOperation.UNKNOWN
        }
}
