/*
 * Marks one booking document as no longer new through the bookings data provider, after checking
 * that the document has a booking number, type, filename and URL. Those four values go to the
 * provider as separate arguments. Only a successful result publishes the
 * SetBookingDocumentAsNotNew event, and the provider's result is returned unchanged.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.events.SetBookingDocumentAsNotNew
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.BookingDocument
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.eventbus.EventBus

class SetBookingDocumentAsNotNewUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<SetBookingDocumentAsNotNewUseCase.Params, Unit>(dispatchers) {

    override val name: String = "SetBookingDocumentAsNotNewUseCase"

    data class Params(
        val bookingDocument: BookingDocument
    )

    override suspend fun process(params: Params): Result<Unit> {
        val bookingNumber = params.bookingDocument.bookingNumber
        val type = params.bookingDocument.type
        val name = params.bookingDocument.filename
        val url = params.bookingDocument.url

        /**
         * If any of the four fields is null, the provider is never called and no event is
         * published; the caller gets an InvalidArgumentsException error instead.
         */
        if (bookingNumber == null || type == null || name == null || url == null) return Result.Error(InvalidArgumentsException())

        val result = bookingsDataProvider.setBookingDocumentAsNotNew(
            bookingNumber = bookingNumber,
            documentType = type,
            documentName = name,
            documentUrl = url
        )
        if (result is Result.Success) {
            EventBus.publish(SetBookingDocumentAsNotNew)
        }
        return result
    }
}
