/*
 * Builds the bottom-sheet content for choosing one accommodation, and the navigation bar action
 * that opens it. The sheet's LazyColumn shows a header with the title and a divider, then one
 * padded, clickable row per accommodation with a divider after it. Tapping a row passes that
 * accommodation to the caller's callback. The action helper returns a one-element list when
 * enabled and an empty list otherwise. Both use the same label string.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.NavigationBarActionItem
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.extensions.getOrDefault

@Composable
fun MultiAccommodationSelectorBottomSheetContent(
    accommodations: List<Accommodation>,
    onAccommodationSelected: (Accommodation) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The title, spacer and divider share one lazy item, so they scroll as a single unit ahead
        // of the rows.
        item {
            BtoText(
                style = BentoTheme.materialFontStyle.title,
                textAlign = TextAlign.Start,
                maxLines = 2,
                text = stringResource(id = R.string.bookings_menu_item_select_location),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = BentoTheme.foundationSpacing.m
                    ),
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            BtoDivider()
        }
        // With an empty list, only the header is shown.
        items(accommodations) {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            BtoText(
                style = BentoTheme.materialFontStyle.body,
                textAlign = TextAlign.Start,
                maxLines = 2,
                text = it.name.getOrDefault(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = BentoTheme.foundationSpacing.m
                    )
                    .clickable {
                        // The clickable modifier comes after padding, so only the text area inside
                        // the horizontal padding takes taps. The spacers around the row are
                        // outside the tap target.
                        onAccommodationSelected(it)
                    },

            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            // Every row gets a divider, including the last one.
            BtoDivider(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Returns a list so that callers can concatenate it with other actions. When disabled, it returns
 * an empty list rather than a disabled item.
 */
@Composable
fun MultiAccommodationSelectorItem(
    isEnabled: Boolean,
    onMultiAccommodationSelected: () -> Unit
) = if (isEnabled) listOf(
    NavigationBarActionItem(
        text = stringResource(id = R.string.bookings_menu_item_select_location),
        icon = BentoTheme.materialIcon.pinGroup,
        onClick = { onMultiAccommodationSelected() }
    )
) else listOf()
