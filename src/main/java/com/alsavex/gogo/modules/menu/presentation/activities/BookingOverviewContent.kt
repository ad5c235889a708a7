/*
 * Renders the menu's booking overview for one booking. On each composition it fetches two
 * ViewModels from the current ViewModel store, one for the overview and one for the timeline
 * preview. It reads icons, navigator, configurations and locale from the hosting GogoMenuActivity
 * and hands everything to MenuBookingOverviewScreen. The removal and self-service-extras callbacks
 * from the constructor pass through unchanged.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.welriria.bento.theme.BentoTheme
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingOverviewScreenParams
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModelFactory
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModelFactory
import com.alsavex.myportal.modules.menu.presentation.composables.MenuBookingOverviewScreen

/**
 * Menu content showing the booking overview screen for the selected booking, together with a
 * booking timeline preview.  Both ViewModels are keyed on the booking number.
 */
internal class BookingOverviewContent(private val selectedBooking: Booking,
                                      private val activity: GogoMenuActivity,
                                      private val onBookingRemoved: () -> Unit,
                                      private val navigateToSelfServiceExtras: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The key is the class's canonical name followed by the booking number, so booking 42 gets
        // "...BookingOverviewViewModel42". Switching bookings creates a new instance, while
        // recompositions for the same booking reuse the stored one. The factory runs only when
        // nothing is stored under that key.
        val bookingOverviewViewModel: BookingOverviewViewModel = viewModel(
            key = BookingOverviewViewModel::class.java.canonicalName + selectedBooking.bookingNumber,
            factory = BookingOverviewViewModelFactory(activity.application, selectedBooking.bookingNumber)
        )
        // These are read from the activity on every composition and not remembered, so they always
        // reflect the activity's current properties.
        val iconsDecorator = activity.iconsDecorator
        val navigator = activity.myPortalNavigator
        val catalogConfigurations = activity.catalogConfigurations
        val bookingsConfigurations = activity.bookingsConfigurations
        val locale = activity.userCatalog.currentLocale
        // Bento theme title style, used for the screen's navigation bar text.
        val textStyle = BentoTheme.materialFontStyle.titleExtraLarge

        // Keyed like the overview model but with a different class name, so the two never collide
        // for the same booking number. This factory also takes the publication code.
        val bookingTimelineViewModel: BookingTimelinePreviewViewModel =
            viewModel(
                key = BookingTimelinePreviewViewModel::class.java.canonicalName + selectedBooking.bookingNumber,
                factory = BookingTimelinePreviewViewModelFactory(
                    application = activity.application,
                    bookingNumber = selectedBooking.bookingNumber,
                    publicationCode = selectedBooking.publicationCode
                )
            )

        // The timeline ViewModel is created here and handed in, so its instance lives under the
        // key above and not one chosen by the screen. No back action is passed: the menu has none.
        MenuBookingOverviewScreen(
            viewModel = bookingOverviewViewModel,
            contentParams = BookingOverviewScreenParams(
                iconsDecorator = iconsDecorator,
                navigator = navigator,
                catalogConfigurations = catalogConfigurations,
                bookingsConfigurations = bookingsConfigurations,
                onNavigationBackClick = null,
                onBookingRemoved = onBookingRemoved,
                navigationBarTextStyle = textStyle,
                locale = locale,
                timelineViewModel = bookingTimelineViewModel,
                onOpenSelfServiceExtras = navigateToSelfServiceExtras
            )
        )
    }
}
