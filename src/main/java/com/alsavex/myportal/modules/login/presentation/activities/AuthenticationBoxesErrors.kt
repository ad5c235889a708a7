/*
 * Stacks an error title above its message in a column: the title in semibold body style, a small
 * xxs gap, then the message in regular body style, both through BtoText.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

/**
 * Title and message of an error shown boxed above the authentication inputs.
 */
@Composable
internal fun AuthenticationBoxesErrors(title: String, message: String) {
    Column {
        BtoText(text = title, style = BentoTheme.materialFontStyle.bodySemiBold)
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
        BtoText(text = message, style = BentoTheme.materialFontStyle.body)
    }
}
