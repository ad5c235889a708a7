/*
 * Provides the pin icon for the disabled BtoEditText preview's leading slot; because no tint is
 * passed, it takes Icon's default local content colour.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

/**
 * The pin icon with no content description, sized by the theme's large icon size.
 */
internal val BtoEditTextDisabledPreviewLeadingIcon: @Composable () -> Unit = @Composable {
  Icon(BentoTheme.materialIcon.pin, null, Modifier.size(BentoTheme.foundationIconSize.large))
}
