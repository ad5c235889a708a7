/*
 * Renders a centered empty-state screen as one column: an icon, a title, a subtitle and a
 * full-width call-to-action button. Callers supply all text and the click handler. Spacing, icon
 * tint, text styles and default button colors come from BentoTheme. A private preview draws the
 * screen inside BentoTheme for each brand.
 */
package com.alsavex.myportal.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NewReleases
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.welriria.bento.components.BtoButtonColors
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * The default buttonColors is evaluated at each call from the BentoTheme in effect there; pass
 * buttonColors to override the primary style.
 */
@Composable
fun EmptyState(
    icon: ImageVector,
    titleText: String,
    subtitleText: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    buttonColors: BtoButtonColors = BentoTheme.componentsParams.btoButton().primaryColors,
    onButtonClick: () -> Unit,
) {
    // fillMaxSize together with Arrangement.Center centers the whole stack vertically, so the
    // caller's modifier sets the area it is centered in.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(BentoTheme.foundationSpacing.m),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top spacer (xl) is taller than the bottom one (m), so the centered group sits lower
        // by (xl - m) / 2.
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xl))
        // With a null contentDescription, accessibility services skip the icon; its bottom padding
        // s adds to the next l spacer, giving an s + l gap.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = BentoTheme.materialColor.iconPrimary,
            modifier = Modifier
                .padding(bottom = BentoTheme.foundationSpacing.s)
                .size(70.dp)
        )

        // Title
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
        BtoText(
            text = titleText,
            style = BentoTheme.materialFontStyle.lead,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // Description
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        // Unlike the title, the subtitle has no fillMaxWidth, so the column's horizontal alignment
        // centers it.
        BtoText(
            text = subtitleText,
            style = BentoTheme.materialFontStyle.bodySmall,
            textAlign = TextAlign.Center
        )

        // CTA
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        BtoButton(
            modifier = Modifier.fillMaxWidth(),
            text = buttonText,
            onClick = onButtonClick,
            colors = buttonColors,
        )

        // Additional Spacer
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
    }
}

/**
 * The preview tool draws one preview per brand that PreviewsBrandsProvider yields.
 */
@Composable
@Preview
private fun EmptyStateWithButtonPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    BentoTheme(brand = brand) {
        EmptyState(
            icon = Icons.Outlined.NewReleases,
            titleText = "Nice…",
            subtitleText = "You haven’t missed any message, keep kicking booty!",
            buttonText = "Call to action",
            onButtonClick = { },
        )
    }
}
