/*
 * Draws a short text label on a filled, rounded background. Two variants differ from the base
 * label only in background color, red500 for error and green500 for success. All default sizes,
 * colors and text styles are read from BentoTheme when the label is composed. The previews render
 * each variant once for every brand that PreviewsBrandsProvider yields.
 */
package com.welriria.bento.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Only the background color is fixed here, so text style, text color and shape keep the base
 * label's theme defaults.
 */
@Composable
fun BtoStampLabelError(text: String, modifier: Modifier = Modifier) {
    BtoStampLabel(
        text = text,
        modifier = modifier,
        backgroundColor = BentoTheme.foundationColor.red500
    )
}

@Composable
fun BtoStampLabelSuccess(text: String, modifier: Modifier = Modifier) {
    BtoStampLabel(
        text = text,
        modifier = modifier,
        backgroundColor = BentoTheme.foundationColor.green500
    )
}

/**
 * Every styling parameter is optional. A caller passing only text gets bodySmallSemiBold text in
 * textContrast on contentBackgroundHighlightedDark, with medium rounded corners.
 */
@Composable
fun BtoStampLabel(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: BentoTextStyle = BentoTheme.materialFontStyle.bodySmallSemiBold,
    textColor: Color = BentoTheme.materialColor.textContrast,
    backgroundColor: Color = BentoTheme.materialColor.contentBackgroundHighlightedDark,
    shape: Shape = RoundedCornerShape(size = BentoTheme.foundationRadius.medium)
) {
    // The caller's modifier comes first and the background comes before the padding. This order
    // makes the colored shape cover the padding, so the text sits xs in from the sides and xxs
    // from the top and bottom. If padding came first, the fill would shrink to the text bounds.
    BtoText(
        text = text,
        style = textStyle,
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = shape
            )
            .padding(
                start = BentoTheme.foundationSpacing.xs,
                top = BentoTheme.foundationSpacing.xxs,
                end = BentoTheme.foundationSpacing.xs,
                bottom = BentoTheme.foundationSpacing.xxs
            ),
        color = textColor,
    )
}

/**
 * The preview parameter makes this preview render once for each brand, so every brand's red500 can
 * be checked.
 */
@Preview
@Composable
private fun StampLabelErrorPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(
        brand = brand
    ) {
        BtoStampLabelError(
            text = "Error"
        )
    }
}

@Preview
@Composable
private fun StampLabelSuccessPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(
        brand = brand
    ) {
        BtoStampLabelSuccess(
            text = "Success"
        )
    }
}

@Preview
@Composable
private fun StampLabelPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(
        brand = brand
    ) {
        // This preview overrides the default background with contentBackgroundHighlighted.
        BtoStampLabel(
            text = "Label",
            backgroundColor = BentoTheme.materialColor.contentBackgroundHighlighted
        )
    }
}
