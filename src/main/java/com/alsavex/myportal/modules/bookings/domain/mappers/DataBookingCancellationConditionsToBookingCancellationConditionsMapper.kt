/*
 * Flattens data-layer booking cancellation conditions into the domain entity, splitting each of
 * the three money objects (cost, amount already paid, amount to pay) into separate amount, code
 * and symbol fields.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataBookingCancellationConditions
import com.alsavex.myportal.modules.bookings.domain.entities.BookingCancellationConditions
import com.welriria.core.classes.Mapper

class DataBookingCancellationConditionsToBookingCancellationConditionsMapper :
    Mapper<DataBookingCancellationConditions, BookingCancellationConditions>() {
    override fun map(value: DataBookingCancellationConditions): BookingCancellationConditions {
        // When a money object is null, the safe calls make all three of its fields null together;
        // booking number, free-cancellation flag and due date are copied unchanged.
        return BookingCancellationConditions(
            bookingNumber = value.bookingNumber,
            isFreeCancellation = value.isFreeCancellation,
            costAmount = value.cost?.amount,
            costCode = value.cost?.code,
            costSymbol = value.cost?.symbol,
            paidAmount = value.amountAlreadyPaid?.amount,
            paidCode = value.amountAlreadyPaid?.code,
            paidSymbol = value.amountAlreadyPaid?.symbol,
            toPayAmount = value.amountToPay?.amount,
            toPayCode = value.amountToPay?.code,
            toPaySymbol = value.amountToPay?.symbol,
            dueDate = value.dueDate
        )
    }
}
