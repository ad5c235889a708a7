/*
 * Bundles what the booking overview screen needs into one immutable value: icon decoration,
 * navigation, catalog and bookings configuration, text style, locale and a timeline preview view
 * model, plus callbacks for going back, removing a booking and opening self-service extras.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModel
import com.welriria.bento.theme.materials.BentoTextStyle
import com.welriria.core.configurations.CatalogConfigurations

import java.util.Locale

/**
 * Only onOpenSelfServiceExtras has a default (null), so callers must always pass
 * onNavigationBackClick explicitly, even when passing null.
 */
data class BookingOverviewScreenParams(
    val iconsDecorator: BookingOverviewIconsDecorator,
    val navigator: MyPortalNavigator,
    val catalogConfigurations: CatalogConfigurations,
    val bookingsConfigurations: BookingsConfigurations,
    val onNavigationBackClick: (() -> Unit)?,
    val onBookingRemoved: () -> Unit,
    val navigationBarTextStyle: BentoTextStyle,
    val locale: Locale,
    val timelineViewModel: BookingTimelinePreviewViewModel,
    val onOpenSelfServiceExtras: (() -> Unit)? = null,
)
