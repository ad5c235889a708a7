/*
 * Flattens API payment information into one price-overview row for a booking. It takes totals, the
 * down payment, due dates and the amount already paid from separate nested objects.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingPaymentInfo
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceOverview
import com.welriria.core.classes.Mapper

class ApiBookingPaymentInfoToDBBookingPriceOverviewMapper(
val bookingNumber: Long
) : Mapper<ApiBookingPaymentInfo, DBBookingPriceOverview>() {
    override fun map(value: ApiBookingPaymentInfo): DBBookingPriceOverview {
        // Currency code and symbol are read only from the full-payment amount. If that is absent,
        // both are null even when the down payment has a currency. Any missing level yields null
        // for its column.
        return DBBookingPriceOverview(
            bookingNumber = bookingNumber,
            totalAmount = value.bookingFullPayment?.amount?.amount,
            totalAmountDueDate = value.bookingFullPayment?.dueDate,
            downPaymentAmount = value.bookingAmountDownPayment?.amount?.amount,
            downPaymentDueDate = value.bookingAmountDownPayment?.dueDate,
            amountAlreadyPaid = value.bookingAmountAlreadyPaid?.amount,
            code = value.bookingFullPayment?.amount?.currency?.code,
            symbol = value.bookingFullPayment?.amount?.currency?.symbol,
        )
    }
}
