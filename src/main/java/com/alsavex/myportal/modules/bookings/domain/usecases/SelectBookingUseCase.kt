/*
 * Records the chosen booking number in preferences and switches the Bento theme colours to those
 * for the booking's publication code, then returns Success.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.common.MyPortalPreferences
import com.welriria.bento.theme.Bento
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class SelectBookingUseCase(private val myPortalPreferences: MyPortalPreferences, dispatchers: DispatcherProvider): UseCase<SelectBookingUseCase.Params, Unit>(dispatchers) {
    override val name: String = "SelectBookingUseCase"

    data class Params(val bookingNumber: Long, val publicationCode: String)

    override suspend fun process(params: Params): Result<Unit> {
        /**
         * The method has no Error branch, so callers always get Success after both steps run.
         */
        myPortalPreferences.selectedBookingNumber = params.bookingNumber
        Bento.setThemeColorsByPublicationCode(params.publicationCode)
        return Result.Success(Unit)
    }
}
