package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.TravelInfoViewModel
import com.welriria.bento.components.internal.EmptyScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.presentation.base.BaseActivity
import java.util.Locale

class TravelInfoActivity : BaseActivity() {

    companion object {

        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"

        /**
         * The booking number is passed as a Long extra, so the reader must use getLongExtra with
         * the same key; reading it as an Int would return the default.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long): Intent {
            val intent = Intent(context, TravelInfoActivity::class.java)
            intent.putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)

            return intent
        }

        /**
         * Each tab screen takes a TravelDirection to choose between the outbound and inbound lists
         * and empty messages of the same Success state.
         */
        enum class TravelDirection {
            INBOUND, OUTBOUND
        }
    }

    @Composable
    private fun SuccessScreenOwnTransport(resources: MyPortalComposableResources) {
        EmptyScreen(
            title = stringResource(id = com.alsavex.myportal.R.string.generic_error_not_available_title),
            icon = resources.ImageEmptyStateScreen(),
            modifier = Modifier.fillMaxSize(),
        )
    }

    @Composable
    private fun SuccessScreenBusTab(
        success: TravelInfoViewModel.State.Success,
        locale: Locale,
        direction: TravelDirection,
    ) {
        val buses = when (direction) {
            TravelDirection.OUTBOUND -> success.outboundBuses
            TravelDirection.INBOUND -> success.inboundBuses
        }

        val emptyMessage = when (direction) {
            TravelDirection.OUTBOUND -> getString(com.alsavex.myportal.R.string.bookings_travel_info_outbound_buses_empty_message)
            TravelDirection.INBOUND -> getString(com.alsavex.myportal.R.string.bookings_travel_info_inbound_buses_empty_message)
        }

        // Each tab scrolls on its own and keeps its own scroll position, because
        // rememberScrollState is created inside the tab.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(BentoTheme.foundationSpacing.m),
        ) {
            BusTransportCard(
                buses = buses,
                emptyMessage = emptyMessage,
                locale = locale,
            )
        }
    }

    @Composable
    private fun SuccessScreenFlightsTab(
        success: TravelInfoViewModel.State.Success,
        locale: Locale,
        checkInLink: String,
        transferFromAgencyEnabled: Boolean,
        direction: TravelDirection,
        onPickUpLocationClicked: (String, Double, Double) -> Unit,
        onCheckInClicked: (String) -> Unit,
    ) {
        val today = success.today
        val transferAvailable = success.transferAvailable
        val flights = when (direction) {
            TravelDirection.OUTBOUND -> success.outboundFlights
            TravelDirection.INBOUND -> success.inboundFlights
        }
        // Removing duplications so that the UI doesn't show the same flight twice.
        val filteredFlights =
            flights.distinctBy { Triple(it.flightNumber, it.departureAirportCode, it.arrivalAirportCode) }

        val emptyMessage = when (direction) {
            TravelDirection.OUTBOUND -> getString(com.alsavex.myportal.R.string.bookings_travel_info_outbound_flights_empty_message)
            TravelDirection.INBOUND -> getString(com.alsavex.myportal.R.string.bookings_travel_info_inbound_flights_empty_message)
        }

        val busTransfers = when (direction) {
            TravelDirection.OUTBOUND -> success.outboundBusTransfers
            TravelDirection.INBOUND -> success.inboundBusTransfers
        }

        // These use stringResource while the other texts use getString; both resolve the same
        // resource table, but stringResource follows the composition's configuration.
        val transferCardStillNotAvailableExplanation = when (direction) {
            TravelDirection.OUTBOUND -> stringResource(id = com.alsavex.myportal.R.string.bookings_travel_info_transfer_card_outbound_still_not_available_explanation)
            TravelDirection.INBOUND -> stringResource(id = com.alsavex.myportal.R.string.bookings_travel_info_transfer_card_inbound_still_not_available_explanation)
        }
        val transferCardUnavailableGenericExplanation =
            getString(com.alsavex.myportal.R.string.bookings_travel_info_transfer_card_unavailable_generic_explanation)

        // The explanation only matters when the transfer card has nothing to show; with the agency
        // flag on, a direction-specific "not available yet" text is used, otherwise a generic one.
        val transferCardNotAvailableExplanation =
            if (transferFromAgencyEnabled) {
                transferCardStillNotAvailableExplanation
            } else {
                transferCardUnavailableGenericExplanation
            }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(BentoTheme.foundationSpacing.m),
        ) {
            // The card order depends on the direction: outbound shows flights before the agency
            // transfer, inbound shows the transfer before the flights, so the transfer always sits
            // on the home-side leg of the trip.
            when (direction) {
                TravelDirection.OUTBOUND -> {
                    FlightsTransportCard(
                        flights = filteredFlights,
                        today = today,
                        emptyMessage = emptyMessage,
                        locale = locale,
                        checkInLink = checkInLink,
                        onCheckInClicked = onCheckInClicked,
                    )

                    // The transfer card and its spacer appear only when the booking has a
                    // transfer; if busTransfers is empty but transferAvailable is true, the card
                    // still shows, with the explanation text.
                    if (transferAvailable) {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

                        TransferFromAgenciesCard(
                            transfers = busTransfers,
                            emptyMessage = transferCardNotAvailableExplanation,
                            locale = locale,
                            onPickUpLocationClicked = onPickUpLocationClicked,
                        )
                    }
                }
                TravelDirection.INBOUND -> {
                    if (transferAvailable) {
                        TransferFromAgenciesCard(
                            transfers = busTransfers,
                            emptyMessage = transferCardNotAvailableExplanation,
                            locale = locale,
                            onPickUpLocationClicked = onPickUpLocationClicked,
                        )

                        // The spacer sits after the card here and before it on the outbound side,
                        // so that it always separates the two cards.
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    }

                    FlightsTransportCard(
                        flights = filteredFlights,
                        today = today,
                        emptyMessage = emptyMessage,
                        locale = locale,
                        checkInLink = checkInLink,
                        onCheckInClicked = onCheckInClicked,
                    )
                }
            }
        }
    }

}
