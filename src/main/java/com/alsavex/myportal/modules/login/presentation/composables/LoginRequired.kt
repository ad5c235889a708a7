/*
 * Shows a centered sign-in prompt made of a caller-supplied title and subtitle above a full-width
 * button, and hands each button click to the caller. The outer column centers its content inside
 * the given modifier, and the inner column adds side padding and stacks the items from the top
 * with theme spacing. A private preview renders the prompt under a brand taken from a preview
 * provider.
 */
package com.alsavex.myportal.modules.login.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.alsavex.myportal.R

/**
 * The default modifier fills the available size so the outer column can center its content
 * vertically. A custom modifier loses that unless it also sets a size.
 */
@Composable
fun LoginRequired(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier.fillMaxSize(),
    onLoginButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The xl side padding keeps the texts and the button off the edges. The subtitle adds s
        // padding of its own on top of this.
        Column(
            modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.xl),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BtoText(
                text = title,
                style = BentoTheme.materialFontStyle.display,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            BtoText(
                text = subtitle,
                style = BentoTheme.materialFontStyle.lead,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.s),

            )

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))

            // Only this label comes from string resources. It fills the inner column's width,
            // which is the full width minus xl padding on each side.
            BtoButton(
                text = stringResource(R.string.login_login_sign_in_button_title),
                colors = BentoTheme.componentsParams.btoButton().secondaryColors,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onLoginButtonClick() },
            )
        }
    }
}

@Composable
private fun PreviewLoginRequiredTickets(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    // Wrapping in the theme makes the spacing, fonts and colors read inside LoginRequired follow
    // the supplied brand.
    BentoTheme(brand = brand) {
        LoginRequired(
            title = "Sign in to show your tickets",
            subtitle = "Your tickets will appear here once you are signed in.",
            onLoginButtonClick = { },
        )
    }
}
