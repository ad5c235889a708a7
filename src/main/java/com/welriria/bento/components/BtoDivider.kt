/*
 * Draws a themed divider as one horizontal line along the top edge of the Canvas, stroked by
 * default with the theme's small border width and divider color. The preview renders it once for
 * each brand from PreviewsBrandsProvider.
 */
package com.welriria.bento.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

@Composable
fun BtoDivider(
    height: Dp = BentoTheme.foundationBorder.small,
    color: Color = BentoTheme.materialColor.contentDivider,
    modifier: Modifier = Modifier,
) {
    // Canvas has no size of its own, so the caller's modifier must give it a width or the line has
    // no length.
    Canvas(
        modifier = modifier,
    ) {
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = height.toPx(),
        )
    }
}

@Composable
private fun DividerPreview(@PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand) {
    BentoTheme(brand = brand) {
        BtoDivider()
    }
}
