/*
 * Translates each API ancillary level constant to the data constant of the same name.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiAncillaryLevel
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryLevel
import com.welriria.core.classes.Mapper

class ApiAncillaryLevelToDataAncillaryLevelMapper : Mapper<ApiAncillaryLevel, DataAncillaryLevel>() {
    override fun map(value: ApiAncillaryLevel): DataAncillaryLevel {
        // The when has no else branch, so a new API constant stops compilation here until it is
        // mapped.
        return when (value) {
            ApiAncillaryLevel.PER_PARTICIPANT -> DataAncillaryLevel.PER_PARTICIPANT
            ApiAncillaryLevel.PER_BOOKING -> DataAncillaryLevel.PER_BOOKING
        }
    }
}
