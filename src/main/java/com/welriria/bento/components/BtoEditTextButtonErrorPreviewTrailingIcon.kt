/*
 * Draws the arrow-down icon that fills the trailing slot of the error-state edit text button
 * preview, at the same large theme size and primary tint as the pin.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun BtoEditTextButtonErrorPreviewTrailingIcon() {
    // The description is null, like the pin icon's, and the size and tint match it, so both icons
    // look the same.
    Icon(
        imageVector = BentoTheme.materialIcon.arrowDown,
        contentDescription = null,
        modifier = Modifier.size(BentoTheme.foundationIconSize.large),
        tint = BentoTheme.materialColor.iconPrimary,
    )
}
