package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.TravelInfoViewModel
import com.welriria.bento.components.tabView.BtoTabView
import com.welriria.bento.components.tabView.BtoTabViewItem
import com.welriria.core.presentation.base.BaseActivity
import java.util.Locale

class TravelInfoActivity : BaseActivity() {

    companion object {
        /**
         * The booking number is stored as a Long, so readers of this extra must read it as a Long
         * as well.
         */
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"

        /**
         * Builds the only intent this screen expects; the booking number identifies which
         * booking's travel info to load.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long): Intent {
            return Intent(context, TravelInfoActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            }
        }

        /**
         * Used both to pick the tab content and to label tracking events for the shown tab.
         */
        enum class TravelDirection {
            INBOUND,
            OUTBOUND,
        }
    }

    /**
     * Chooses the layout from the booking's transport; only flight and bus have direction tabs.
     */
    @Composable
    private fun SuccessScreen(
        success: TravelInfoViewModel.State.Success,
        configurations: BookingsConfigurations,
        locale: Locale,
        resources: MyPortalComposableResources,
        onPickUpLocationClicked: (String, Double, Double) -> Unit,
        onCheckInClicked: (link: String) -> Unit,
    ) {
        val transport = success.transport
        // The check-in link and the agency transfers flag are looked up per publication code, so
        // each booking follows its own configuration.
        val transaviaCheckInLink = configurations.getTransaviaCheckInLink(success.publicationCode)
        val transfersFromAgenciesEnabled =
            configurations.getTransfersFromAgenciesEnabled(success.publicationCode)
        fun trackDirection(pageIndex: Int) {
            when (pageIndex) {
                // Tab index 0 is the outbound tab and index 1 the inbound tab, matching the order
                // of the tab lists below; reordering the tabs without changing this mapping would
                // track the wrong direction.
                0 -> trackTabShown(TravelDirection.OUTBOUND)
                1 -> trackTabShown(TravelDirection.INBOUND)
            }
        }
        // Any transport other than flight, bus or own transport renders nothing and tracks no tab.
        when (transport) {
            Booking.Transport.FLIGHT ->
                SuccessScreenFlight(
                    success,
                    locale,
                    transaviaCheckInLink,
                    transfersFromAgenciesEnabled,
                    ::trackDirection,
                    onPickUpLocationClicked,
                    onCheckInClicked,
                )
            Booking.Transport.BUS ->
                SuccessScreenBus(success, locale, ::trackDirection)
            // Own transport has no directions, so no tab tracking happens here.
            Booking.Transport.OWN_TRANSPORT ->
                SuccessScreenOwnTransport(resources)
            else -> Unit
        }
    }

    @Composable
    private fun SuccessScreenFlight(
        success: TravelInfoViewModel.State.Success,
        locale: Locale,
        transaviaCheckInLink: String,
        transfersFromAgenciesEnabled: Boolean,
        onTabChanged: (Int) -> Unit,
        onPickUpLocationClicked: (String, Double, Double) -> Unit,
        onCheckInClicked: (link: String) -> Unit,
    ) {
        // The tab order here fixes the index mapping used by trackDirection: outbound first,
        // inbound second.
        BtoTabView(
            listOf(
                BtoTabViewItem(
                    stringResource(R.string.bookings_travel_info_flight_outbound_tab_title),
                ) {
                    SuccessScreenFlightsTab(
                        success,
                        locale,
                        transaviaCheckInLink,
                        transfersFromAgenciesEnabled,
                        TravelDirection.OUTBOUND,
                        onPickUpLocationClicked,
                        onCheckInClicked,
                    )
                },
                BtoTabViewItem(
                    stringResource(R.string.bookings_travel_info_flight_inbound_tab_title),
                ) {
                    SuccessScreenFlightsTab(
                        success,
                        locale,
                        transaviaCheckInLink,
                        transfersFromAgenciesEnabled,
                        TravelDirection.INBOUND,
                        onPickUpLocationClicked,
                        onCheckInClicked,
                    )
                },
            ),
            selectedTabIndex = 0,
            onTabIndexSelected = { newIndex: Int ->
                onTabChanged(newIndex)
            },
        )
        // Report the initially shown tab once.
        LaunchedEffect(Unit) {
            // Index 0 matches selectedTabIndex, so the first render is tracked as outbound; keyed
            // on Unit, this runs once per entry into the composition, not on recomposition.
            onTabChanged(0)
        }
    }

    @Composable
    private fun SuccessScreenBus(
        success: TravelInfoViewModel.State.Success,
        locale: Locale,
        onTabChanged: (Int) -> Unit,
    ) {
        // The tab order here fixes the index mapping used by trackDirection: outbound first,
        // inbound second.
        BtoTabView(
            listOf(
                BtoTabViewItem(
                    stringResource(R.string.bookings_travel_info_bus_outbound_tab_title),
                ) {
                    SuccessScreenBusTab(
                        success,
                        locale,
                        TravelDirection.OUTBOUND,
                    )
                },
                BtoTabViewItem(
                    stringResource(R.string.bookings_travel_info_bus_inbound_tab_title),
                ) {
                    SuccessScreenBusTab(
                        success,
                        locale,
                        TravelDirection.INBOUND,
                    )
                },
            ),
            selectedTabIndex = 0,
            onTabIndexSelected = { newIndex: Int ->
                onTabChanged(newIndex)
            },
        )
        // Report the initially shown tab once.
        LaunchedEffect(Unit) {
            // Index 0 matches selectedTabIndex, so the first render is tracked as outbound; keyed
            // on Unit, this runs once per entry into the composition, not on recomposition.
            onTabChanged(0)
        }
    }

}
