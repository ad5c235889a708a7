/*
 * Previews placeholder screen content for the drop-down navigation bar previews: one extra-large
 * title text, padded 50 dp at its top and nowhere else.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun BtoDropDownNavigationBarPreviewScreenContent() {
    // The 50dp top padding is applied only on the text's own modifier, so the caller's layout
    // keeps its own spacing.
    BtoText(
        text = "Content of the screen",
        style = BentoTheme.materialFontStyle.titleExtraLarge,
        modifier = Modifier.padding(top = 50.dp)
    )
}
