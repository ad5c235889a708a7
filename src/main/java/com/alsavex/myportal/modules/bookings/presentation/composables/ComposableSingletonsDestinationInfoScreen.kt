/*
 * Provides one composable lambda that draws the theme's mountain slope icon in accent tint at the
 * large icon size.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

/**
 * contentDescription is null, so accessibility services treat the icon as decorative.
 */
internal val destinationInfoScreenLambda1: @Composable () -> Unit = {
    Icon(
        imageVector = BentoTheme.materialIcon.mountainSlope,
        contentDescription = null,
        tint = BentoTheme.materialColor.iconAccent,
        modifier = Modifier.size(BentoTheme.foundationIconSize.large),
    )
}
