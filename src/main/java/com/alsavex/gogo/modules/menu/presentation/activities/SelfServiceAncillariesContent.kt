/*
 * Shows the menu's self-service ancillaries screen for one booking. It obtains the ViewModel from
 * the current ViewModel store and passes it to MenuSelfServiceAncillariesScreen. The resources,
 * navigator and current locale come from GogoMenuActivity.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.menu.presentation.composables.MenuSelfServiceAncillariesScreen
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModelFactory

/**
 * Menu content showing the self-service ancillaries screen for the selected booking.  The
 * ViewModel is keyed on the booking number so each booking gets its own instance.
 */
internal class SelfServiceAncillariesContent(private val selectedBooking: Booking,
                                             private val activity: GogoMenuActivity
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The factory receives the booking number and publication code but runs only when no
        // ViewModel exists under the key yet. For an existing key, the stored instance is
        // returned, even if the booking's publication code has since changed.
        val selfServiceAncillariesViewModel: SelfServiceAncillariesViewModel = viewModel(
            key = SelfServiceAncillariesViewModel::class.java.canonicalName + selectedBooking.bookingNumber,
            factory = SelfServiceAncillariesViewModelFactory(
                application = activity.application,
                bookingNumber = selectedBooking.bookingNumber,
                publicationCode = selectedBooking.publicationCode
            )
        )

        MenuSelfServiceAncillariesScreen(
            viewModel = selfServiceAncillariesViewModel,
            composableResources = activity.myPortalComposableResources,
            myPortalNavigator = activity.myPortalNavigator,
            locale = activity.userCatalog.currentLocale
        )
    }
}
