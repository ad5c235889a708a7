package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantAgeCategory
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantPhone
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBus
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBusTransfer
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlightLuggage
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.TravelInfoViewModel
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.presentation.base.BaseActivity
import java.util.Date
import java.util.Locale

/**
 * Hosts preview composables for the travel info cards, each fed fixed sample data. Every Date() is
 * the current time, so rendered dates and times change from run to run.
 */
class TravelInfoActivity : BaseActivity() {

    @Composable
    private fun TransferFromAgenciesCardPreview() {
        // Two passengers on one booking: the first has email, phone and address filled in, the
        // second has those fields null or empty. This lets the card show both the full and the
        // sparse contact case.
        val paxDetails = listOf(
            Participant(
                bookingId = 4949705,
                id = 54199391,
                paxType = "MainBooker",
                title = "Ms",
                name = "Jane",
                surname = "test",
                type = ParticipantAgeCategory.ADULT,
                age = 0,
                dateOfBirth = Date(),
                email = "jane.doe@mail.example",
                phones = listOf(
                    ParticipantPhone(
                        number = "+31612345678",
                        type = ""
                    )
                ),
                price = 765.19,
                priceCurrencySymbol = "€",
                priceCurrencyCode = "EUR",
                address = "auauau",
                city = "testville",
                housenumber = "99",
                postcode = "1000AA"
            ),
            Participant(
                bookingId = 4949705,
                id = 54199392,
                paxType = "Companion",
                title = "Mr",
                name = "Fish",
                surname = "Soup",
                type = ParticipantAgeCategory.ADULT,
                age = 1,
                dateOfBirth = Date(),
                email = null,
                phones = listOf(),
                price = 751.19,
                priceCurrencySymbol = "€",
                priceCurrencyCode = "EUR",
                address = null,
                city = null,
                housenumber = null,
                postcode = null
            )
        )
        // Reused below both in the sample screen state and as the card's only transfer, so the two
        // show the same service.
        val serviceBus = ServiceBusTransfer(
            id = 4949891L,
            name = "BTLTransfer",
            priceType = "PerBooking",
            dateFrom = Date(),
            dateTo = Date(),
            notes = "I will wait for you in the hotel bar with a beer in my hand =)",
            status = ServiceBusTransfer.Status.CREATED,
            direction = "D",
            type = ServiceBusTransfer.TransferType.TRANSFER,
            pickup = "Hotel bar",
            pickupDate = Date(),
            latitude = 40.12009,
            longitude = 1.682841,
            busesId = 0,
            paxDetails = paxDetails,
        )
        // Sample screen state; it is built but not handed to the card.
        TravelInfoViewModel.State.Success(
            "SZ",
            Date(),
            listOf(
                ServiceFlight(
                    4949705L,
                    "RMF AMS/HV00001NL",
                    "Vlucht RMF - AMS Transavia (1)",
                    "Economy",
                    "Flight",
                    "",
                    "PerBooking",
                    Date(),
                    Date(),
                    "Inbound",
                    "HV 558",
                    "RMF",
                    "Marsa Alam",
                    Date(),
                    "AMS",
                    "Amsterdam",
                    Date(),
                    false,
                    true,
                    0,
                    0,
                    false,
                    false,
                    paxDetails,
                    listOf(
                        ServiceFlightLuggage("25kg ruimbagage terugreis Transavia", paxDetails),
                        ServiceFlightLuggage("15kg ruimbagage terugreis Transavia", paxDetails)
                    ),
                    null
                )
            ),
            listOf(),
            listOf(),
            listOf(),
            true,
            listOf(serviceBus),
            listOf(),
            Booking.Transport.FLIGHT
        )
        // The card is wrapped in BentoTheme so it takes the app's colours and typography rather
        // than defaults.
        BentoTheme {
            // Locale.UK pins date and number formatting, so the preview looks the same whatever
            // the device locale is. The three-argument callback is a no-op, so taps do nothing
            // here.
            TransferFromAgenciesCard(
                listOf(serviceBus),
                getString(R.string.bookings_travel_info_inbound_buses_empty_message),
                Locale.UK,
                { _, _, _ -> }
            )
        }
    }

    /**
     * An empty list drives the card into its empty state, where it shows the message string passed
     * in.
     */
    @Composable
    private fun TransferFromAgenciesCardWithNoInfoPreview() {
        // The empty case needs no sample data; only the theme, the message and the locale matter.
        BentoTheme {
            TransferFromAgenciesCard(
                listOf(),
                getString(R.string.bookings_travel_info_inbound_buses_empty_message),
                Locale.UK,
                { _, _, _ -> }
            )
        }
    }

