/*
 * Builds the banners of the menu dashboard as Compose UI. The countdown hero loads the booking's
 * large image with Coil over a seasonal fallback. On top of it sits a countdown and, when the
 * screen params carry a timeline view model, a timeline preview. The per-booking banner reads its
 * title, text, icon and link from the menu configurations, keyed by the booking's publication
 * code. Both cross-sell banners share one image-and-card layout and send clicks either to a given
 * link or to a seasonal quick search, while the past-bookings and add-booking banners are fixed
 * cards that only forward a click callback.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingHolidayStatus
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingTimelinePreviewWidget
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingDecorator
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoLargeTextCard
import com.welriria.bento.components.BtoStampLabel
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.fadingEdge
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.materialIconFromStringOrNull
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.core.utils.DateUtils
import java.util.Calendar
import java.util.Locale

@Composable
fun CountDownWithTimelinePreview(
    booking: Booking,
    contentParams: MenuDashboardScreenParams,
    onBookingUpdated: () -> Unit,
) {
    // Colour stops are solid grey950 from the top to 80% of the height, then a blend to clear at
    // 100%; fadingEdge receives this brush to shape the lower edge of the image.
    val gradient = Brush.verticalGradient(
        0.8f to BentoTheme.foundationColor.grey950,
        1f to BentoTheme.foundationColor.clear,
    )

    // minHeight keeps the hero at least 600dp tall even when the countdown and timeline are short;
    // the image uses matchParentSize, so it takes the box's size without driving it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 600.dp),
        contentAlignment = Alignment.TopStart,
    ) {

        // Created again on every recomposition from the booking and locale; here it only supplies
        // the big image URL.
        val bookingDecorator: BookingDecorator = BookingDecorator(booking, contentParams.locale)

        // Grey300 shows while loading and the result crossfades in; if the load fails, a seasonal
        // drawable picked from the booking's catalog type is shown instead.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(bookingDecorator.getBigImageUrl(LocalContext.current))
                .crossfade(true)
                .build(),
            placeholder = ColorPainter(BentoTheme.foundationColor.grey300),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .fadingEdge(gradient),
            error = painterResource(
                when (contentParams.catalogConfigurations
                    .getCatalogType(booking.publicationCode)) {
                    // Only the WINTER catalog type gets the winter background; every other result
                    // of getCatalogType falls back to the summer one.
                    CatalogConfigurationsAdapter.CatalogType.WINTER -> R.drawable.bg_dashboard_season_winter
                    else -> R.drawable.bg_dashboard_season_summer
                },
            ),
            contentScale = ContentScale.Crop
        )
        // Countdown
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = BentoTheme.foundationSpacing.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column aligns children to Start, so the countdown overrides that to sit centred
            // horizontally.
            CountDown(
                booking = booking,
                locale = contentParams.locale,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = BentoTheme.foundationSpacing.m),
            )

            // Timeline
            if (contentParams.timelineViewModel != null) {
                // The spacer and timeline exist only when a timeline view model is present;
                // without one the hero shows just the countdown.
                Spacer(Modifier.height(BentoTheme.foundationSpacing.l))
                // onBookingUpdated is passed straight through, so the caller of this banner is the
                // one told when the widget changes the booking.
                BookingTimelinePreviewWidget(
                    viewModel = contentParams.timelineViewModel,
                    booking = booking,
                    navigator = contentParams.navigator,
                    modifier = Modifier
                        .padding(horizontal = BentoTheme.foundationSpacing.m)
                        .fillMaxWidth(),
                    showActionButtons = true,
                    loadingColor = BentoTheme.foundationColor.grey000,
                    onBookingUpdated = onBookingUpdated,
                    onOpenSelfServiceExtras = contentParams.openSelfServiceExtras,
                )
            }
        }
    }
}


/**
 * Picks the headline from the holiday status: CURRENT shows one title, UPCOMING shows a day-count
 * stamp, a subtitle and a departure-date row, and any other status leaves the column empty.
 */
