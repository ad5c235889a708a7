/*
 * Groups the navigator, the shared composable resources and an optional back-click callback, which
 * stays null unless the caller supplies one.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator

data class SelfServiceAncillariesNoBookingScreenParams(
    val navigator: MyPortalNavigator,
    val composableResources: MyPortalComposableResources,
    val onNavigationBackClick: (() -> Unit)? = null,
)
