/*
 * Copies a selected ancillary option from the API into its data form field by field: the group
 * code, option id and code, and the ids of its participants, with no conversion.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiSelectedAncillaryOption
import com.alsavex.myportal.modules.selfservices.data.entities.DataSelectedAncillaryOption
import com.welriria.core.classes.Mapper

class ApiAncillaryToDataSelectedAncillaryMapper : Mapper<ApiSelectedAncillaryOption, DataSelectedAncillaryOption>() {

    override fun map(value: ApiSelectedAncillaryOption): DataSelectedAncillaryOption {
        return DataSelectedAncillaryOption(
            groupCode = value.groupCode,
            optionId = value.optionId,
            optionCode = value.optionCode,
            participantIds = value.participantIds,
        )
    }
}
