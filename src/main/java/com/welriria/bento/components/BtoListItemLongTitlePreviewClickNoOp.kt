/*
 * Handler passed as onClick to the long-title list item preview.
 */
package com.welriria.bento.components

/**
 * No-op click handler, shared as one object instance across every use.
 */
internal object BtoListItemLongTitlePreviewClickNoOp : Function0<Unit> {
  override fun invoke() {
  }
}
