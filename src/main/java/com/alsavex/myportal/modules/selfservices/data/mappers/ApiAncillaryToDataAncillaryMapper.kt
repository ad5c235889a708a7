/*
 * Maps an API ancillary group to its data form, converting the level first because the option
 * mapper needs it to price each option.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiAncillary
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillary
import com.welriria.core.classes.Mapper

class ApiAncillaryToDataAncillaryMapper : Mapper<ApiAncillary, DataAncillary>() {

    override fun map(value: ApiAncillary): DataAncillary {
        val levelMapper = ApiAncillaryLevelToDataAncillaryLevelMapper()
        val level = value.level?.let { levelMapper.map(it) }
        // The mapped level is handed in here, so a per-participant group makes each option's
        // booking price the sum of its participant prices.
        val optionMapper = ApiAncillaryOptionToDataAncillaryOptionMapper(level)

        return DataAncillary(
            groupCode = value.groupCode,
            level = level,
            options = value.options?.let { optionMapper.map(it) },
            isDurationBased = value.isDurationBased,
        )
    }
}
