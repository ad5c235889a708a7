/*
 * Contract for tab content colours, selected and unselected, both read during composition.
 */
package com.welriria.bento.components.tabView

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BtoTabColors {
  @Composable
  fun selectedContentColor(): Color

  @Composable
  fun unselectedContentColor(): Color
}
