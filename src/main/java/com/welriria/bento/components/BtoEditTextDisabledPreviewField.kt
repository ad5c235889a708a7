/*
 * Renders a disabled BtoEditText that holds text, with the pin leading icon and the clear-text
 * trailing type, to show the disabled state.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * The field is disabled and has no hint, with the pin icon leading.
 */
internal val BtoEditTextDisabledPreviewField: @Composable () -> Unit = @Composable {
  BtoEditText(
    value = "hi hi",
    onValueChange = { },
    enabled = false,
    leadingIcon = BtoEditTextDisabledPreviewLeadingIcon,
    trailingIconType = TrailingIconType.CLEAR_TEXT,
  )
}
