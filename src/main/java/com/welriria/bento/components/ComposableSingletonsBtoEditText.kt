/*
 * Holds fixed composable lambdas that each render BtoEditText with a hard-coded value and a no-op
 * onValueChange. Because the change callback discards input, typing never updates the shown text.
 * The lambdas vary only the trailing icon type, enabled state, placeholder, error flag, error text
 * and leading icon.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * CLEAR_TEXT trailing icon, with defaults for every other optional parameter.
 */
private val lambda_1: @Composable () -> Unit = {
    BtoEditText(
        value = "hi hi",
        onValueChange = {},
        trailingIconType = TrailingIconType.CLEAR_TEXT
    )
}

private val lambda_2: @Composable () -> Unit = {
    BtoEditText(
        value = "hi hi",
        onValueChange = {},
        trailingIconType = TrailingIconType.CUSTOM
    )
}

/**
 * Same arguments as lambda_2 plus enabled = false.
 */
private val lambda_3: @Composable () -> Unit = {
    BtoEditText(
        value = "hi hi",
        onValueChange = {},
        enabled = false,
        trailingIconType = TrailingIconType.CUSTOM
    )
}

private val lambda_4: @Composable () -> Unit = {
    BtoEditText(
        value = "hi bye",
        onValueChange = {},
        placeholder = "Label",
        trailingIconType = TrailingIconType.CUSTOM
    )
}

/**
 * lambda_5 and lambda_6 set isError = false explicitly and differ only in trailing icon type.
 */
private val lambda_5: @Composable () -> Unit = {
    BtoEditText(
        value = "hi bye",
        onValueChange = {},
        placeholder = "Label",
        isError = false,
        trailingIconType = TrailingIconType.CLEAR_TEXT
    )
}

private val lambda_6: @Composable () -> Unit = {
    BtoEditText(
        value = "hi bye",
        onValueChange = {},
        placeholder = "Label",
        isError = false,
        trailingIconType = TrailingIconType.CUSTOM
    )
}

/**
 * The only case combining isError = true with PASSWORD_TOGGLE; lambda_8 reuses this lambda.
 */
private val lambda_7: @Composable () -> Unit = {
    BtoEditText(
        value = "hi bye",
        onValueChange = {},
        placeholder = "Label",
        isError = true,
        trailingIconType = TrailingIconType.PASSWORD_TOGGLE
    )
}

/**
 * Passes lambda_7 as leadingIcon, so the leading slot composes that whole field, and supplies an
 * error message alongside isError = true.
 */
private val lambda_8: @Composable () -> Unit = {
    BtoEditText(
        value = "hi hi",
        onValueChange = {},
        readOnly = false,
        leadingIcon = lambda_7,
        trailingIconType = TrailingIconType.CLEAR_TEXT,
        isError = true,
        error = "this is an error text"
    )
}