@Composable
private fun CountDown(
    booking: Booking,
    locale: Locale,
    modifier: Modifier,
) {
    // One shadow is shared by every text drawn over the photo: grey950 at 70% alpha, offset 2px
    // right and down, with an 8px blur.
    val textShadow = Shadow(
        color = BentoTheme.foundationColor.grey950.copy(alpha = 0.7f),
        offset = Offset(2f, 2f),
        blurRadius = 8f,
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (booking.holidayStatus == BookingHolidayStatus.CURRENT) {
            BtoText(
                text = stringResource(R.string.dashboard_current_booking_title),
                style = BentoTheme.materialFontStyle.display.copy(
                    textStyle = BentoTheme.materialFontStyle.display.textStyle.copy(
                        shadow = textShadow
                    ),
                ),
                color = BentoTheme.materialColor.textContrast,
                textAlign = TextAlign.Center,
            )
        } else if (booking.holidayStatus == BookingHolidayStatus.UPCOMING) {
            // Countdown for Upcoming booking
            val now = Calendar.getInstance().time
            // "Now" is read from the clock during composition, so the day count is only recomputed
            // when this composable recomposes.
            val remainingDays = booking.getRemainingDays(now)

            // remainingDays is passed twice: once to choose the plural form and once as the format
            // argument; in English, 1 picks the "one" form and 12 the "other" form.
            BtoStampLabel(
                text = pluralStringResource(
                    R.plurals.dashboard_upcoming_booking_title_countdown_days,
                    remainingDays,
                    remainingDays,
                ),
                textStyle = BentoTheme.materialFontStyle.display,
                textColor = BentoTheme.materialColor.textContrast,
                backgroundColor = BentoTheme.materialColor.contentBackgroundBrand,
                shape = RoundedCornerShape(BentoTheme.foundationRadius.large),
            )
            // Small vertical gaps separate the stamp, subtitle and date row.
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))

            BtoText(
                text = stringResource(R.string.dashboard_upcoming_booking_title),
                style = BentoTheme.materialFontStyle.display.copy(
                    textStyle = BentoTheme.materialFontStyle.display.textStyle.copy(
                        shadow = textShadow
                    ),
                ),
                color = BentoTheme.materialColor.textContrast,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    imageVector = BentoTheme.materialIcon.airplaneDeparture,
                    contentDescription = null,
                    modifier = Modifier.size(BentoTheme.foundationIconSize.large),
                    tint = BentoTheme.materialColor.textContrast,
                )
                Spacer(Modifier.width(BentoTheme.foundationSpacing.xs))
                // The pattern asks for the day number followed by the full month name in the given
                // locale, with no year.
                BtoText(
                    text = DateUtils.getDate(booking.departureDate.time, "d MMMM", locale),
                    style = BentoTheme.materialFontStyle.label.copy(
                        textStyle = BentoTheme.materialFontStyle.label.textStyle.copy(
                            shadow = textShadow
                        ),
                    ),
                    color = BentoTheme.materialColor.textContrast,
                    textAlign = TextAlign.Center,
                )
            }

        }
    }

}

/**
 * Card driven by the menu configurations for the booking's publication code. A missing title or
 * description becomes an empty string, and a null icon name leaves the card without a leading
 * icon.
 */
@Composable
fun DashboardBanner(
    booking: Booking,
    contentParams: MenuDashboardScreenParams,
    modifier: Modifier = Modifier
) {
    val icon = contentParams.menuConfigurations.getDashboardBannerIcon(booking.publicationCode)
    // The context is captured during composition because the click lambda runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // The link is looked up only when the card is clicked, so the browser gets whatever the
    // configuration returns at that moment.
    BtoLargeTextCard(
        modifier = modifier,
        title = contentParams.menuConfigurations.getDashboardBannerTitle(booking.publicationCode)
            ?: "",
        text = contentParams.menuConfigurations
            .getDashboardBannerDescription(booking.publicationCode) ?: "",
        leadingIcon = icon?.let { BentoTheme.materialIconFromStringOrNull(it) },
        colors = BentoTheme.componentsParams.btoLargeTextCard().themeColors,
        onClick = {
            contentParams.navigator.navigateToInAppBrowser(
                context,
                contentParams.menuConfigurations.getDashboardBannerLink(booking.publicationCode)
            )
        }
    )
}


/*
 * Cross-selling banner(Verano, Invierno)
 */
