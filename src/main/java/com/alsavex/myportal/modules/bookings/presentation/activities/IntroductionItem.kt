/*
 * Renders the introduction block at the top of the participant-selection list. It shows a medium
 * spacer, then a rich-text message that names the main booker, then another medium spacer, the
 * selection title and an extra-small spacer. The main booker comes from the Success state passed
 * at construction and is turned into text by the injected decorator. Link taps inside the message
 * go to the caller's handler.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationViewModel.State.Success
import com.welriria.bento.components.internal.BtoEnrichedText
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.LinkClicked
import com.welriria.bento.theme.BentoTheme

internal class IntroductionItem(
    private val participantDecorator: (Participant) -> String,
    private val state: Success,
    private val onLinkClicked: (LinkClicked) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        // LocalContext supplies the Android resources used to build the formatted string below.
        val context = LocalContext.current
        // The decorated main booker fills the string resource's format argument.
        val message = context.resources.getString(
            R.string.bookings_partial_cancel_booking_introduction_message,
            participantDecorator(state.mainBooker)
        )
        // HTML links in the message are reported as LinkClicked events to onLinkClicked.
        BtoEnrichedText(
            text = message,
            style = BentoTheme.materialFontStyle.body,
            onHtmlLinkClicked = onLinkClicked
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        BtoText(
            text = stringResource(R.string.bookings_partial_cancel_booking_participants_selection_title),
            style = BentoTheme.materialFontStyle.title
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
    }
}
