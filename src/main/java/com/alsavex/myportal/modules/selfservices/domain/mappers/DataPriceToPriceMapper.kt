/*
 * Converts a data price into a domain Price by copying amount, symbol and code unchanged, with no
 * rounding, currency conversion or validation. Other mappers here reuse it for their price fields.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.data.entities.DataPrice
import com.alsavex.myportal.modules.selfservices.domain.entities.Price
import com.welriria.core.classes.Mapper

class DataPriceToPriceMapper : Mapper<DataPrice, Price>() {
    override fun map(value: DataPrice): Price {
        return Price(
            amount = value.amount,
            symbol = value.symbol,
            code = value.code,
        )
    }
}
