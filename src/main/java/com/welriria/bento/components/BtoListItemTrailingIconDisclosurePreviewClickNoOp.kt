/*
 * Its singleton instance is what the trailing-icon disclosure preview passes as onClick.
 */
package com.welriria.bento.components

/**
 * Click handler that does nothing, so the item is clickable but has no action.
 */
internal object BtoListItemTrailingIconDisclosurePreviewClickNoOp : Function0<Unit> {
  override fun invoke() {
  }
}
