/*
 * Supplies the app's summer and winter background drawables to the packages UI through
 * PackagesComposableResources.
 */
package com.alsavex.gogo.modules.packages

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.alsavex.gogo.R
import com.welriria.packages.common.composables.PackagesComposableResources

class GogoPackagesComposableResources : PackagesComposableResources {

    /**
     * Composable because painterResource loads the drawable within composition, so it can only be
     * called from composable code.
     */
    @Composable
    override fun ImageScreenBackgroundSummer(): Painter =
        painterResource(id = R.drawable.m_drawable__screen_quick_search__screen_background_summer)

    /**
     * Winter variant, resolved from the app's own R class.
     */
    @Composable
    override fun ImageScreenBackgroundWinter(): Painter =
        painterResource(id = R.drawable.m_drawable__screen_quick_search__screen_background_winter)
}
