/*
 * Wraps BtoText with the labelMedium style and a one-line limit. Longer text is clipped, because
 * BtoText's overflow default is Clip, and an allCaps style still upper-cases it.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

/**
 * A one-line label in the theme's labelMedium style, e.g. under a bottom navigation icon.
 */
@Composable
fun BtoLabelMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = BentoTheme.materialColor.text,
) {
    BtoText(text = text, modifier = modifier, style = BentoTheme.materialFontStyle.labelMedium, color = color, maxLines = 1)
}
