/*
 * Default tab text styles, line limit and colours, read from BentoTheme when composed.
 */
package com.welriria.bento.components.tabView

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

object BtoTabDefaults {

  /**
   * Selected and unselected styles both resolve to bodySmall, so here selection differs only in
   * colour.
   */
  val selectedTextFontStyle: BentoTextStyle
    @Composable get() = BentoTheme.materialFontStyle.bodySmall

  val unselectedTextStyle: BentoTextStyle
    @Composable get() = BentoTheme.materialFontStyle.bodySmall

  const val TextMaxLines = 2

  /**
   * Each default colour is resolved from the theme at call time and passed on in selected,
   * unselected order.
   */
  @Composable
  fun colors(
    selectedContentColor: Color = BentoTheme.foundationColor.brand500,
    unselectedContentColor: Color = BentoTheme.materialColor.text,
  ): BtoTabColors = DefaultBtoTabColors(selectedContentColor, unselectedContentColor)
}
