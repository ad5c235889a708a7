/*
 * Converts one API price line into a database price-detail row for a booking. Unit price and total
 * price are split into separate amount, currency-code and symbol columns.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingPriceDetail
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceDetail
import com.welriria.core.classes.Mapper

class ApiBookingPriceDetailToDBBookingPriceDetailMapper(
    val bookingNumber: Long
) : Mapper<ApiBookingPriceDetail, DBBookingPriceDetail>() {
    override fun map(value: ApiBookingPriceDetail): DBBookingPriceDetail {
        // Unit and total keep their own currencies, and the total comes straight from the API:
        // quantity 3 at unit amount 10 still stores whatever totalPrice holds.
        return DBBookingPriceDetail(
            bookingNumber = bookingNumber,
            quantity = value.quantity,
            description = value.description,
            unitCode = value.unitPrice?.currency?.code,
            unitSymbol = value.unitPrice?.currency?.symbol,
            unitAmount = value.unitPrice?.amount,
            totalAmount = value.totalPrice?.amount,
            totalCode = value.totalPrice?.currency?.code,
            totalSymbol = value.totalPrice?.currency?.symbol
        )
    }
}
