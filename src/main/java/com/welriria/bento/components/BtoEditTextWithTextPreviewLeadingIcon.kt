/*
 * Draws the flexibleFlight icon at the theme's large icon size, with no tint argument, so Icon's
 * default content colour applies rather than the primary icon tint.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

/**
 * This matches BtoEditTextEmptyPreviewLeadingIcon's icon and is passed as the leading icon of BtoEditTextWithTextPreviewField.
 */
internal val BtoEditTextWithTextPreviewLeadingIcon: @Composable () -> Unit = @Composable {
  Icon(BentoTheme.materialIcon.flexibleFlight, null, Modifier.size(BentoTheme.foundationIconSize.large))
}
