package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingPaymentInfo
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceOverview
import com.welriria.core.classes.Mapper

/**
 * Flattens full payment, down payment and already-paid amounts into one overview row for the
 * booking.
 */
class ApiBookingPaymentInfoToDBBookingPriceOverviewMapper(
val bookingNumber: Long
) : Mapper<ApiBookingPaymentInfo, DBBookingPriceOverview>() {
    override fun map(value: ApiBookingPaymentInfo): DBBookingPriceOverview {
        return DBBookingPriceOverview(
            bookingNumber = bookingNumber,
            bookingFullPaymentAmount = value.bookingFullPayment?.amount?.amount,
            bookingFullPaymentDueDate = value.bookingFullPayment?.dueDate,
            bookingDownPaymentAmount = value.bookingAmountDownPayment?.amount?.amount,
            bookingDownPaymentDueDate = value.bookingAmountDownPayment?.dueDate,
            bookingPaidAmount = value.bookingAmountAlreadyPaid?.amount,
            currencyCode = value.bookingFullPayment?.amount?.currency?.code,
            currencySymbol = value.bookingFullPayment?.amount?.currency?.symbol,
        )
    }
}
