/*
 * Provides a lazy-list item lambda that renders the location selector heading between two vertical
 * spacers.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

/**
 * The LazyItemScope receiver means it can run only inside a lazy list item. The spacer above is xs
 * high and the one below is m high, so the gap under the heading is the larger one. Only the text
 * gets horizontal m padding.
 */
internal val multiAccommodationSelectorLambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))
    BtoText(
        text = stringResource(R.string.bookings_location_selector_title),
        style = BentoTheme.materialFontStyle.title,
        modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m),
    )
    Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
}
