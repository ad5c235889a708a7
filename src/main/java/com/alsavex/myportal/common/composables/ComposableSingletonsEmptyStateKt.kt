package com.alsavex.myportal.common.composables

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.theme.BentoTheme

// Empty state shown for excursions, with a no-op action.
internal val excursionsEmptyStateContent: @Composable () -> Unit = {
    EmptyState(
        icon = BentoTheme.materialIcon.ticketStar,
        titleText = stringResource(R.string.bookings_excursions_intro_title),
        subtitleText = stringResource(R.string.bookings_excursions_intro),
        buttonText = stringResource(R.string.bookings_excursions_browse_more_action),
        modifier = Modifier.background(BentoTheme.materialColor.contentBackground),
        onButtonClick = { },
    )
}
