/*
 * Deletes a booking draft through SelfServiceDataProvider and reduces the provider's answer to a
 * Unit result. The draft is identified by params.bookingNumber, a Long that is passed straight to
 * deleteBookingDraft.
 */
package com.alsavex.myportal.modules.selfservices.domain.usecases

import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

/**
 * Use case to delete a booking draft
 */
class DeleteBookingDraftUseCase(
    private val selfServiceDataProvider: SelfServiceDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<DeleteBookingDraftUseCase.Params, Unit>(dispatchers) {

    override val name: String = "DeleteBookingDraftUseCase"

    override suspend fun process(params: Params): Result<Unit> {

        val dataResult = selfServiceDataProvider.deleteBookingDraft(params.bookingNumber)

        // A provider error is returned unchanged. A success counts as a deletion only when its
        // data is true; false or any other value becomes a Result.Error holding an
        // UnexpectedException.
        return when (dataResult) {
            is Result.Error -> dataResult
            is Result.Success -> when (dataResult.data) {
                true -> Result.Success(Unit)
                else -> Result.Error(UnexpectedException())
            }
        }
    }

    /**
     * Parameters class for this use case.
     */
    data class Params(
        val bookingNumber: Long
    )
}
