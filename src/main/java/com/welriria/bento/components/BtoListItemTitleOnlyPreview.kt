/*
 * Passes only title, so every other BtoListItem parameter takes its default.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Smallest variant: only the required title, with no subtitle, handler or icons.
 */
internal object BtoListItemTitleOnlyPreview {
  @JvmField
  val content: @Composable () -> Unit = {
    BtoListItem(
        title = "title",
    )
  }
}
