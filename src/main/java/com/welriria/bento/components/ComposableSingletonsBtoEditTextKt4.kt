package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Non-empty text paired with CLEAR_TEXT, alongside lambda-2's empty text.
 */
internal val `lambda-4`: @Composable () -> Unit = @Composable {
  BtoEditText(
    value = "Text content",
    placeholder = "placeholder",
    onValueChange = { },
    leadingIcon = `lambda-3`,
    trailingIconType = TrailingIconType.CLEAR_TEXT,
  )
}
