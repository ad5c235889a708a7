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
        iconImageVector = BentoTheme.materialIcon.ticketStar,
        title = stringResource(R.string.bookings_excursions_intro_title),
        message = stringResource(R.string.bookings_excursions_intro),
        actionText = stringResource(R.string.bookings_excursions_browse_more_action),
        modifier = Modifier.background(BentoTheme.materialColor.contentBackground),
        onActionClick = { },
    )
}
