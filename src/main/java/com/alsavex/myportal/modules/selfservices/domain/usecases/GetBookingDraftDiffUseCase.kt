/*
 * Loads the list of changes in a booking draft from the self-service data provider and maps it to
 * domain BookingDraftDiffItem values, running as a UseCase whose base class takes the dispatcher
 * provider.
 */
package com.alsavex.myportal.modules.selfservices.domain.usecases

import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraftDiffItem
import com.alsavex.myportal.modules.selfservices.domain.mappers.DataBookingDraftDiffItemToBookingDraftDiffItem
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class GetBookingDraftDiffUseCase(
    private val selfServiceDataProvider: SelfServiceDataProvider,
    dispatchers: DispatcherProvider
): UseCase<GetBookingDraftDiffUseCase.Params, List<BookingDraftDiffItem>>(dispatchers) {

    override val name: String = "GetBookingDraftDiffUseCase"

    data class Params(val bookingNumber: Long, val publicationCode: String)

    override suspend fun process(params: Params): Result<List<BookingDraftDiffItem>> {
        val mapper = DataBookingDraftDiffItemToBookingDraftDiffItem()

        /**
         * Only the booking number is sent to the provider; an Error comes back unchanged without
         * touching the mapper, while Success data is mapped and then passed through
         * toSuccessOrNotFoundResult.
         */
        return when (val result = selfServiceDataProvider.getBookingDraftDiff(params.bookingNumber)) {
            is Result.Error -> result
            is Result.Success -> mapper.map(result.data).toSuccessOrNotFoundResult()
        }
    }
}
