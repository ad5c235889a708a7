/*
 * Translates the data price type, ABSOLUTE or PERCENTAGE, into the domain enum.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.data.entities.DataPriceType
import com.alsavex.myportal.modules.selfservices.domain.entities.PriceType
import com.welriria.core.classes.Mapper

class DataPriceTypeToPriceTypeMapper :
    Mapper<DataPriceType, PriceType>() {
    override fun map(value: DataPriceType): PriceType {
        // The exhaustive when means a new DataPriceType constant will not compile without a branch
        // here.
        return when (value) {
            DataPriceType.ABSOLUTE -> PriceType.ABSOLUTE
            DataPriceType.PERCENTAGE -> PriceType.PERCENTAGE
        }
    }
}
