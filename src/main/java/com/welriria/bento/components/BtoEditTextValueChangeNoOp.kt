/*
 * Text-change callback that ignores the new value and returns Unit.
 */
package com.welriria.bento.components

internal val BtoEditTextValueChangeNoOp: Function1<String, Unit> = { it: String ->
  Unit
}
