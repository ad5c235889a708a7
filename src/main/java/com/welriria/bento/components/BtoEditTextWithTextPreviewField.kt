/*
 * Renders an enabled BtoEditText that holds text and also receives a placeholder, with the
 * flexibleFlight leading icon and the clear-text trailing type.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Non-empty text paired with CLEAR_TEXT, alongside BtoEditTextEmptyPreviewField's empty text.
 */
internal val BtoEditTextWithTextPreviewField: @Composable () -> Unit = @Composable {
  BtoEditText(
    value = "Text content",
    placeholder = "placeholder",
    onValueChange = { },
    leadingIcon = BtoEditTextWithTextPreviewLeadingIcon,
    trailingIconType = TrailingIconType.CLEAR_TEXT,
  )
}
