/*
 * This matches the clickable preview except for the handler, so comparing the two shows what
 * clickability changes.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Omits onClick, so this shows the item built without a click handler.
 */
internal object BtoListItemNotClickablePreview {
  @JvmField
  val content: @Composable () -> Unit = {
    BtoListItem(
        title = "title",
        subtitle = "subtitle",
    )
  }
}
