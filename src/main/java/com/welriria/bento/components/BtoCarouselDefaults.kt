/*
 * Carousel title and action text styles, each read from the current BentoTheme on every access
 * from composable code.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

internal object BtoCarouselDefaults {

    @get:Composable
    val titleTextFontStyle: BentoTextStyle
        get() = BentoTheme.materialFontStyle.title

    @get:Composable
    val actionTextStyle: BentoTextStyle
        get() = BentoTheme.materialFontStyle.body
}
