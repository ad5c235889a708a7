/*
 * Converts the API price type, absolute or percentage, to the matching data constant.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiPriceType
import com.alsavex.myportal.modules.selfservices.data.entities.DataPriceType
import com.welriria.core.classes.Mapper

class ApiPriceTypeToDataPriceTypeMapper : Mapper<ApiPriceType, DataPriceType>() {

    override fun map(value: ApiPriceType): DataPriceType {
        // No else branch: a new API constant stops compilation here until it is mapped.
        return when (value) {
            ApiPriceType.ABSOLUTE -> DataPriceType.ABSOLUTE
            ApiPriceType.PERCENTAGE -> DataPriceType.PERCENTAGE
        }
    }
}
