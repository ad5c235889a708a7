/*
 * Draws the pin icon at the theme's large icon size with the primary icon tint, and fills the
 * leading slot of the error-state edit text button preview.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun BtoEditTextButtonErrorPreviewLeadingIcon() {
    // A null contentDescription means accessibility services skip this icon, so it must add no
    // meaning beyond the label.
    Icon(
        imageVector = BentoTheme.materialIcon.pin,
        contentDescription = null,
        modifier = Modifier.size(BentoTheme.foundationIconSize.large),
        tint = BentoTheme.materialColor.iconPrimary,
    )
}
