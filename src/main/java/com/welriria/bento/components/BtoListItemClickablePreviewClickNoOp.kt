/*
 * Singleton no-op handler passed as onClick to the clickable preview.
 */
package com.welriria.bento.components

/**
 * Empty click handler; invoking it has no effect on any state.
 */
internal object BtoListItemClickablePreviewClickNoOp : Function0<Unit> {
  override fun invoke() {
  }
}