@Composable
fun CrossSellBannerWinter(
    contentParams: MenuDashboardScreenParams,
    link: String?
) {
    // Draws the summer background with a beach icon; a click opens the given link when there is
    // one, otherwise a quick search for the SUMMER catalog.
    CrossSellBanner(
        backgroundPainter = painterResource(R.drawable.bg_dashboard_season_summer),
        title = stringResource(R.string.dashboard_cross_sell_banner_title_winter),
        subtitle = stringResource(R.string.dashboard_cross_sell_banner_subtitle_winter),
        icon = BentoTheme.materialIcon.beach
    ) {
        // A non-null link always wins over the quick search.
        if (link != null) contentParams.openLink(link)
        else contentParams.openQuickSearch(CatalogConfigurationsAdapter.CatalogType.SUMMER)
    }
}

@Composable
fun CrossSellBannerSummer(
    contentParams: MenuDashboardScreenParams,
    link: String?
) {
    // Draws the winter background with a skier icon; a click opens the given link when there is
    // one, otherwise a quick search for the WINTER catalog.
    CrossSellBanner(
        backgroundPainter = painterResource(R.drawable.bg_dashboard_season_winter),
        title = stringResource(R.string.dashboard_cross_sell_banner_title_summer),
        subtitle = stringResource(R.string.dashboard_cross_sell_banner_subtitle_summer),
        icon = BentoTheme.materialIcon.skier
    ) {
        if (link != null) contentParams.openLink(link)
        else contentParams.openQuickSearch(CatalogConfigurationsAdapter.CatalogType.WINTER)
    }
}

/**
 * Shared layout for the cross-sell banners: a full-bleed image with a branded card pinned to its
 * bottom edge.
 */
@Composable
fun CrossSellBanner(
    backgroundPainter: Painter,
    title: String,
    subtitle: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    // sizeIn is applied first and then IntrinsicSize.Min, so the box is as tall as its content's
    // minimum intrinsic height but never under 500dp; the fillMaxSize image then covers that
    // height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 500.dp)
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart,
    ) {

        // This runs the opposite way to the hero gradient: clear at the very top, reaching solid
        // grey950 by 20% of the height, so it shapes the image's top edge.
        val gradient = Brush.verticalGradient(
            0f to BentoTheme.foundationColor.clear,
            0.2f to BentoTheme.foundationColor.grey950
        )
        Image(
            painter = backgroundPainter,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(gradient)
        )
        // Bottom-aligned with xxl vertical padding, so the card floats above the lower edge of the
        // image; brand colours set it apart from the theme-coloured banners.
        BtoLargeTextCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = BentoTheme.foundationSpacing.m,
                    vertical = BentoTheme.foundationSpacing.xxl,
                )
                .align(Alignment.BottomCenter),
            title = title,
            text = subtitle,
            leadingIcon = icon,
            colors = BentoTheme.componentsParams.btoLargeTextCard().brandColors,
            onClick = onClick
        )
    }
}



@Composable
fun PastBookingsBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fixed texts and a suitcase icon; the only behaviour is the click callback supplied by the
    // caller.
    BtoLargeTextCard(
        modifier = modifier,
        title = stringResource(R.string.dashboard_past_bookings_title),
        text = stringResource(R.string.dashboard_past_bookings_subtitle),
        leadingIcon = BentoTheme.materialIcon.suitcase,
        colors = BentoTheme.componentsParams.btoLargeTextCard().themeColors,
        onClick =  onClick
    )
}

@Composable
fun AddBookingBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer column centres its content within whatever size the caller's modifier gives it.
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The xl horizontal padding narrows the title, message and button together.
        Column(
            modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.xl),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BtoText(
                text = stringResource(R.string.dashboard_add_booking_title),
                style = BentoTheme.materialFontStyle.display,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
            // The message gets extra small-sized side padding, so it wraps narrower than the
            // title.
            BtoText(
                text = stringResource(R.string.dashboard_add_booking_message),
                style = BentoTheme.materialFontStyle.lead,
                modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.s),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(BentoTheme.foundationSpacing.l))
            // The button fills the padded width and forwards the caller's onClick unchanged.
            BtoButton(
                text = stringResource(R.string.dashboard_add_booking_button),
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                colors = BentoTheme.componentsParams.btoButton().secondaryColors
            )
        }
    }
}
