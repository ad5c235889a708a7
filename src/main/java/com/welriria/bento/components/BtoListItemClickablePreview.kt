/*
 * Renders a clickable BtoListItem with a title and subtitle, passing a shared no-op object as its
 * click handler.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Clickable item with a title and subtitle but no icons in any slot.
 */
internal object BtoListItemClickablePreview {
  @JvmField
  val content: @Composable () -> Unit = {
    BtoListItem(
        title = "title",
        onClick = BtoListItemClickablePreviewClickNoOp,
        subtitle = "subtitle",
    )
  }
}
