/*
 * Reduces an API price to the amount plus the currency code and symbol for a cancellation price. A
 * null currency gives null for both code and symbol.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiPrice
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataBookingCancellationPrice
import com.welriria.core.classes.Mapper

class ApiPriceToDataBookingCancellationPriceMapper :
    Mapper<ApiPrice, DataBookingCancellationPrice>() {

    override fun map(value: ApiPrice): DataBookingCancellationPrice {
        return DataBookingCancellationPrice(
            amount = value.amount,
            code = value.currency?.code,
            symbol = value.currency?.symbol
        )
    }
}
