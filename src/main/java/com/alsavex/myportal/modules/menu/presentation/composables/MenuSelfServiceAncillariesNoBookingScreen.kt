/*
 * Wraps the self-service ancillaries screen for the no-booking case so the menu can show it,
 * passing the view model and screen params through unchanged.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composable
import com.alsavex.myportal.modules.selfservices.presentation.composables.SelfServiceAncillariesNoBookingScreen
import com.alsavex.myportal.modules.selfservices.presentation.composables.SelfServiceAncillariesNoBookingScreenParams
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesNoBookingViewModel

@Composable
internal fun MenuSelfServiceAncillariesNoBookingScreen(
    viewModel: SelfServiceAncillariesNoBookingViewModel,
    contentParams: SelfServiceAncillariesNoBookingScreenParams
) {
    // The third argument is always false here, so menu callers cannot set it.
    SelfServiceAncillariesNoBookingScreen(viewModel, contentParams, false)
}
