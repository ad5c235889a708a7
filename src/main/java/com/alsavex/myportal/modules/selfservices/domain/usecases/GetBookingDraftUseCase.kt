/*
 * Loads a booking's draft from the self-service data provider and turns it into a domain
 * BookingDraft, filtered by a mapper built from the ancillaries the configuration lists as
 * available for the given publication code.
 */
package com.alsavex.myportal.modules.selfservices.domain.usecases

import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.alsavex.myportal.modules.selfservices.domain.mappers.DataBookingDraftToFilteredBookingDraftMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class GetBookingDraftUseCase(
    private val selfServiceDataProvider: SelfServiceDataProvider,
    private val selfServiceConfigurations: SelfServiceConfigurations,
    dispatchers: DispatcherProvider
): UseCase<GetBookingDraftUseCase.Params, BookingDraft>(dispatchers) {

    override val name: String = "GetBookingDraftUseCase"

    data class Params(val bookingNumber: Long, val publicationCode: String)

    override suspend fun process(params: Params): Result<BookingDraft> {
        return with(params) {
            // The available ancillaries depend on publicationCode, so the mapper is built on each
            // call rather than held as a field, and it is built before the fetch whatever that
            // fetch returns.
            val ancillary = selfServiceConfigurations.getAncillariesAvailableAncillaries(publicationCode)
            val mapper = DataBookingDraftToFilteredBookingDraftMapper(ancillary)

            // Provider errors pass through as they are; only successful data is filtered by the
            // mapper and then passed to toSuccessOrNotFoundResult.
            when (val result = selfServiceDataProvider.getBookingDraft(bookingNumber)) {
                is Result.Error -> result
                is Result.Success -> mapper.map(result.data).toSuccessOrNotFoundResult()
            }
        }
    }
}
