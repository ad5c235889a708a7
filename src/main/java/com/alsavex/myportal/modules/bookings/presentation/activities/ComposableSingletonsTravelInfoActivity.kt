/*
 * Holds two composable lambdas that draw medium bus and airplane icons in the theme's primary icon
 * color, each created once for reuse.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

object ComposableSingletonsTravelInfoActivityKt {
    /**
     * The null content description marks this icon as decorative for accessibility.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable { ->
        Icon(imageVector = BentoTheme.materialIcon.busRight, contentDescription = null,
             modifier = Modifier.size(BentoTheme.foundationIconSize.medium), tint = BentoTheme.materialColor.iconPrimary)
    }

    /**
     * This uses the same size and tint as lambda_1 and differs only in the airplane image.
     */
    internal val lambda_2: @Composable () -> Unit = @Composable { ->
        Icon(imageVector = BentoTheme.materialIcon.airplaneRight, contentDescription = null,
             modifier = Modifier.size(BentoTheme.foundationIconSize.medium), tint = BentoTheme.materialColor.iconPrimary)
    }
}
