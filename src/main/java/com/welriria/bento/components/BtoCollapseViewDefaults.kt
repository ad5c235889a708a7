/*
 * Gathers BtoCollapseView's default text styles, colours and line counts. The style and colour
 * getters read BentoTheme, so they only work inside a composition, while the line counts are
 * compile-time constants.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Defaults for [BtoCollapseView]: collapsed it shows [visibleLines] lines, and a text at most
 * [offsetLines] lines longer than that is shown whole instead of offering "read more".
 */
object BtoCollapseViewDefaults {
    val contentTextStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.body

    val actionTextStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.bodySemiBold

    val contentTextColor: Color
        @Composable get() = BentoTheme.materialColor.text

    val actionTextColor: Color
        @Composable get() = BentoTheme.materialColor.textLink

    /**
     * With these defaults, a 4-line text is shown whole and a 5-line text collapses to 3 lines.
     */
    const val visibleLines: Int = 3

    const val offsetLines: Int = 1
}
