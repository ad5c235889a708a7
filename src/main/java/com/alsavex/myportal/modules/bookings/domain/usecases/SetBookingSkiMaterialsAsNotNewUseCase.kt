/*
 * Marks the ski materials of one booking as no longer new by passing its booking number to the
 * bookings data provider.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.events.SetBookingSkiMaterialsAsNotNew
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.eventbus.EventBus

class SetBookingSkiMaterialsAsNotNewUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<SetBookingSkiMaterialsAsNotNewUseCase.Params, Unit>(dispatchers) {

    override val name: String = "SetBookingSkiMaterialsAsNotNewUseCase"

    data class Params(
        val bookingNumber: Long,
    )

    override suspend fun process(params: Params): Result<Unit> {
        val result = bookingsDataProvider.setBookingSkiMaterialsAsNotNew(
            bookingNumber = params.bookingNumber
        )
        /**
         * The event is published only after a successful provider call, so listeners never react
         * to a failed update; an error is returned to the caller unchanged.
         */
        if (result is Result.Success) {
            EventBus.publish(SetBookingSkiMaterialsAsNotNew)
        }
        return result
    }
}
