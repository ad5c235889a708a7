/*
 * Renders the underlined button enabled, with the same text, icons and width as the disabled
 * sample.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

/**
 * onClick does nothing, so tapping this enabled button has no effect.
 */
internal val BtoUnderlinedButtonEnabledPreview: @Composable () -> Unit = {
    BtoUnderlinedButton(
        text = "This is the UnderlinedButton text",
        onClick = {},
        modifier = Modifier.wrapContentWidth(),
        leadingIcon = BentoTheme.materialIcon.sun,
        trailingIcon = BentoTheme.materialIcon.arrowDown,
        enabled = true,
    )
}
