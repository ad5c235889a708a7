/*
 * Draws a branded card: a container whose body stacks a single-line title row, with an optional
 * trailing icon, above caller-supplied content. BtoCard hands click handling, shape and background
 * straight to BtoContainer, and gives that container the theme's none spacing as its padding. The
 * title block and the content block then set their own insets. Two private previews render the
 * card inside BentoTheme once for each brand that PreviewsBrandsProvider supplies.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Sort
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * Branded Card component that represents a card.
 *
 * @param modifier [Modifier] The modifier to be applied to the card
 * @param title [String] The title of the card.
 * @param onClick Lambda that is executed on click set this to null if you don't want to add an onClick
 * @param content Lambda that adds content to the card, you can effectively wrap composables here
 * @param trailingIcon [Composable] Icon that will be trailed at the end of the title
 * @param titlePadding [Dp] it adjust the padding at title
 */
@Composable
fun BtoCard(
    title: String,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    trailingIcon: @Composable (() -> Unit)? = null,
    titlePadding: Dp = BentoTheme.foundationSpacing.l,
    contentPadding: Dp = BentoTheme.foundationSpacing.l,
    backgroundColor: Color = BentoTheme.materialColor.contentBackground,
    shape: Shape = RoundedCornerShape(BentoTheme.foundationRadius.large),
    content: @Composable () -> Unit,

) {
    // The container gets the theme's none spacing instead of contentPadding, so that titlePadding
    // and contentPadding can be applied separately below. Passing contentPadding here as well
    // would add the container's inset on top of both blocks.
    BtoContainer(
        modifier = modifier,
        onClick = onClick,
        shape = shape,
        backgroundColor = backgroundColor,
        contentPadding = BentoTheme.foundationSpacing.none,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title row pads start, end and top by titlePadding but not the bottom, so the
                // gap to the content comes only from the spacer below. Its minimum height of
                // spacing l keeps the row from shrinking even when the title text and icon are
                // shorter.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = BentoTheme.foundationSpacing.l)
                        .padding(
                            start = titlePadding,
                            end = titlePadding,
                            top = titlePadding,
                        )
                ) {
                    // The text is limited to one line and ends with an ellipsis when too long.
                    // Weight 1f makes it take all the width the icon leaves, which pins the icon
                    // to the row's end. With the 160dp width used in the previews, a long title is
                    // cut off instead of pushing the icon out.
                    BtoText(
                        text = title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = BentoTheme.materialFontStyle.lead,
                        modifier = Modifier.weight(1f)
                    )
                    // When no icon is given, nothing is added, so the title fills the whole row
                    // and no spacing s gap appears.
                    if (trailingIcon != null) {
                        Box(
                            modifier = Modifier.padding(start = BentoTheme.foundationSpacing.s),
                            contentAlignment = Alignment.TopStart,
                            content = { trailingIcon() },
                        )
                    }
                }
                // A fixed gap of spacing xxs separates the title row from the content.
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
                // The content block pads start, end and bottom by contentPadding, mirroring the
                // title row, which pads the top. Together the two blocks surround the card's body
                // on all four sides.
                Box(
                    modifier = Modifier.padding(start = contentPadding, end = contentPadding, bottom = contentPadding),
                    contentAlignment = Alignment.TopStart,
                    content = { content() },
                )
            }
        },
    )
}

/**
 * Runs once per brand from PreviewsBrandsProvider, showing the card with a Sort icon in each
 * brand's theme.
 */
@Preview
@Composable
private fun CardPreviewWithIcon(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    // The card reads spacing, colours and radius from BentoTheme in its defaults, so it must be
    // composed inside BentoTheme to pick up the brand.
    BentoTheme(
        brand = brand,
        content = {
            BtoCard(
                modifier = Modifier.width(160.dp),
                title = "title",
                onClick = null,
                trailingIcon = { BtoIcon(imageVector = Icons.Filled.Sort, contentDescription = null) },
                content = {
                    BtoText("Hola")
                }
            )
        }
    )
}

/**
 * The same layout as the preview above, with an Info icon and different content text, also
 * rendered for each brand.
 */
@Preview
@Composable
private fun CardPreviewWithStampLabel(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    // With onClick null, the card is passed to BtoContainer without a click handler.
    BentoTheme(
        brand = brand,
        content = {
            BtoCard(
                modifier = Modifier.width(160.dp),
                title = "title",
                onClick = null,
                trailingIcon = { BtoIcon(imageVector = Icons.Filled.Info, contentDescription = null) },
                content = {
                    BtoText("Hola!")
                }
            )
        }
    )
}
