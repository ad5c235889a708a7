/*
 * Copies an API price into a data price, keeping amount, symbol and code as given. The option,
 * option price and booking draft mappers use it.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiPrice
import com.alsavex.myportal.modules.selfservices.data.entities.DataPrice
import com.welriria.core.classes.Mapper

class ApiPriceToDataPriceMapper : Mapper<ApiPrice, DataPrice>() {

    override fun map(value: ApiPrice): DataPrice {
        return DataPrice(
            amount = value.amount,
            symbol = value.symbol,
            code = value.code,
        )
    }
}
