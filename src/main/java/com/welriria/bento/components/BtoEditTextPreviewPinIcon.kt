/*
 * Draws the pin icon with no explicit tint, so it takes Icon's default local content colour rather
 * than the theme's primary icon tint.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

/**
 * This is the same pin icon as BtoEditTextDisabledPreviewLeadingIcon, with the same theme's large size.
 */
internal val BtoEditTextPreviewPinIcon: @Composable () -> Unit = @Composable {
  Icon(BentoTheme.materialIcon.pin, null, Modifier.size(BentoTheme.foundationIconSize.large))
}
