/*
 * Renders BtoEditTextButton in its error state, with fixed text and pin and arrow-down icons, to
 * show how the error styling looks.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

@Composable
internal fun BtoEditTextButtonErrorPreview() {
    // The click handler does nothing, so tapping shows the button with its error state and has no
    // effect.
    BtoEditTextButton(
        onClick = {},
        text = "This is a text",
        leadingIcon = { BtoEditTextButtonErrorPreviewLeadingIcon() },
        trailingIcon = { BtoEditTextButtonErrorPreviewTrailingIcon() },
        isError = true
    )
}
