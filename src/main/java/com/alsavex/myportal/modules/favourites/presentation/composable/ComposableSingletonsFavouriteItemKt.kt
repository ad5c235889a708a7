/*
 * Holds two fixed composable lambdas that draw icons. The first draws a ShareHeartIcon and the
 * second draws the theme's Material share icon. Both take the large BentoTheme icon size, but the
 * heart gets xs padding and the share icon the smaller xxs padding.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

internal object ComposableSingletonsFavouriteItemKt {

    val lambda1: @Composable () -> Unit = {
        ShareHeartIcon(
            modifier = Modifier
                .padding(BentoTheme.foundationSpacing.xs)
                .size(BentoTheme.foundationIconSize.large)
        )
    }

    /**
     * The null contentDescription gives accessibility services no label to read for this share
     * icon.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.share,
            contentDescription = null,
            modifier = Modifier
                .padding(BentoTheme.foundationSpacing.xxs)
                .size(BentoTheme.foundationIconSize.large),
        )
    }
}
