/*
 * Passes a singleton no-op as onClick and the shared ComposableSingletonsBtoListItemKt lambdas for
 * all three icon slots. The item is therefore clickable with every slot filled, while its title,
 * one word repeated, is far longer than a single line.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Fills all three icon slots, from lambda11, lambda12 and lambda13, and uses a title of many
 * repeated words. This shows how long text lays out beside the leading, trailing and end icons.
 */
internal object BtoListItemLongTitlePreview {
  @JvmField
  val content: @Composable () -> Unit = {
    BtoListItem(
        title = "title title title title title title title title title title title title title title title title title title title title title title title title title",
        onClick = BtoListItemLongTitlePreviewClickNoOp,
        subtitle = "subtitle",
        leadingIcon = ComposableSingletonsBtoListItemKt.lambda_11,
        trailingIcon = ComposableSingletonsBtoListItemKt.lambda_12,
        disclosure = ComposableSingletonsBtoListItemKt.lambda_13,
    )
  }
}
