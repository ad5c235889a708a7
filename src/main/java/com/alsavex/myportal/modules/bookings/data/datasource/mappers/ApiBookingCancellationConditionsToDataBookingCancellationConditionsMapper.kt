/*
 * Converts an API cancellation-conditions object into the data-layer record for one booking. The
 * booking number comes from the constructor, not the API object. The free-cancellation flag
 * decides which nested date becomes the due date, and each of the three money fields is converted
 * only when present.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingCancellationConditions
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataBookingCancellationConditions
import com.welriria.core.classes.Mapper

class ApiBookingCancellationConditionsToDataBookingCancellationConditionsMapper(private val bookingNumber: Long):
    Mapper<ApiBookingCancellationConditions, DataBookingCancellationConditions>() {
    override fun map(value: ApiBookingCancellationConditions): DataBookingCancellationConditions {

        val isFreeCancellation = value.freeCancellation?.isAllowed ?: false

        val priceMapper = ApiPriceToDataBookingCancellationPriceMapper()

        // With isAllowed true the due date is freeCancellation.limitDate; when it is false or
        // null, cancellationWithCosts.paymentDueDate is used instead. Whichever date is picked
        // must be non-null, because the `!!` below throws NullPointerException otherwise.
        val limitDate = if (isFreeCancellation) {
            value.freeCancellation?.limitDate
        } else {
            value.cancellationWithCosts?.paymentDueDate
        }

        return DataBookingCancellationConditions(
            bookingNumber = bookingNumber,
            isFreeCancellation = value.freeCancellation?.isAllowed ?: false,
            cost = value.cancellationWithCosts?.cost?.let {
                priceMapper.map(it)
            },
            amountAlreadyPaid = value.cancellationWithCosts?.amountAlreadyPaid?.let {
                priceMapper.map(it)
            },
            amountToPay = value.cancellationWithCosts?.amountToPay?.let {
                priceMapper.map(it)
            },
            dueDate = limitDate!!
        )

    }
}
