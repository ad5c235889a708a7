/*
 * Draws a one-line text button underlined by a line along its bottom edge, with optional icons
 * before and after the text. The line, the icons and the text all share one color, chosen from
 * whether the button is enabled and whether it is pressed. Press state comes from one interaction
 * source that the click handler feeds and the color lookup reads, so the tint changes while a
 * press is held. Two previews render the button for each brand, once enabled and once disabled.
 */
package com.welriria.bento.components

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

@Composable
fun BtoUnderlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textFontStyle: BentoTextStyle = BtoUnderlinedButtonDefaults.textFontStyle,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    enabled: Boolean = true,
    colors: BtoUnderlinedButtonColors = BtoUnderlinedButtonDefaults.colors()
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val indication = LocalIndication.current
    // Because isPressed is state, a press triggers recomposition and this lookup runs again with
    // the new value.
    val contentColor = colors.contentColor(enabled, isPressed)
    // The underline thickness comes from the theme's medium border width and is converted to
    // pixels inside the draw scope.
    val borderWidth = BentoTheme.foundationBorder.medium

    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = onClick
            )
            // Underline along the bottom edge in the content color
            .drawBehind {
                // drawBehind comes before padding in the chain, so it spans the padded area and
                // the line sits at the very bottom, with the xxs padding as the gap between the
                // text and the line.
                drawLine(
                    color = contentColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = borderWidth.toPx()
                )
            }
            .padding(bottom = BentoTheme.foundationSpacing.xxs),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icons pass no content description, so accessibility services announce only the text.
        if (leadingIcon != null) {
            Box(
                modifier = Modifier.padding(end = BtoUnderlinedButtonDefaults.paddingBetweenItems),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(BtoUnderlinedButtonDefaults.iconSize),
                    tint = contentColor
                )
            }
        }
        // weight with fill set to false lets the text take only the width it needs. It is measured
        // after the icons, so long text shrinks and ellipsizes on its one line while the icons
        // keep their size.
        BtoText(
            modifier = Modifier.weight(1f, false),
            text = text,
            style = textFontStyle,
            color = contentColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        if (trailingIcon != null) {
            Box(
                modifier = Modifier.padding(start = BtoUnderlinedButtonDefaults.paddingBetweenItems),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(BtoUnderlinedButtonDefaults.iconSize),
                    tint = contentColor
                )
            }
        }
    }
}

/**
 * Renders an enabled button with both icons, once for each brand the provider supplies.
 */
@Preview
@Composable
private fun UnderlinedButtonPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) =

    BentoTheme(brand = brand) {

        BtoUnderlinedButton(modifier = Modifier.padding(BentoTheme.foundationSpacing.m), text = "Button Large",
            onClick = { }, leadingIcon = BentoTheme.materialIcon.foundationLink, trailingIcon = BentoTheme.materialIcon.foundationLink)
    }


/**
 * Shows the disabled color; with enabled false the clickable ignores taps, so onClick is never
 * called.
 */
@Preview
@Composable
private fun UnderlinedButtonDisabledPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) =

    BentoTheme(brand = brand) {

        BtoUnderlinedButton(modifier = Modifier.padding(BentoTheme.foundationSpacing.m), text = "Button Large",
            onClick = { }, leadingIcon = BentoTheme.materialIcon.foundationLink, trailingIcon = BentoTheme.materialIcon.foundationLink,
            enabled = false )
    }
