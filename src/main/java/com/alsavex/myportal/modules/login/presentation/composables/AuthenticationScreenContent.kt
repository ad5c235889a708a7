/*
 * Builds the shared layout of an authentication screen as one vertically scrolling column: an
 * optional title and subtitle header, optional error and input slots, a full-width continue button
 * and optional bottom content. The caller holds all state and passes in texts, button flags and
 * composable slots, while the column only remembers its scroll position.
 */
package com.alsavex.myportal.modules.login.presentation.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

/**
 * Every slot is optional, so passing only enableButton, continueButtonText and onClickButton
 * yields just the button.
 */
@Composable
fun AuthenticationScreenContent(
    title: String? = null,
    subtitle: String? = null,
    loading: Boolean = false,
    enableButton: Boolean,
    continueButtonText: String,
    onClickButton: () -> Unit,
    boxedErrorContainer: (@Composable () -> Unit)? = null,
    inputsContainer: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
) {
    // Scroll comes before padding, so the padding sits inside the scrolling area and moves with
    // the content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(BentoTheme.foundationSpacing.m),
    ) {
        //Header surrounding spaces
        if (title != null && subtitle != null) {
            // With both texts, an xxs gap separates them and an m gap follows; with only one, just
            // the m gap follows; with neither, no header space is added.
            BtoText(text = title, style = BentoTheme.materialFontStyle.title)
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
            BtoText(text = subtitle, style = BentoTheme.materialFontStyle.body)
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        } else if (title != null) {
            BtoText(text = title, style = BentoTheme.materialFontStyle.title)
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        } else if (subtitle != null) {
            BtoText(text = subtitle, style = BentoTheme.materialFontStyle.body)
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        }
        //End header surrounding spaces

        //Optional error box and input fields
        if (boxedErrorContainer != null) {
            // The error box renders directly above the inputs, with no gap between them.
            boxedErrorContainer()
        }
        inputsContainer?.invoke()

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

        BtoButton(
            text = continueButtonText,
            onClick = onClickButton,
            enabled = enableButton,
            loading = loading,
            modifier = Modifier.fillMaxWidth(),
        )

        // This xs gap is added even when bottomContent is null.
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        bottomContent?.invoke()
    }
}

@Composable
@Preview
private fun PreviewAuthenticationScreenContent() {
    BentoTheme {
    }
}
