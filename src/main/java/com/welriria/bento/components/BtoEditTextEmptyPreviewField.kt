/*
 * Renders an empty BtoEditText with a placeholder, the flexibleFlight leading icon and the
 * clear-text trailing type, to show the state before any input.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * isError is false, so the error message is passed but the error state is off.
 */
internal val BtoEditTextEmptyPreviewField: @Composable () -> Unit = @Composable {
  BtoEditText(
    value = "",
    placeholder = "placeholder",
    onValueChange = { },
    leadingIcon = BtoEditTextEmptyPreviewLeadingIcon,
    trailingIconType = TrailingIconType.CLEAR_TEXT,
    error = "this is an error",
    isError = false,
  )
}
