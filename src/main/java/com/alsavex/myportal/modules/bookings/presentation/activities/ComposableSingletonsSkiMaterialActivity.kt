/*
 * Holds one composable lambda that draws a share icon; it is created once so the same instance can
 * be reused across recompositions.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

object ComposableSingletonsSkiMaterialActivityKt {
    /**
     * Padding comes before size, so it adds space around the large icon; the null description
     * leaves the icon unannounced.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable { ->
        Icon(imageVector = BentoTheme.materialIcon.share, contentDescription = null,
             modifier = Modifier.padding(BentoTheme.foundationSpacing.xxs).size(BentoTheme.foundationIconSize.large),
             tint = BentoTheme.foundationColor.grey000)
    }
}
