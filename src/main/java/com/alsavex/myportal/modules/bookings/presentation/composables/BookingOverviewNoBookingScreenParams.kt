/*
 * Groups the navigator, the shared composable resources and an optional back-click handler that
 * the no-booking overview screen needs.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator

public data class BookingOverviewNoBookingScreenParams(
    val navigator: MyPortalNavigator,
    val composableResources: MyPortalComposableResources,
    val onNavigationBackClick: (() -> Unit)?,
)
