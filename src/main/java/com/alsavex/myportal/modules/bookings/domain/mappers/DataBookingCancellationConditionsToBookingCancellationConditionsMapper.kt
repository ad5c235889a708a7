package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataBookingCancellationConditions
import com.alsavex.myportal.modules.bookings.domain.entities.BookingCancellationConditions
import com.welriria.core.classes.Mapper

/**
 * Flattens the three optional money objects into separate fields. When one of `cost`,
 * `amountAlreadyPaid` or `amountToPay` is null, its amount, code and symbol all become null
 * together.
 */
class DataBookingCancellationConditionsToBookingCancellationConditionsMapper :
    Mapper<DataBookingCancellationConditions, BookingCancellationConditions>() {
    override fun map(value: DataBookingCancellationConditions): BookingCancellationConditions {
        return BookingCancellationConditions(
            bookingNumber = value.bookingNumber,
            isFreeCancellation = value.isFreeCancellation,
            amountCosts = value.cost?.amount,
            currencyCodeCosts = value.cost?.code,
            currencySymbolCosts = value.cost?.symbol,
            amountAlreadPaid = value.amountAlreadyPaid?.amount,
            currencyCodeAlreadPaid = value.amountAlreadyPaid?.code,
            currencySymbolAlreadPaid = value.amountAlreadyPaid?.symbol,
            amountToPay = value.amountToPay?.amount,
            currencyCodeToPay = value.amountToPay?.code,
            currencySymbolToPay = value.amountToPay?.symbol,
            dueDate = value.dueDate
        )
    }
}
