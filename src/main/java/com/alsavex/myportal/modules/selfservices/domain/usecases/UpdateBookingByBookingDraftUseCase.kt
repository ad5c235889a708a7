/*
 * Commits a booking draft for a booking number through the self-service data provider and reports
 * only success or failure. A provider success carrying false becomes an UnexpectedException error,
 * and provider errors pass through unchanged. After a success, the booking use case is run for the
 * same number inside a non-cancellable launch.
 */
package com.alsavex.myportal.modules.selfservices.domain.usecases

import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.extensions.launchNonCancellable

import kotlinx.coroutines.coroutineScope

class UpdateBookingByBookingDraftUseCase(
	private val selfServiceDataProvider: SelfServiceDataProvider,
	private val bookingUseCase: BookingUseCase,
	dispatchers: DispatcherProvider,
) : UseCase<UpdateBookingByBookingDraftUseCase.Params, Unit>(
	dispatchers = dispatchers,
) {

	override val name: String = "UpdateBookingByBookingDraftUseCase"

	override suspend fun process(params: Params): Result<Unit> {
		return selfServiceDataProvider.updateBookingByBookingDraft(bookingNumber = params.bookingNumber)
			.let { result ->
				when (result) {
					is Result.Success -> {
						// The provider returns a Boolean. True maps to Success(Unit) and false
						// maps to Result.Error(UnexpectedException()), so callers never see the
						// raw flag.
						if (result.data) Result.Success(Unit) else Result.Error(UnexpectedException())
					}
					is Result.Error -> result
				}
			}
			.also { result ->
				if (result is Result.Success) {
					// Refresh the booking in the background; this must not be cancelled with the caller
					coroutineScope {
						launchNonCancellable {
							// The refresh's own result is not inspected, so a failed refresh
							// leaves the returned Success unchanged.
							bookingUseCase.execute(params = BookingUseCase.Params(bookingNumber = params.bookingNumber))
						}
					}
				}
			}
	}

	data class Params(
		val bookingNumber: Long,
	)
}
