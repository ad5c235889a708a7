/*
 * Two composable methods load the summer and winter screen background drawables as Compose
 * painters; any implementer inherits both and can override either.
 */
package com.welriria.packages.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.welriria.packages.R

interface PackagesComposableResources {

    /**
     * Must be called during composition, because painterResource is itself composable.
     */
    @Composable
    fun ImageScreenBackgroundSummer(): Painter {
        return painterResource(
            id = R.drawable.m_drawable__screen_quick_search__screen_background_summer,
        )
    }

    @Composable
    fun ImageScreenBackgroundWinter(): Painter {
        return painterResource(
            id = R.drawable.m_drawable__screen_quick_search__screen_background_winter,
        )
    }
}
