package com.welriria.bento.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewBentoComponent
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * Icon Card Molecule
 *
 * An icon next to a title, optionally followed by a caption.
 *
 * @param modifier modifier for the card view.
 * @param icon the icon for this card.
 * @param title the title of this card.
 * @param text the caption of this card.
 * @param shape Defines the material shape of this card's container.
 * @param backgroundColor the color used for the background of this container.
 * @param iconColor the color used for the icon of this card.
 * @param border the border drawn on the container.
 * @param contentPadding the spacing between the container edges and its content.
 * */
@Composable
fun BtoIconCard(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    text: String? = null,
    shape: Shape = RoundedCornerShape(BentoTheme.foundationRadius.large),
    backgroundColor: Color = BentoTheme.materialColor.contentBackground,
    iconColor: Color = BentoTheme.materialColor.iconPrimary,
    border: BorderStroke = BorderStroke(BentoTheme.foundationBorder.medium, BentoTheme.materialColor.borderTheme),
    contentPadding: Dp = BentoTheme.foundationSpacing.l,
) =
    BtoContainer(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        border = border,
        contentPadding = contentPadding,
    ) {
        // Content stacks from the top-left; the caption starts under the icon, not under the
        // title.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Filling the width lets a long title wrap within the card instead of pushing the row
            // wider than the container.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(BentoTheme.foundationIconSize.huge),
                    tint = iconColor
                )
                // The gap separates icon and title only; it sits inside the row, so it is present
                // even when no caption follows.
                Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.xs))
                BtoText(title, style = BentoTheme.materialFontStyle.label)
            }
            // Blank captions are treated like null, so a whitespace-only text never adds the gap
            // or an empty line below the title row.
            if (!text.isNullOrBlank()) {
                // The vertical gap is added only together with the caption, so a title-only card
                // has no trailing space at the bottom.
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                BtoText(
                    text = text,
                    style = BentoTheme.materialFontStyle.body,
                    modifier = Modifier.fillMaxWidth(),
                    color = BentoTheme.materialColor.textSecondary,
                )
            }
        }
    }

/**
 * Rendered once per brand supplied by the provider, so each brand's theme values are checked.
 */
@PreviewBentoComponent
@Composable
private fun IconCardPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) = BentoTheme(brand) {
    BtoIconCard(
        icon = BentoTheme.materialIcon.informationCircle,
        title = "Card title",
        text = "Card text Maecenas faucibus mollis interdum. Maecenas sed diam eget risus varius blandit sit amet non magna."
    )
}

@PreviewBentoComponent
@Composable
private fun IconCardOnlyTitlePreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) = BentoTheme(brand) {
    // Covers the title-only layout, where the caption branch and its spacer are skipped.
    BtoIconCard(
        icon = BentoTheme.materialIcon.informationCircle,
        title = "Card title",
        text = null,
    )
}

@PreviewBentoComponent
@Composable
private fun IconCardLargeTextsPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) = BentoTheme(brand) {
    // Exercises wrapping of a title long enough to exceed one line beside the icon.
    BtoIconCard(
        icon = BentoTheme.materialIcon.informationCircle,
        title = "Maecenas sed diam eget risus varius blandit sit amet non magna",
        text = "Maecenas faucibus mollis interdum. Maecenas sed diam eget risus varius blandit sit amet non magna."
    )
}
