/*
 * Detaches a booking from the current customer: it resolves the customer id, asks the data
 * provider to remove the booking-customer relation, and on success publishes a BookingRemoved
 * event with the booking number before returning Unit. An Error from resolving the id or from the
 * removal is returned unchanged, and then no event is published.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.events.BookingRemoved
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.users.domain.usecases.GetUserSelfUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.eventbus.EventBus

class RemoveBookingUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    private val myPortalPreferences: MyPortalPreferences,
    private val getUserSelfUseCase: GetUserSelfUseCase,
    dispatchers: DispatcherProvider
) : UseCase<RemoveBookingUseCase.Params, Unit>(dispatchers) {
    override val name: String = "RemoveBookingUseCase"

    data class Params(val bookingNumber: Long)

    override suspend fun process(params: Params): Result<Unit> {
        val customerIDResult = getCustomerId()
        val response = if (customerIDResult is Result.Success) {
            bookingsDataProvider.removeBookingCustomerRelation(params.bookingNumber, customerIDResult.data)
        } else {
            customerIDResult
        }

        return when (response) {
            is Result.Success -> {
                // Publishing comes only after a successful removal, so listeners never get an
                // event for a failed one.
                EventBus.publish(BookingRemoved(params.bookingNumber))
                Result.Success(Unit)
            }
            is Result.Error -> response
        }
    }

    // Falls back to fetching the user when logged in but no id is stored
    private suspend fun getCustomerId(): Result<Long> {
        val userId = myPortalPreferences.userId

        // The stored id is used as is unless the user is logged in and the id is -1; for example,
        // logged in with -1 triggers a user fetch, while logged out with -1 passes -1 on.
        return if (!myPortalPreferences.isUserLogged || userId != -1L) {
            Result.Success(userId)
        } else {
            when (val result = getUserSelfUseCase.execute(Unit)) {
                is Result.Success -> Result.Success(result.data.id)
                is Result.Error -> result
            }
        }
    }
}
