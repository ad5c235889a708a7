/*
 * Turns one API per-participant option price into its data form by converting the nested price and
 * passing the participant id list through unchanged, so the data layer never holds an API price.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiAncillaryOptionPrice
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryOptionPrice
import com.welriria.core.classes.Mapper

class ApiAncillaryOptionPriceToDataAncillaryOptionPriceMapper : Mapper<ApiAncillaryOptionPrice, DataAncillaryOptionPrice>() {

    override fun map(value: ApiAncillaryOptionPrice): DataAncillaryOptionPrice {
        val priceMapper = ApiPriceToDataPriceMapper()
        return DataAncillaryOptionPrice(
            price = priceMapper.map(value.price),
            participantIds = value.participantIds,
        )
    }
}
