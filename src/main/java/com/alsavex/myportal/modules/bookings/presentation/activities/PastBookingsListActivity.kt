package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingStatus
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingDecorator
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.BtoStampLabel
import com.welriria.bento.components.BtoStampLabelError
import com.welriria.bento.components.BtoStampLabelSuccess
import com.welriria.core.configurations.CatalogConfigurations
import java.util.Locale

class PastBookingsListActivity : ComponentActivity() {
    @Composable
    private fun TopBar() {
        // Back navigation goes through the dispatcher, so any registered back callbacks run before
        // the activity finishes.
        BtoNavigationBar(
            title = stringResource(R.string.bookings_past_bookings_title),
            onClickNavigateBack = { onBackPressedDispatcher.onBackPressed() },
        )
    }

    @Composable
    private fun BookingsList(
        bookings: List<Booking>,
        locale: Locale,
        catalogConfigurations: CatalogConfigurations?,
        onClickBooking: (Booking) -> Unit,
    ) {
        LazyColumn {
            // Keys use bookingNumber, so bookings in one list must have distinct numbers; a
            // duplicate key makes LazyColumn throw, and the key keeps item state attached to its
            // booking when the list reorders.
            items(bookings, key = { it.bookingNumber }) { booking ->
                val bookingDecorator = BookingDecorator(booking, locale)

                PastBooking(
                    booking,
                    bookingDecorator,
                    catalogConfigurations,
                    onClickBooking,
                )
            }
        }
    }

    @Composable
    private fun PastBooking(
        booking: Booking,
        bookingDecorator: BookingDecorator,
        catalogConfigurations: CatalogConfigurations?,
        onClickBooking: (Booking) -> Unit,
    ) {

        // The URL can be null or fail to load; the same generic booking placeholder then fills the
        // card, as it does while loading.
        val imageUrl = getCustomImageUrl(catalogConfigurations, booking, isPastBookingCard = true)

        BtoCard(
            image = {
                val context = LocalContext.current
                val imageRequest = ImageRequest
                    .Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build()

                AsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    model = imageRequest,
                    placeholder = painterResource(id = R.drawable.placeholder__generic__booking),
                    error = painterResource(id = R.drawable.placeholder__generic__booking),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
            },
            title = (bookingDecorator.getMainName() ?: booking.bookingRoomName).orEmpty(),
            subtitle = booking.bookingType?.value?.let {
                // No subtitle is passed when the booking type or its value is null.
                stringResource(BookingTypeResources.getDescription(it))
            },
            stamps = {
                when (booking.bookingStatus) {
                    // Cancelled and rebooked bookings get a status stamp instead of the
                    // added-by-you label, so a cancelled booking never shows both.
                    BookingStatus.CANCELLED ->
                        BtoStampLabelError(stringResource(R.string.bookings_past_bookings_booking_cancelled))
                    BookingStatus.CANCELLED_BY_REBOOKING ->
                        BtoStampLabelSuccess(stringResource(R.string.bookings_past_bookings_booking_rebooked))
                    else -> {
                        // With no status stamp and no added-by-you flag, the stamps slot stays
                        // empty.
                        if (bookingDecorator.showAddedByYou()) {
                            BtoStampLabel(
                                label = stringResource(R.string.menu_dashboard_booking_added_manually),
                            )
                        }
                    }
                }
            },
            bottomContent = {
                DateTimeRectangles(booking)
            },
            onClick = { onClickBooking(booking) },
        )
    }
}
