/*
 * Bundles everything the menu dashboard screen needs into one immutable value: the navigator,
 * locale, application, configurations, an optional timeline view model and callbacks. The screen
 * reports user actions by invoking these callbacks rather than navigating itself.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import android.app.Application
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModel
import com.alsavex.myportal.modules.menu.configurations.MenuConfigurations
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import java.util.Locale

/**
 * Data-class equality covers every property, lambdas included, so instances built with new lambda
 * objects compare unequal.
 */
data class MenuDashboardScreenParams(
    val navigator: MyPortalNavigator,
    val locale: Locale,
    val publicationCode: String,
    val application: Application,
    val catalogConfigurations: CatalogConfigurations,
    val timelineViewModel: BookingTimelinePreviewViewModel?,
    val openQuickSearch: (CatalogConfigurationsAdapter.CatalogType?) -> Unit,
    val openLink: (String) -> Unit,
    val openSelfServiceExtras: () -> Unit,
    val onBookingSelected: (Long) -> Unit,
    val onCountryChanged: () -> Unit,
    val openExcursionDetail: (Long, String, String, String) -> Unit,
    val openAllExcursions: (Long, String) -> Unit,
    val openAddBooking: () -> Unit,
    val menuConfigurations: MenuConfigurations,
)
