/*
 * Fetches the stored documents of one booking from BookingsDataProvider and turns them into domain
 * BookingDocument entities. The caller supplies a Params value, and process asks the provider
 * using its booking number and policy. A provider error is passed back untouched. On success the
 * data is mapped, and the resulting list goes to toSuccessOrNotFoundResult, which builds the
 * returned Result.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.BookingDocument
import com.alsavex.myportal.modules.bookings.domain.mappers.DBBookingDocumentToBookingDocumentMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class BookingDocumentsUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<BookingDocumentsUseCase.Params, List<BookingDocument>>(dispatchers) {

    override val name = "BookingDocumentsUseCase"

    /**
     * Only the booking number is required; when the caller omits the policy, it defaults to
     * RELAXED.
     */
    data class Params(
        val bookingNumber: Long,
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    override suspend fun process(params: Params): Result<List<BookingDocument>> {
        /**
         * The mapper is created anew on each call, so the use case holds no state between calls.
         */
        val mapper = DBBookingDocumentToBookingDocumentMapper()

        return when (val result = bookingsDataProvider.getBookingDocuments(
            policy = params.policy,
            bookingNumber = params.bookingNumber
        )) {
            is Result.Success -> mapper.map(result.data).toSuccessOrNotFoundResult()
            is Result.Error -> result
        }
    }
}
