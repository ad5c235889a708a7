/*
 * Asks the self-service data provider to renew a booking's draft and returns the renewed draft as
 * a domain BookingDraft, filtered by a mapper built from the ancillaries configured for the
 * publication code.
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

class RenewBookingDraftUseCase(
    private val selfServiceDataProvider: SelfServiceDataProvider,
    private val selfServiceConfigurations: SelfServiceConfigurations,
    dispatchers: DispatcherProvider
): UseCase<RenewBookingDraftUseCase.Params, BookingDraft>(dispatchers) {

    override val name: String = "RenewBookingDraftUseCase"

    data class Params(val bookingNumber: Long, val publicationCode: String)

    /**
     * The function is an expression body, so the when at the end of the with block is the result
     * and each branch must yield Result<BookingDraft>.
     */
    override suspend fun process(params: Params): Result<BookingDraft> =
        with(params) {
            val ancillary = selfServiceConfigurations.getAncillariesAvailableAncillaries(publicationCode)
            val mapper = DataBookingDraftToFilteredBookingDraftMapper(ancillary)

            /**
             * This calls renewBookingDraft with only the booking number; an Error is returned
             * untouched, and a Success is mapped and then passed to toSuccessOrNotFoundResult.
             */
            when (val result = selfServiceDataProvider.renewBookingDraft(bookingNumber)) {
                is Result.Error -> result
                is Result.Success -> mapper.map(result.data).toSuccessOrNotFoundResult()
            }
        }
}
