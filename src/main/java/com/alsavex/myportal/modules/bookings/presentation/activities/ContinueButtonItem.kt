/*
 * Renders the continue button as one lazy-list item, framed by two extra-small spacers. The button
 * stays disabled until the Success state holds at least one selected participant, and a tap runs
 * the supplied callback.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationViewModel.State.Success
import com.welriria.bento.components.BtoButton
import com.welriria.bento.theme.BentoTheme

internal class ContinueButtonItem(
    private val state: Success,
    private val onContinueCancelClick: () -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        // Matching spacers above and below keep the button evenly separated from the neighbouring
        // items.
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        BtoButton(
            text = stringResource(R.string.bookings_partial_cancel_booking_continue_button_title),
            modifier = Modifier.fillMaxWidth(),
            enabled = state.selectedParticipants.isNotEmpty(),
            onClick = onContinueCancelClick
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
    }
}
