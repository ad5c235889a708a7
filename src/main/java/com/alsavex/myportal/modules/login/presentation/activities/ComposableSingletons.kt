/*
 * Holds a composable lambda that draws the invalid-credentials message for the login error dialog.
 * It renders a BtoText with the Bento theme's small body text style, small spacing and red color,
 * and fills the available width.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

internal object ComposableSingletonsLogin {

    /**
     * The lambda is a val inside an object, so it is created once and every caller shares that
     * same instance instead of building a new one on each composition.
     */
    internal object LoginActivityKt {
        // Invalid credentials message shown in the login error dialog
        internal val lambda_1: @Composable () -> Unit = {
            BtoText(
                stringResource(R.string.login_login_dialog_error_invalid_credentials_message),
                style = BentoTheme.materialFontStyle.bodySmall,
                modifier = Modifier
                    .padding(
                        horizontal = BentoTheme.foundationSpacing.s,
                        vertical = BentoTheme.foundationSpacing.xs
                    )
                    .fillMaxWidth(),
                color = BentoTheme.foundationColor.red500
            )
        }
    }
}
