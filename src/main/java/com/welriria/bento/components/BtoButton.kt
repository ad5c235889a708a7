@file:OptIn(ExperimentalMaterial3Api::class)

package com.welriria.bento.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.welriria.bento.R
import com.welriria.bento.components.internal.BtoLoading
import com.welriria.bento.components.internal.BtoLoadingDefaults
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Material Design 3 filled Button, the highest-emphasis, primary action button
 *
 * The BtoButton is a composable function that represents a button in the application's interface.
 * It is designed to trigger actions such as form submissions, navigation, or any other user interaction.
 *
 * @param onClick Called when this button is clicked
 * @param modifier Modifiers for the button layout
 * @param text Text displayed in the center of the button
 * @param textFontStyle Font style of the button's text
 * @param leadingIcon Optional icon at the start of the button's text
 * @param trailingIcon Optional icon at the end of the button's text
 * @param enabled Controls the enabled state of the button. When `false`, this button will not
 * be clickable
 * @param loading Controls the loading state of the button. When `true`, this button have
 * loading progress indicator displayed on top of this button.
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing and
 * emitting [Interaction]s for this button. You can use this to change the button's appearance
 * or preview the button in different states.
 * @param elevation [ButtonElevation] used to resolve the elevation for this button in different states.
 * This controls the size of the shadow below the button. Pass `null` here to disable elevation.
 * @param shape Defines the button's shape
 * @param colors Defines the container and content colors used when the button is
 * in different states. For example, container color changes when the button is enabled or disabled.
 * See [BtoButtonDefaults.primaryColors], [BtoButtonDefaults.secondaryColors], [BtoButtonDefaults.tertiaryColors]
 * and [BtoButtonDefaults.contentButtonColors]
 * @param contentPadding The spacing values to apply internally between the container and the content
 * */
@Composable
fun BtoButton(
    onClick: () -> Unit,
    text: String?,
    modifier: Modifier = Modifier,
    textFontStyle: BentoTextStyle? = BentoTheme.componentsParams.btoButton().textFontStyle,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = BtoButtonDefaults.elevation,
    shape: Shape = BtoButtonDefaults.shape,
    colors: BtoButtonColors = BentoTheme.componentsParams.btoButton().primaryColors,
    contentPadding: PaddingValues = BtoButtonDefaults.contentPadding
) {
    // Material's minimum touch-target enforcement is switched off so the button is not padded out
    // to the framework's interactive size. Height is governed only by BtoButtonDefaults.minHeight
    // below, and the icon-only overload's square size is kept exact.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Loading counts as disabled. While loading, clicks are ignored and the disabled
        // container, content and border colors apply, even if enabled is true.
        val isEnabled = !loading && enabled
        // The border is decided per state, so a colors set can show a border only when enabled or
        // only when disabled. When no border is needed, null is passed rather than a zero-width
        // stroke.
        val border: BorderStroke? = if (colors.isBorderRequired(isEnabled)) {
            BorderStroke(
                width = BentoTheme.foundationSpacing.xxxs,
                color = colors.borderColor(isEnabled)
            )
        } else {
            null
        }
        // Both the enabled and disabled colors are handed to Button, and Button chooses between
        // them using isEnabled. Children below pick their tint with isEnabled themselves, so they
        // match the container.
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = BtoButtonDefaults.minHeight),
            enabled = isEnabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.backgroundColor(enabled = true),
                contentColor = colors.contentColor(enabled = true),
                disabledContainerColor = colors.backgroundColor(enabled = false),
                disabledContentColor = colors.contentColor(enabled = false)
            ),
            elevation = elevation,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            // The spinner takes the leading icon's slot; the leading icon is never drawn while
            // loading. Text and the trailing icon still follow it, so the button keeps roughly the
            // same width.
            if (loading) {
                BtoLoading(
                    modifier = Modifier.size(BtoButtonDefaults.loadingSize),
                    colors = BtoLoadingDefaults.colors(colors.contentColor(enabled = isEnabled)),
                    strokeWidth = BtoButtonDefaults.loadingStrokeWidth,
                )
                // A gap is added only when something comes after the spinner. With no text and no
                // trailing icon, as in the icon-only variant, the spinner sits alone and stays
                // centred.
                if (text != null || trailingIcon != null) {
                    Spacer(Modifier.width(BtoButtonDefaults.paddingBetweenItems))
                }
            } else {
                if (leadingIcon != null) {
                    Icon(
                        imageVector = leadingIcon,
                        contentDescription = null,
                        modifier = Modifier.size(BtoButtonDefaults.iconSize),
                        tint = colors.contentColor(enabled = isEnabled)
                    )
                    // Same rule as after the spinner: no trailing gap when the icon is the only
                    // child.
                    if (text != null || trailingIcon != null) {
                        Spacer(Modifier.width(BtoButtonDefaults.paddingBetweenItems))
                    }
                }

            }
            // The text is held to one line and ends in an ellipsis instead of wrapping, so a long
            // label never makes the button taller than minHeight allows.
            if (text != null) {
                BtoText(
                    text = text,
                    style = textFontStyle ?: BtoButtonDefaults.textFontStyle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = colors.contentColor(enabled = isEnabled)
                )
                // The gap before the trailing icon belongs to the text. Without text, the trailing
                // icon follows the leading icon or spinner and uses the gap added there.
                if (trailingIcon != null) {
                    Spacer(Modifier.width(BtoButtonDefaults.paddingBetweenItems))
                }
            }
            // The trailing icon is shown in both the loading and non-loading states.
            if (trailingIcon != null) {
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(BtoButtonDefaults.iconSize),
                    tint = colors.contentColor(enabled = isEnabled)
                )
            }
        }
    }
}

