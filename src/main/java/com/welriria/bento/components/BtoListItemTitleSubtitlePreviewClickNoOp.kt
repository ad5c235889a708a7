/*
 * A singleton no-op usable as any list item's onClick handler.
 */
package com.welriria.bento.components

/**
 * Empty click handler; calling it does nothing and returns Unit.
 */
internal object BtoListItemTitleSubtitlePreviewClickNoOp : Function0<Unit> {
  override fun invoke() {
  }
}
