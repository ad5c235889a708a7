/*
 * Provides the flexibleFlight icon for the empty BtoEditText preview's leading slot; because no
 * tint is passed, Icon's default colour, the current local content colour, applies.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

/**
 * The leading icon has no content description, so accessibility services skip it; its size comes
 * from the theme's large icon size.
 */
internal val BtoEditTextEmptyPreviewLeadingIcon: @Composable () -> Unit = @Composable {
  Icon(BentoTheme.materialIcon.flexibleFlight, null, Modifier.size(BentoTheme.foundationIconSize.large))
}
