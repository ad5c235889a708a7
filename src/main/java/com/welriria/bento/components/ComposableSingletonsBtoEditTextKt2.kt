package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * isError is false, so the error message is passed but the error state is off.
 */
internal val `lambda-2`: @Composable () -> Unit = @Composable {
  BtoEditText(
    value = "",
    placeholder = "placeholder",
    onValueChange = { },
    leadingIcon = `lambda-1`,
    trailingIconType = TrailingIconType.CLEAR_TEXT,
    error = "this is an error",
    isError = false,
  )
}
