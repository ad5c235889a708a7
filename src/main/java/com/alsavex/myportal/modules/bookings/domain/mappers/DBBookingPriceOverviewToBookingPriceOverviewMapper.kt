/*
 * Maps the stored price summary of a booking to the domain BookingPriceOverview, copying each
 * column under the same name.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.BookingPriceOverview
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceOverview
import com.welriria.core.classes.Mapper

class DBBookingPriceOverviewToBookingPriceOverviewMapper : Mapper<DBBookingPriceOverview, BookingPriceOverview>() {

    override fun map(value: DBBookingPriceOverview): BookingPriceOverview {
        // A single code and symbol pair travels with the three amounts; due dates and the already
        // paid amount pass through unchanged, and no outstanding balance is calculated here.
        val bookingPriceOverview = BookingPriceOverview(
                bookingNumber = value.bookingNumber,
                code = value.code,
                symbol = value.symbol,
                totalAmount = value.totalAmount,
                totalAmountDueDate = value.totalAmountDueDate,
                downPaymentAmount = value.downPaymentAmount,
                downPaymentDueDate = value.downPaymentDueDate,
                amountAlreadyPaid = value.amountAlreadyPaid
        )

        return bookingPriceOverview
    }
}
