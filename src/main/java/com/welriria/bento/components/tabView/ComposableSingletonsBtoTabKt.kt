/*
 * Keeps fixed composable lambdas that draw a BtoTab labeled "Tab 1" with a no-op click handler, in
 * unselected, selected, and selected-with-icon forms. Object properties initialize in declaration
 * order, so `lambda-3` exists before `lambda-4` reads it as its icon slot.
 */
package com.welriria.bento.components.tabView

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

internal object ComposableSingletonsBtoTabKt {
  internal val `lambda-1`: @Composable () -> Unit = {
      BtoTab(
          selected = false,
          text = "Tab 1",
          onClick = {
          },
      )
  }

  internal val `lambda-2`: @Composable () -> Unit = {
      BtoTab(
          selected = true,
          text = "Tab 1",
          onClick = {
          },
      )
  }

  /**
   * A null contentDescription marks the icon as decorative, which leaves the tab text as the only
   * label.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
      Icon(
          imageVector = BentoTheme.materialIcon.backpack,
          contentDescription = null,
          modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
      )
  }

  internal val `lambda-4`: @Composable () -> Unit = {
      BtoTab(
          selected = true,
          text = "Tab 1",
          onClick = {
          },
          icon = `lambda-3`,
      )
  }
}
