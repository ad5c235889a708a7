/*
 * Keeps fixed composable lambdas for a tab row: a full-width BtoDivider, a group of three BtoTab
 * entries, and a BtoTabRow that takes that group as its tabs.
 */
package com.welriria.bento.components.tabView

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.components.BtoDivider

internal object ComposableSingletonsBtoTabRowKt {
  internal val `lambda-1`: @Composable () -> Unit = {
      BtoDivider(modifier = Modifier.fillMaxWidth())
  }

  internal val `lambda-2`: @Composable () -> Unit = {
      BtoTab(
          selected = true,
          text = "Tab 1",
          onClick = {
          },
      )
      BtoTab(
          selected = false,
          text = "Tab 2",
          onClick = {
          },
      )
      BtoTab(
          selected = false,
          text = "Tab 3",
          onClick = {
          },
      )
  }

  /**
   * Index 0 matches "Tab 1", the only tab in `lambda-2` passed selected = true, so the index and
   * the selected flags agree.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
      BtoTabRow(
          selectedTabIndex = 0,
          tabs = `lambda-2`,
      )
  }
}
