package com.welriria.bento.components.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Displays a text item preceded by a round bullet point.
 *
 * @param text The text to be displayed.
 * @param style The style configuration for the text such as color, font, line height etc.
 * @param modifier Modifier to apply to the row holding the bullet and the text.
 * @param color [Color] to apply to the text and the bullet. Defaults to the theme's text color.
 * @param textDecoration The decoration to apply to the text (e.g., underline).
 * @param textAlign The alignment of the text within the container. Default value is null.
 * @param overflow How visual overflow should be handled. Default value is [TextOverflow.Ellipsis].
 * @param softWrap Whether the text should break at soft line breaks. Default value is true.
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if necessary.
 * If the text exceeds the given number of lines, it will be truncated according to [overflow] and
 * [softWrap]. Default value is Int.MAX_VALUE.
 * @param onTextLayout Callback that is executed when a new text layout is calculated. [TextLayoutResult] object
 * that callback provides contains paragraph information, size of the text, baselines and other
 * details.
 */
@Composable
internal fun BtoTextBullet(
    text: String,
    style: BentoTextStyle,
    modifier: Modifier = Modifier,
    color: Color = BentoTheme.materialColor.text,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The text alignment also decides where the bullet and text sit as a pair in the row, so a
    // centered text keeps its bullet beside it instead of the bullet staying at the start edge.
    // Left and Right are mapped like Start and End, so in right-to-left layouts Left and Right
    // follow the layout direction rather than staying physical.
    val rowArrangement = when (textAlign) {
        TextAlign.Center -> {
            Arrangement.Center
        }

        TextAlign.Left, TextAlign.Start -> {
            Arrangement.Start
        }

        TextAlign.Right, TextAlign.End -> {
            Arrangement.End
        }

        else -> {
            // A null alignment and any other value, such as Justify, fall back to Start, which
            // matches the Row default.
            Arrangement.Start
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = rowArrangement,
        verticalAlignment = Alignment.Top
    ) {
        // The padding comes before size, so the 4.dp dot keeps its size and the spacing is added
        // outside it. The top padding pushes the dot down toward the first line, and the end
        // padding keeps a gap before the text.
        Box(
            modifier = Modifier
                .padding(
                    top = BentoTheme.foundationSpacing.xs,
                    end = BentoTheme.foundationSpacing.xs
                )
                .size(4.dp)
                .background(color, shape = CircleShape)
        )

        // All text options are forwarded unchanged, so maxLines and overflow limit only the text
        // and never hide the bullet.
        BtoText(
            text = text,
            style = style,
            color = color,
            textDecoration = textDecoration,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout
        )
    }
}

@Preview(name = "Bullet")
@Composable
private fun TextBulletPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    // Each preview is rendered once per brand supplied by the provider, so theme values such as
    // spacing and colors differ between renders.
    BentoTheme(brand) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BentoTheme.foundationSpacing.m),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            BtoTextBullet(
                text = "Monospace Font",
                style = BentoTheme.materialFontStyle.body,
                modifier = Modifier.padding(
                    vertical = BentoTheme.foundationSpacing.m,
                    horizontal = BentoTheme.foundationSpacing.l
                )
            )

            // Long text next to short items shows wrapping with the bullet held at the first line.
            BtoTextBullet(
                text = "Monospace Font with long text search bar multiline area check",
                style = BentoTheme.materialFontStyle.body,
                modifier = Modifier.padding(
                    vertical = BentoTheme.foundationSpacing.m,
                    horizontal = BentoTheme.foundationSpacing.l
                )
            )

            BtoTextBullet(
                text = "Monospace Font",
                style = BentoTheme.materialFontStyle.body,
                color = BentoTheme.materialColor.textSecondary,
                modifier = Modifier.padding(BentoTheme.foundationSpacing.m),
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis, // can be one of TextOverflow.*
                softWrap = true,
                maxLines = 3,
                onTextLayout = {}
            )
        }
    }
}

/**
 * Two lines of text with and without centering show how truncation and the row arrangement
 * interact once the text wraps.
 */
@Preview(name = "Bullet Multiline")
@Composable
private fun TextBulletMultilinePreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(brand) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BentoTheme.foundationSpacing.m),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            BtoTextBullet(
                text = "Monospace Font with long text search bar multiline area check",
                style = BentoTheme.materialFontStyle.body,
                color = BentoTheme.materialColor.textSecondary,
                modifier = Modifier.padding(BentoTheme.foundationSpacing.m),
                textAlign = TextAlign.Center,
                maxLines = 2
            )

            BtoTextBullet(
                text = "Monospace Font with long text search",
                style = BentoTheme.materialFontStyle.body,
                color = BentoTheme.materialColor.textSecondary,
                modifier = Modifier.padding(BentoTheme.foundationSpacing.m),
                maxLines = 2
            )
        }
    }
}
