/*
 * Copies an old-ancillary entry field by field into its API counterpart. It passes optionId,
 * participantIds, startDate and endDate through unchanged, and
 * DataSetAncillaryRequestToApiSetAncillaryRequestMapper uses it for a request's optional
 * oldAncillary.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiSetAncillaryRequestOldAncillary
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequestOldAncillary
import com.welriria.core.classes.Mapper

internal class DataSetAncillaryRequestOldAncillaryToApiSetAncillaryRequestOldAncillaryMapper
    : Mapper<DataSetAncillaryRequestOldAncillary, ApiSetAncillaryRequestOldAncillary>() {
    override fun map(value: DataSetAncillaryRequestOldAncillary) =
        ApiSetAncillaryRequestOldAncillary(value.optionId, value.participantIds, value.startDate, value.endDate)
}
