package com.welriria.bento.components

/**
 * Empty click handler; invoking it has no effect on any state.
 */
internal object ComposableSingletonsBtoListItemKt13Lambda1 : Function0<Unit> {
  override fun invoke() {
  }
}
