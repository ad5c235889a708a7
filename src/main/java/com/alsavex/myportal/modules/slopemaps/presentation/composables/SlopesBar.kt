/*
 * Draws a horizontal bar sized as a percentage of the available width and ends it with a
 * triangular arrow tip; a themed preview is included. The bar and the tip share the canvas height.
 * The tip is drawn after the rectangle by moving the origin to the bar's end.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

import kotlin.math.max

@Composable
fun SlopesBar(color: Color, percentage: Int, modifier: Modifier) {

    Canvas(modifier = modifier) {

        val triangleWidth = size.height / 2
        val minWidth = 2.dp.toPx()
        // The tip's width is set aside first so that 100 percent still fits. With width 300 and
        // height 30 this gives 285 * 20 / 100 = 57 px, and 0 percent falls back to 2 dp so that a
        // stub stays visible.
        val rectWidth = max(((size.width - triangleWidth) * percentage / 100), minWidth)

        // Arrow tip drawn at the end of the bar
        val path = Path().apply {
            // The path starts at the implicit origin (0, 0), so the tip points right, toward
            // mid-height.
            lineTo(triangleWidth, (size.height / 2))
            lineTo(0f, size.height)
        }

        drawRect(color, size = size.copy(width = rectWidth))
        translate(rectWidth, 0f) {
            drawPath(path, color)
        }
    }
}

@Preview
@Composable
private fun SlopesBarHalfPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    BentoTheme(brand = brand) {
        SlopesBar(
            BentoTheme.foundationColor.red500,
            20,
            Modifier
                .height(30.dp)
                .fillMaxWidth(),
        )
    }
}
