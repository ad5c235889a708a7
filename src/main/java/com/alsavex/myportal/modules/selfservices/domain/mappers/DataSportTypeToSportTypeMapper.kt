/*
 * Translates a data-layer sport type into the domain SportType one to one, keeping NONE and
 * UNKNOWN as separate values.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.data.entities.DataSportType
import com.alsavex.myportal.modules.selfservices.domain.entities.SportType
import com.welriria.core.classes.Mapper

class DataSportTypeToSportTypeMapper :
    Mapper<DataSportType, SportType>() {
    override fun map(value: DataSportType): SportType {
        // Because this when is an expression, every DataSportType constant must have a branch for
        // the code to compile.
        return when (value) {
            DataSportType.NONE -> SportType.NONE
            DataSportType.SKI -> SportType.SKI
            DataSportType.SNOWBOARD -> SportType.SNOWBOARD
            DataSportType.UNKNOWN -> SportType.UNKNOWN
        }
    }
}
