package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * The field is disabled and has no hint, with the pin icon leading.
 */
internal val `lambda-6`: @Composable () -> Unit = @Composable {
  BtoEditText(
    value = "hi hi",
    onValueChange = { },
    enabled = false,
    leadingIcon = `lambda-5`,
    trailingIconType = TrailingIconType.CLEAR_TEXT,
  )
}