    /**
     * Shows a cancelled transfer next to an active one, so both status styles can be compared in
     * one card.
     */
    @Composable
    private fun TransferFromAgenciesCardWithCancelledPreview() {
        // Built inline with the same passenger pair as the first preview. Only status separates it
        // from the active copy below.
        val cancelled = ServiceBusTransfer(
            id = 4949891L,
            name = "BTLTransfer",
            priceType = "PerBooking",
            dateFrom = Date(),
            dateTo = Date(),
            notes = "I will wait for you in the hotel bar with a beer in my hand =)",
            status = ServiceBusTransfer.Status.CANCELED,
            direction = "D",
            type = ServiceBusTransfer.TransferType.TRANSFER,
            pickup = "Hotel bar",
            pickupDate = Date(),
            latitude = 40.12009,
            longitude = 1.682841,
            busesId = 0,
            paxDetails = listOf(
                Participant(
                    bookingId = 4949705,
                    id = 54199391,
                    paxType = "MainBooker",
                    title = "Ms",
                    name = "Jane",
                    surname = "test",
                    type = ParticipantAgeCategory.ADULT,
                    age = 0,
                    dateOfBirth = Date(),
                    email = "jane.doe@mail.example",
                    phones = listOf(
                        ParticipantPhone(
                            number = "+31612345678",
                            type = ""
                        )
                    ),
                    price = 765.19,
                    priceCurrencySymbol = "€",
                    priceCurrencyCode = "EUR",
                    address = "auauau",
                    city = "testville",
                    housenumber = "99",
                    postcode = "1000AA"
                ),
                Participant(
                    bookingId = 4949705,
                    id = 54199392,
                    paxType = "Companion",
                    title = "Mr",
                    name = "Fish",
                    surname = "Soup",
                    type = ParticipantAgeCategory.ADULT,
                    age = 1,
                    dateOfBirth = Date(),
                    email = null,
                    phones = listOf(),
                    price = 751.19,
                    priceCurrencySymbol = "€",
                    priceCurrencyCode = "EUR",
                    address = null,
                    city = null,
                    housenumber = null,
                    postcode = null
                )
            ),
        )
        // Same theme wrapper as the other previews, so the status styling is judged under app
        // colours.
        BentoTheme {
            // copy() keeps the id, times and passengers and changes only the status. The two
            // entries therefore share an id, and the card gets two transfers that differ in status
            // alone.
            TransferFromAgenciesCard(
                listOf(
                    cancelled,
                    cancelled.copy(status = ServiceBusTransfer.Status.CREATED)
                ),
                getString(R.string.bookings_travel_info_inbound_buses_empty_message),
                Locale.UK,
                { _, _, _ -> }
            )
        }
    }

    /**
     * Preview of the bus transport card with one inbound bus service.
     */
    @Composable
    private fun BusTransportCardPreview() {
        // stringResource is read from the composition, so it follows configuration changes. The
        // transfer previews instead read the text once through getString when the function runs.
        val emptyMessage = stringResource(R.string.bookings_travel_info_outbound_buses_empty_message)
        // Arguments are positional, so their order must match the ServiceBus constructor. A
        // reordered constructor with the same types would still compile but put values in the
        // wrong fields.
        val busService = ServiceBus(
            4949851L,
            null,
            "BWGO4SAL2T",
            "Terugreis Skicircus",
            "Royal Class",
            "Bus",
            "PerBooking",
            Date(),
            Date(),
            listOf(
                Participant(
                    bookingId = 4949705,
                    id = 54199391,
                    paxType = "MainBooker",
                    title = "Ms",
                    name = "Jane",
                    surname = "test",
                    type = ParticipantAgeCategory.ADULT,
                    age = 0,
                    dateOfBirth = Date(),
                    email = "jane.doe@mail.example",
                    phones = listOf(
                        ParticipantPhone(
                            number = "+31612345678",
                            type = ""
                        )
                    ),
                    price = 765.19,
                    priceCurrencySymbol = "€",
                    priceCurrencyCode = "EUR",
                    address = "auauau",
                    city = "testville",
                    housenumber = "99",
                    postcode = "1000AA"
                ),
                Participant(
                    bookingId = 4949705,
                    id = 54199392,
                    paxType = "Companion",
                    title = "Mr",
                    name = "Fish",
                    surname = "Soup",
                    type = ParticipantAgeCategory.ADULT,
                    age = 1,
                    dateOfBirth = Date(),
                    email = null,
                    phones = listOf(),
                    price = 751.19,
                    priceCurrencySymbol = "€",
                    priceCurrencyCode = "EUR",
                    address = null,
                    city = null,
                    housenumber = null,
                    postcode = null
                )
            ),
            "Saalbach",
            "Saalbach parking Schattberg X-press (Glemmtaler Landesstrasse 310)",
            "Breda",
            "Breda Station Breda-Prinsenbeek International Bus Stop (Moskesweg)",
            Date(),
            Date(),
            "Inbound",
            true
        )
        // The theme supplies the styling, and Locale.UK again fixes how departure and arrival
        // times are formatted.
        BentoTheme {
            BusTransportCard(
                listOf(busService),
                emptyMessage,
                Locale.UK
            )
        }
    }

}
