/*
 * Maps one stored price detail line of a booking to the domain BookingPriceDetail, copying every
 * column under the same name.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.BookingPriceDetail
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceDetail
import com.welriria.core.classes.Mapper

class DBBookingPriceDetailToBookingPriceDetailMapper : Mapper<DBBookingPriceDetail, BookingPriceDetail>() {

    override fun map(value: DBBookingPriceDetail): BookingPriceDetail {
        // Unit and total amounts each keep their own code and symbol, and nothing is recomputed
        // here, so totalAmount is not derived from quantity times unitAmount.
        val bookingPriceDetail = BookingPriceDetail(
                bookingNumber = value.bookingNumber,
                position = value.position,
                quantity = value.quantity,
                description = value.description,
                unitAmount = value.unitAmount,
                unitCode = value.unitCode,
                unitSymbol = value.unitSymbol,
                totalAmount = value.totalAmount,
                totalCode = value.totalCode,
                totalSymbol = value.totalSymbol
        )

        return bookingPriceDetail
    }
}
