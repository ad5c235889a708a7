package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme

/**
 * Singleton composable lambdas for QuickSearchScreen.
 */
internal object QuickSearchScreenSingletons {
    // Loading screen
    val lambda1: @Composable () -> Unit = { LoadingScreen() }

    // Loading screen
    val lambda2: @Composable () -> Unit = { LoadingScreen() }

    // Pin icon
    val lambda3: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.pin,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconSecondary
        )
    }

    // Calendar icon
    val lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.calendar,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconSecondary
        )
    }

    // Clock icon
    val lambda5: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.clock,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconSecondary
        )
    }

    // Two persons icon
    val lambda6: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.twoPersons,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconSecondary
        )
    }
}
