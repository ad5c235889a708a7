package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

/**
 * This matches lambda-1's icon and is passed as the leading icon of lambda-4.
 */
internal val `lambda-3`: @Composable () -> Unit = @Composable {
  Icon(BentoTheme.materialIcon.flexibleFlight, null, Modifier.size(BentoTheme.foundationIconSize.large))
}
