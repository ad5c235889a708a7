/*
 * Renders a BtoListItemDisclosure with a title, a subtitle, a singleton no-op click handler and a
 * shared trailing icon composable, and leaves every other parameter at its default.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Disclosure list item shown unselected, with a title, a subtitle and a trailing icon taken from
 * lambda6.
 */
internal object BtoListItemTrailingIconDisclosurePreview {
  @JvmField
  val content: @Composable () -> Unit = {
    BtoListItemDisclosure(
        title = "title",
        onClick = BtoListItemTrailingIconDisclosurePreviewClickNoOp,
        subtitle = "subtitle",
        trailingIcon = ComposableSingletonsBtoListItemKt.lambda_6,
    )
  }
}