/**
 * A Material Design button that shows only an icon.
 *
 * The BtoButton is a minimal composable function that represents a button in the application's interface.
 * It is designed to trigger actions such as form submissions, navigation, or any other user interaction.
 *
 * @param onClick Called when this button is clicked
 * @param leadingIcon Icon displayed in the button, hidden while loading
 * @param modifier Modifiers for the button layout
 * @param enabled Controls the enabled state of the button. When `false`, this button will not
 * be clickable
 * @param loading Controls the loading state of the button. When `true`, this button have
 * loading progress indicator displayed on top of this button.
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing and
 * emitting [Interaction]s for this button. You can use this to change the button's appearance
 * or preview the button in different states.
 * @param elevation [ButtonElevation] used to resolve the elevation for this button in different states.
 * This controls the size of the shadow below the button. Pass `null` here to disable elevation.
 * @param shape Defines the button's shape
 * @param colors Defines the container and content colors used when the button is
 * in different states. For example, container color changes when the button is enabled or disabled.
 * See [BtoButtonDefaults.primaryColors], [BtoButtonDefaults.secondaryColors], [BtoButtonDefaults.tertiaryColors]
 * and [BtoButtonDefaults.contentButtonColors]
 * **/
@Composable
fun BtoButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector,
    enabled: Boolean = true,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = BtoButtonDefaults.elevation,
    shape: Shape = CircleShape,
    colors: BtoButtonColors = BentoTheme.componentsParams.btoButton().primaryColors
) {
    // The icon-only variant reuses the text button. size(minHeight) makes it a square as tall as a
    // text button, CircleShape turns that into a circle, and zero content padding leaves the whole
    // area for the icon or spinner.
    BtoButton(
        onClick = onClick,
        text = null,
        modifier = modifier.size(BtoButtonDefaults.minHeight),
        leadingIcon = if (!loading) leadingIcon else null,
        enabled = enabled,
        loading = loading,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(
            start = BentoTheme.foundationSpacing.none,
            top = BentoTheme.foundationSpacing.none,
            end = BentoTheme.foundationSpacing.none,
            bottom = BentoTheme.foundationSpacing.none
        )
    )
}

/**
 * Each preview is rendered once per brand supplied by PreviewsBrandsProvider, inside that brand's
 * BentoTheme, so theme-driven defaults such as primaryColors and textFontStyle differ between
 * renders.
 */
@Preview
@Composable
private fun ButtonPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) = BentoTheme(brand) {
    BtoButton(
        onClick = {},
        text = "Text"
    )
}

@Preview
@Composable
private fun Button2IconsPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) = BentoTheme(brand) {
    // The same drawable is used at both ends to check that the spacing on either side of the text
    // is symmetric.
    BtoButton(
        onClick = {},
        text = "Text",
        leadingIcon = ImageVector.vectorResource(id = R.drawable.bto_ic_common_account),
        trailingIcon = ImageVector.vectorResource(id = R.drawable.bto_ic_common_account)
    )
}

@Preview
@Composable
private fun ButtonLoadingPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) = BentoTheme(brand) {
    // This shows the spinner in place of the leading icon, with the label still visible and the
    // button in its disabled colors.
    BtoButton(
        onClick = {},
        text = "Text",
        loading = true
    )
}

@Preview
@Composable
private fun ButtonDisabledPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) = BentoTheme(brand) {
    BtoButton(
        onClick = {},
        text = "Text",
        enabled = false
    )
}

@Preview
@Composable
private fun ButtonNoTextPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) = BentoTheme(brand) {
    // Passing leadingIcon without text selects the icon-only overload. Elevation is null here to
    // show the button with no shadow.
    BtoButton(
        onClick = {},
        leadingIcon = ImageVector.vectorResource(R.drawable.ic_telegram),
        elevation = null,
        colors = BentoTheme.componentsParams.btoButton().secondaryColors
    )
}

@Preview
@Composable
private fun ButtonNoTextLoadingPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) = BentoTheme(brand) {
    // The icon-only loading state shows just the centred spinner, because the overload drops the
    // icon and no text or trailing icon remains.
    BtoButton(
        onClick = {},
        leadingIcon = ImageVector.vectorResource(R.drawable.ic_telegram),
        loading = true
    )
}
