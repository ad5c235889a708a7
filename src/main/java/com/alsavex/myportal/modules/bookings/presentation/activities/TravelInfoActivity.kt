package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.TravelInfoViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.TravelInfoViewModelFactory
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import org.kodein.di.instance
import java.util.Locale

class TravelInfoActivity : BaseActivity() {
    /**
     * Dependencies are resolved through DI by tag, so each tag must match the one used at binding
     * time.
     */
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    private val composableResources: MyPortalComposableResources by instance(tag = "DI_MY_PORTAL_COMMON_COMPOSABLE_RESOURCES")

    /**
     * Created lazily because it needs this activity as a context.
     */
    private val bookingsConfigurations by lazy { BookingsConfigurations(this@TravelInfoActivity) }

    /**
     * The factory runs lazily on first access to viewModel, so the booking number is read from the
     * intent then, not at construction time.
     */
    private val viewModel: TravelInfoViewModel by viewModels {
        TravelInfoViewModelFactory(
            application = application,
            bookingNumber = retrieveBookingNumber()
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BentoTheme {
                // Content is wrapped in BentoTheme so the shared components take the app's
                // styling.
                TravelInfoContent(activity = this)
            }
        }
    }

    /**
     * The screen visit is tracked on every resume, so returning from the map or in-app browser
     * counts as a new visit.
     */
    public override fun onResume() {
        super.onResume()

        trackScreenVisited()
    }

    // region private methods

    private fun retrieveBookingNumber(): Long = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    // region analytics events

    private fun trackScreenVisited() {
        SundioAnalytics.trackScreenVisited(
            SCREEN_NAME,
            null,
            retrieveBookingNumber()
        )
    }

    /**
     * Maps the shown tab direction to its event name, e.g. INBOUND is tracked as
     * "TravelInboundInfo".
     */
    private fun trackTabShown(travelDirection: TravelDirection) {
        val showEventName = when (travelDirection) {
            TravelDirection.INBOUND -> "TravelInboundInfo"
            TravelDirection.OUTBOUND -> "TravelOutboundInfo"
        }
        SundioAnalytics.trackShowEvent(
            showEventName = showEventName,
            bookingNumber = retrieveBookingNumber()
        )
    }

    private fun trackOnlineCheckInOpen(publicationCode: String) {
        SundioAnalytics.trackOpenAction(
            openEventName = "FlightOnlineCheckIn",
            publicationCode = publicationCode,
            bookingNumber = retrieveBookingNumber()
        )
    }

    private fun trackTransferFromAgenciesPickUpLocationOpen(publicationCode: String) {
        SundioAnalytics.trackOpenAction(
            openEventName = "TransferFromAgenciesShowPickUpLocation",
            publicationCode = publicationCode,
            bookingNumber = retrieveBookingNumber()
        )
    }

    // endregion

    // endregion

    @Composable
    private fun ScreenContent(
        navigator: MyPortalNavigator,
        activityViewModel: TravelInfoViewModel,
        configurations: BookingsConfigurations,
        locale: Locale,
        resources: MyPortalComposableResources
    ) {
        val state = activityViewModel.state.observeAsState()

        // A null state before the first emission draws nothing; the screen stays blank until the
        // view model publishes Loading, Error or Success.
        state.value?.let { stateValue ->
            when (stateValue) {
                is TravelInfoViewModel.State.Error -> {
                    // Retry asks the view model to reload; the result arrives through the same
                    // observed state and replaces this screen.
                    ErrorScreen(
                        error = stateValue.error,
                        onRetry = { activityViewModel.retryScreenContent() },
                    )
                }

                TravelInfoViewModel.State.Loading -> LoadingScreen()
                is TravelInfoViewModel.State.Success -> SuccessScreen(
                    uiState = stateValue,
                    bookingsConfigurations = configurations,
                    locale = locale,
                    composableResources = resources,
                    onOpenMap = { pickUpPointName, pickUpPointLat, pickUpPointLong ->
                        trackTransferFromAgenciesPickUpLocationOpen(stateValue.publicationCode)
                        IntentUtils.openMaps(
                            activity = this@TravelInfoActivity,
                            name = pickUpPointName,
                            latitude = pickUpPointLat,
                            longitude = pickUpPointLong
                        )
                    },
                    onOpenOnlineCheckIn = { link ->
                        trackOnlineCheckInOpen(stateValue.publicationCode)
                        navigator.navigateToInAppBrowser(this@TravelInfoActivity, link)
                    },
                )

                else -> Unit
            }
        }
    }

    companion object {
        private const val SCREEN_NAME: String = "TravelInfo"

        private const val EXTRA_BOOKING_NUMBER: String = "EXTRA_BOOKING_NUMBER"

        /**
         * Returns a TravelInfoActivity [Intent] filled with the required arguments.
         *
         * @param context Context to launch this activity.
         * @param bookingNumber Booking number to show the Travel Info.
         * @return TravelInfoActivity [Intent].
         */
        fun getCallingIntent(context: Context, bookingNumber: Long): Intent =
            Intent(context, TravelInfoActivity::class.java).apply {
                // Stored as a Long; retrieveBookingNumber reads it with the same key and expects a
                // Long.
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            }

        /**
         * Used only for analytics, to choose the event name for a shown tab.
         */
        enum class TravelDirection {
            INBOUND,
            OUTBOUND
        }
    }
}
