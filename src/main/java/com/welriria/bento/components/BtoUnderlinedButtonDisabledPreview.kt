/*
 * Renders the underlined button disabled, with sample text and sun and arrow-down icons from
 * BentoTheme.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

/**
 * onClick is a no-op, and wrapContentWidth lets the button take its content's width.
 */
internal val BtoUnderlinedButtonDisabledPreview: @Composable () -> Unit = {
    BtoUnderlinedButton(
        text = "This is the UnderlinedButton text",
        onClick = {},
        modifier = Modifier.wrapContentWidth(),
        leadingIcon = BentoTheme.materialIcon.sun,
        trailingIcon = BentoTheme.materialIcon.arrowDown,
        enabled = false,
    )
}
