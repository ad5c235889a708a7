/*
 * Draws a compact Material 3 button with single-line text. Its colors come from a
 * BtoButtonCompactColors, which is asked for the enabled and the disabled state. Shape, minimum
 * height, padding, elevation and text style come from BtoButtonCompactDefaults. When no colors are
 * passed, the filled set from the theme's component params is used. Two previews draw the filled
 * and the outlined color sets, enabled and disabled, for each brand that PreviewsBrandsProvider
 * supplies.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.welriria.bento.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * Snow BtoButtonCompact
 *
 * @param onClick Called when the button is clicked
 * @param modifier Used to adjust the layout or appearance of the button
 * @param text Returns a string that is used to indicate the button text
 * @param enabled Controls the enabled state of the button
 * @param interactionSource The [androidx.compose.foundation.interaction.MutableInteractionSource] representing the stream of
 * [androidx.compose.foundation.interaction.Interaction]s for this button. You can create and pass in your own `remember`ed instance
 * to observe [androidx.compose.foundation.interaction.Interaction]s and customize the appearance / behavior of this button in different
 * states.
 * @param colors [BtoButtonCompactColors] that will be used to resolve the colors used for this button in
 * different states.
 */
@Composable
fun BtoButtonCompact(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource(); },
    colors: BtoButtonCompactColors = BentoTheme.componentsParams.btoButtonCompact().filledColors
) {
    // Turning off minimum interactive size enforcement stops Material from padding the button out
    // to its minimum touch target size. This lets the button stay as small as
    // BtoButtonCompactDefaults.minHeight and its content allow. Removing this provider would make
    // the button taller than the compact design.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The color set is queried once with true and once with false, so both the enabled and the
        // disabled colors are always built. Button then picks the pair that matches enabled.
        Button(
            onClick = onClick,
            modifier = modifier
                .heightIn(min = BtoButtonCompactDefaults.minHeight),
            enabled = enabled,
            shape = BtoButtonCompactDefaults.shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.backgroundColor(true),
                contentColor = colors.contentColor(true),
                disabledContainerColor = colors.backgroundColor(false),
                disabledContentColor = colors.contentColor(false),
            ),
            elevation = BtoButtonCompactDefaults.elevation,
            border = colors.takeIf { it.isBorderRequired(enabled) }?.borderColor(enabled)?.let {
                // If isBorderRequired(enabled) returns false, takeIf yields null and no border is
                // drawn at all. Otherwise the stroke is 1dp wide and uses borderColor for the
                // current enabled state. For example, a set that needs a border only when enabled
                // gets a 1dp border when enabled and none when disabled.
                BorderStroke(
                    width = 1.dp,
                    color = it
                )
            },
            contentPadding = BtoButtonCompactDefaults.contentPadding,
            interactionSource = interactionSource
        ) {
            // The text color is set explicitly from contentColor(enabled), so it uses the same
            // state choice as the container colors. Text longer than the button's width is cut to
            // one line and ends with an ellipsis.
            BtoText(
                text = text,
                style = BtoButtonCompactDefaults.textFontStyle,
                color = colors.contentColor(enabled),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Previews the filled color set for every brand the provider gives, using a fresh BentoTheme for
 * each brand.
 */
@Preview
@Composable
private fun ButtonCompactFilledPreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand
) {
    BentoTheme(
        brand = brand
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Adds one row per state: the first row is enabled and the second is disabled.
            for (enabled in booleanArrayOf(true, false))
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The list holds a single color set, so each row shows one button.
                    listOf(BtoButtonCompactDefaults.filledColors())
                        .forEach { btnColors ->
                            BtoButtonCompact(
                                { },
                                text = "Button",
                                colors = btnColors,
                                enabled = enabled
                            )
                        }
                }
        }
    }
}

/**
 * Mirrors the filled preview but uses the outlined color set, which shows how borders are drawn in
 * both states.
 */
@Preview
@Composable
private fun ButtonCompactOutlinedPreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand
) {
    BentoTheme(
        brand = brand
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            for (enabled in booleanArrayOf(true, false))
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The outlined colors come from the defaults object, not from the theme
                    // params, so this preview does not depend on the brand's component params.
                    listOf(BtoButtonCompactDefaults.outlinedColors())
                        .forEach { btnColors ->
                            BtoButtonCompact(
                                { },
                                text = "Button",
                                colors = btnColors,
                                enabled = enabled
                            )
                        }
                }
        }
    }
}
