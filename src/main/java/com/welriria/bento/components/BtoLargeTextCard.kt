/*
 * Renders a tappable card with a title above a body line, an optional leading icon before the
 * body, and a circled forward arrow on the right. The whole card is one click target. The
 * background colour comes from BtoLargeTextCardColors and depends on `enabled`; the other colour
 * slots take no arguments. Default padding and text styles come from BtoLargeTextCardDefaults, and
 * default colours are read from BentoTheme.componentsParams when the card is composed. Three
 * previews render the card once per brand supplied by PreviewsBrandsProvider.
 */
package com.welriria.bento.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * `modifier` comes first and has a default, while `title`, `text` and `onClick` have none, so
 * callers normally pass those by name, as the previews do.
 */
@Composable
fun BtoLargeTextCard(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    leadingIcon: ImageVector? = null,
    contentPadding: Dp = BtoLargeTextCardDefaults.contentPadding,
    colors: BtoLargeTextCardColors = BentoTheme.componentsParams.btoLargeTextCard().brandColors,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The whole container is the click target; `enabled` changes the background colour and
    // also disables the click. The lambda is remembered per onClick so the modifier keeps
    // the same instance across recompositions while the callback is unchanged.
    BtoContainer(
        modifier = modifier.clickable(enabled = enabled, onClick = remember(onClick) { { onClick() } }),
        shape = RoundedCornerShape(BentoTheme.foundationRadius.large),
        backgroundColor = colors.background(enabled),
        border = null,
        contentPadding = contentPadding,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // CenterVertically centres the disclosure circle against the full height of the text
            // column, even when the title or body wraps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column only the width left after the disclosure circle is
                // measured, so long text wraps instead of pushing the arrow off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BtoText(
                        text = title,
                        style = BtoLargeTextCardDefaults.titleFontStyle,
                        color = colors.title(),
                    )
                    // The xxs gap is always present, whether or not a leading icon is shown.
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
                    // Top alignment keeps the icon level with the first line of body text when the
                    // body wraps onto several lines.
                    Row(verticalAlignment = Alignment.Top) {
                        // With a null icon, both the icon and its xs spacer are skipped, so the
                        // body starts at the column's left edge. The icon has no content
                        // description, so accessibility services treat it as decorative.
                        leadingIcon?.let { leadingIcon ->
                            Icon(
                                modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
                                imageVector = leadingIcon,
                                contentDescription = null,
                                tint = colors.leadingIcon()
                            )
                            Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.xs))
                        }
                        BtoText(
                            text = text,
                            style = BtoLargeTextCardDefaults.textFontStyle,
                            color = colors.text(),
                        )
                    }
                }
                // Modifier order matters here. The start padding m lies outside the clip, so it
                // only separates the circle from the text. clip and background then paint the
                // circle, and the inner xs padding makes the circle the medium icon size plus
                // twice xs across.
                Box(
                    modifier = Modifier
                        .padding(start = BentoTheme.foundationSpacing.m)
                        .clip(CircleShape)
                        .background(color = colors.disclosureBackground())
                        .padding(BentoTheme.foundationSpacing.xs),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The arrow comes from BentoTheme.materialIcon, not from a caller parameter,
                    // so every card shows the same disclosure glyph.
                    Icon(
                        modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
                        imageVector = BentoTheme.materialIcon.arrowForward,
                        contentDescription = null,
                        tint = colors.disclosureIcon()
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun LargeTextCardBrandPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(brand = brand) {
        BtoLargeTextCard(
            title = "Title",
            text = "List text",
            leadingIcon = brand.materialIcons.person,
            onClick = {}
        )
    }
}

/**
 * The long strings check that the weighted column wraps both lines and keeps the arrow in view.
 */
@Preview
@Composable
private fun LargeTextCardBrandWithLargeTextsPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(brand = brand) {
        BtoLargeTextCard(
            title = "Very long title that can feel overwhelming",
            text = "In our days i hope that like gravity we might somehow achieve to move through time too",
            leadingIcon = brand.materialIcons.person,
            onClick = {}
        )
    }
}

/**
 * No leading icon is given here, which exercises the null branch. showBackground draws the preview
 * on a plain backdrop.
 */
@Preview(showBackground = true)
@Composable
private fun LargeTextCardThemePreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(brand = brand) {
        BtoLargeTextCard(title = "Title", text = "Text", onClick = {})
    }
}
