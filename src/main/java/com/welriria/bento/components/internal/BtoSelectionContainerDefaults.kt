/*
 * Builds the default text-selection colors from the active theme's foundation palette.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.welriria.bento.theme.BentoTheme

object BtoSelectionContainerDefaults {

    /**
     * The handle defaults to theme600 and the highlight to theme300, and either can be overridden.
     * The parameter names differ from the members they fill: handleColor feeds
     * textSelectionHandleColor and backgroundColor feeds textSelectionBackgroundColor.
     */
    @Composable
    fun colors(
        handleColor: Color = BentoTheme.foundationColor.theme600,
        backgroundColor: Color = BentoTheme.foundationColor.theme300,
    ): BtoSelectionContainerColors = DefaultBtoSelectionContainerColors(
        textSelectionHandleColor = handleColor,
        textSelectionBackgroundColor = backgroundColor
    )

}
