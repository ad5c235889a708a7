package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantAgeCategory
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlightLuggage
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.extensions.addHours
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.DateUtils
import java.util.Locale

class TravelInfoActivity : BaseActivity() {

    @Preview
    @Composable
    private fun FlightsTransportCardPreview() {
        // All sample dates are offsets from this value, and the same value is passed to the card
        // as the current date, so the preview stays consistent on any day.
        val today = DateUtils.today
        val emptyMessage = stringResource(R.string.bookings_travel_info_outbound_flights_empty_message)
        // The locale is fixed so the preview renders the same dates and text whatever the device
        // locale is.
        val locale = Locale.UK

        val participants = listOf(
            Participant(
                participantId = 100L,
                type = "MainBooker",
                title = "Ms",
                firstName = "Walter",
                lastName = "test",
                ageCategory = ParticipantAgeCategory.ADULT
            ),
            Participant(
                participantId = 101L,
                type = "Companion",
                title = "Mr",
                firstName = "Fish",
                lastName = "Soup",
                ageCategory = ParticipantAgeCategory.ADULT
            )
        )

        // The second item lists only the first participant, so the preview shows luggage held by a
        // single traveller as well as luggage shared by all.
        val luggage = listOf(
            ServiceFlightLuggage("20Kg suitcase", participants),
            ServiceFlightLuggage("10Kg extra suitcase", listOf(participants.first()))
        )

        // Sample outbound flight departing tomorrow with a two hour flight time
        val serviceFlightList = listOf(
            ServiceFlight(
                100L,
                flightNumber = "HV78DA",
                departureDate = today.addHours(24),
                arrivalDate = today.addHours(26),
                isCheckInDone = false,
                isCheckInAvailable = true,
                checkInOpenDays = 15,
                isOnlineCheckInEnabled = true,
                participants = participants,
                luggage = luggage,
                remarks = "Stopover in Girona",
                pnr = "P34KR"
            )
        )

        BentoTheme {
            FlightsTransportCard(
                serviceFlightList,
                today,
                emptyMessage,
                locale,
                "http://www.google.com/"
            ) {}
        }
    }

    companion object {
        const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"

        /**
         * The booking number is stored as a Long, so the receiver has to read it back with
         * getLongExtra under EXTRA_BOOKING_NUMBER; reading it as an Int returns the default
         * instead.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long): Intent =
            Intent(context, TravelInfoActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            }

        /**
         * Flights are split into these two directions; the empty message above is the one for
         * outbound flights.
         */
        enum class TravelDirection {
            INBOUND, OUTBOUND
        }
    }

}
