/*
 * Renders a card with a fixed-height image area on top and a title and optional subtitle below,
 * plus four previews of it. BtoImageCard wraps its content in BtoContainerFloating with no content
 * padding and a rounded shape. The image area stacks, in order, the image, an optional grey
 * overlay and an optional stamp in the top-end corner. A disabled card gets a translucent veil
 * drawn over the whole card. Most defaults come from BentoTheme.componentsParams.btoImageCard(),
 * line limits from BtoImageCardDefaults, and each preview draws two cards for every brand from
 * PreviewsBrandsProvider.
 */
package com.welriria.bento.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welriria.bento.R
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Image card
 *
 * @param title The card title
 * @param image The content of the card image
 * @param onClick Callback on card click
 * @param subtitle The card subtitle
 * @param stampLabel Optional stamp label composable to display on card image
 * @param imageOverlayContent Optional overlay composable on card image
 * @param enabled Define if the image card content is enabled or not
 * @param subtitleIcon Vector icon to display on the left side of subtitle
 * @param showIcons Flag to show the icon on the left side of the subtitle
 * @param imageHeight The image height for the card
 * @param colors Colors for both title and subtitle texts
 * @param textContainerMinHeight Defined the text container minimal height
 * @param titleTextStyle The Bento text style that will be used for the internal title composable.
 * @param subtitleTextStyle The Bento text style that will be used for the internal subtitle composable.
 * @param titleMaxLines The maximal number of lines for the title
 * @param subtitleMaxLines the maximal number of lines for the subtitle
 * @param titleMinLines The minimal number of lines for the title
 * @param subtitleMinLines the minimal number of lines for the subtitle
 * @param modifier The Modifier to be applied to the internal Card composable
 * @param cardCornerRadius The corner radius dimension
 * @param subtitleIconSize The size of the subtitle icon
 *
 */
@Composable
fun BtoImageCard(
    title: String,
    image: @Composable () -> Unit,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    stampLabel: (@Composable () -> Unit)? = null,
    imageOverlayContent: (@Composable BoxScope.() -> Unit)? = null,
    enabled: Boolean = true,
    subtitleIcon: ImageVector? = null,
    showIcons: Boolean = BentoTheme.componentsParams.btoImageCard().showIcons,
    imageHeight: Dp = BentoTheme.componentsParams.btoImageCard().imageHeight,
    cardCornerRadius: Dp = BentoTheme.componentsParams.btoImageCard().cardCornerRadius,
    colors: BtoImageCardColors = BentoTheme.componentsParams.btoImageCard().colors,
    textContainerMinHeight: Dp = BentoTheme.componentsParams.btoImageCard().textContainerMinHeight,
    titleTextStyle: BentoTextStyle = BentoTheme.componentsParams.btoImageCard().titleTextStyle,
    subtitleTextStyle: BentoTextStyle = BentoTheme.componentsParams.btoImageCard().subtitleTextStyle,
    titleMaxLines: Int = BtoImageCardDefaults.titleMaxLines,
    subtitleMaxLines: Int = BtoImageCardDefaults.subtitleMaxLines,
    titleMinLines: Int = BtoImageCardDefaults.titleMinLines,
    subtitleMinLines: Int = BtoImageCardDefaults.subtitleMinLines,
    subtitleIconSize: Dp = BentoTheme.componentsParams.btoImageCard().subtitleIconSize,
) {
    // This outer Box lets the disabled veil be drawn as a sibling on top of the container. The
    // caller's modifier goes to the container, not to this Box, so the Box takes the container's
    // size and the veil's matchParentSize follows it.
    Box {
        // The container uses this shape. The veil below builds its own RoundedCornerShape from the
        // same cardCornerRadius, so their corners match.
        val shape = RoundedCornerShape(cardCornerRadius)

        // Content padding is none so the image reaches the card's edges; text padding is added on
        // the text column instead. onClick is passed on unchanged, including when it is null.
        BtoContainerFloating(
            modifier = modifier,
            backgroundColor = BentoTheme.materialColor.contentBackground,
            contentPadding = BentoTheme.foundationSpacing.none,
            shape = shape,
            onClick = onClick,
        ) {
            Column {
                // The image area always spans the card's width and is exactly imageHeight tall,
                // whatever the image's own size. Its children are drawn in order: image first,
                // then the overlay, then the stamp. With both set, the stamp sits above the grey
                // layer and is not dimmed by it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeight),
                ) {
                    // Only the Box's bounds constrain the image, so a caller must size it. The
                    // previews pass fillMaxSize with ContentScale.Crop to fill the area without
                    // distortion.
                    image()
                    // When set, the overlay gets a full-size layer of grey300 at opacity70 and
                    // runs in that layer's BoxScope, so the overlay content can align itself
                    // within the image area.
                    imageOverlayContent?.let { itOverlay ->
                        Box(
                            modifier = Modifier
                                .background(
                                    BentoTheme.foundationColor.grey300.copy(alpha = BentoTheme.foundationAlpha.opacity70),
                                )
                                .fillMaxSize(),
                        ) {
                            // The overlay lambda has a BoxScope receiver, so its content can use
                            // align against the grey layer.
                            itOverlay()
                        }
                    }
                    // The stamp is pinned to the top-end corner and inset by spacing m. It takes
                    // its own size, so a short label such as "-15%" stays small.
                    stampLabel?.let { itImage ->
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(BentoTheme.foundationSpacing.m),
                        ) {
                            itImage()
                        }
                    }
                }
                // defaultMinSize comes before padding, so textContainerMinHeight counts the
                // padding too. The column keeps that height even with no subtitle, and
                // Arrangement.Center places the text in the middle of any extra space.
                Column(
                    modifier = Modifier
                        .defaultMinSize(minHeight = textContainerMinHeight)
                        .padding(BtoImageCardDefaults.contentPadding),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A title longer than titleMaxLines is cut with an ellipsis. titleMinLines
                    // reserves height for short titles, so cards in a row can line up.
                    BtoText(
                        text = title,
                        style = titleTextStyle,
                        color = colors.titleColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = titleMaxLines,
                        minLines = titleMinLines,
                    )
                    // The spacer and the subtitle row appear only for a non-null subtitle. An
                    // empty string still adds the xs gap and an empty row.
                    subtitle?.let {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
                        // The row centres the icon and the subtitle text on each other vertically.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon needs all three: a subtitle, showIcons true and a non-null
                            // subtitleIcon. With no subtitle, the icon is skipped even when both
                            // of the others are set.
                            if (showIcons && subtitleIcon != null) {
                                // The end padding of xxs is the only gap between the icon and the
                                // subtitle text.
                                Box(
                                    modifier = Modifier.padding(
                                        end = BentoTheme.foundationSpacing.xxs,
                                    ),
                                ) {
                                    // contentDescription is null, so accessibility services skip
                                    // the icon, and the subtitle text alone carries the meaning.
                                    // Its tint comes from colors, apart from the subtitle text
                                    // color.
                                    Icon(
                                        imageVector = subtitleIcon,
                                        contentDescription = null,
                                        modifier = Modifier.size(subtitleIconSize),
                                        tint = colors.subtitleIconColor(),
                                    )
                                }
                            }
                            // it is the smart-cast non-null subtitle. Overflow works like the
                            // title's, using the subtitle line limits.
                            BtoText(
                                text = it,
                                style = subtitleTextStyle,
                                color = colors.subtitleColor(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = subtitleMaxLines,
                                minLines = subtitleMinLines,
                            )
                        }
                    }
                }
            }
        }
        // Disabling changes only what is drawn here: a layer is added last in the outer Box, so it
        // lies above the whole container, image and text included.
        if (!enabled) {
            // The veil is contentBackgroundHighlighted at opacity40, covers the outer Box's full
            // size and uses the card's corner radius. Its content is empty because it serves only
            // as a tinted layer.
            Surface(
                modifier = Modifier.matchParentSize(),
                shape = RoundedCornerShape(cardCornerRadius),
                color = BentoTheme.materialColor.contentBackgroundHighlighted.copy(
                    alpha = BentoTheme.foundationAlpha.opacity40,
                ),
                content = { },
            )
        }
    }
}

/**
 * Shows two clickable cards for each brand: the first has a subtitle and the second has none.
 * Comparing their text areas shows the effect of textContainerMinHeight.
 */
@Preview
@Composable
fun ImageCardPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    // Wrapping in BentoTheme(brand) makes every BentoTheme default in BtoImageCard resolve to that
    // brand's values.
    BentoTheme(brand) {
        Box(
            modifier = Modifier.padding(all = 20.dp),
        ) {
            Column {
                BtoImageCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Tuscany Luxurious Villa",
                    subtitle = "2 nights in Italy",
                    image = {
                        Image(
                            painter = painterResource(id = R.drawable.tuscany_luxurious_villa),
                            contentDescription = "image description",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                    onClick = {},
                )
                // The fixed 20dp gap keeps the two cards apart so their shadows and corners can be
                // seen.
                Spacer(modifier = Modifier.height(20.dp))
                BtoImageCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Straddling Spirit",
                    image = {
                        Image(
                            painter = painterResource(id = R.drawable.straddling_spirit),
                            contentDescription = "image description",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                    onClick = {},
                )
            }
        }
    }
}

/**
 * Shows the same pair of cards with enabled set to false, so each brand's veil color and opacity
 * can be checked over both image and text.
 */
@Preview
@Composable
fun ImageCardDisabledPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    BentoTheme(brand) {
        Box(
            modifier = Modifier.padding(all = 20.dp),
        ) {
            Column {
                BtoImageCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Tuscany Luxurious Villa",
                    subtitle = "2 nights in Italy",
                    enabled = false,
                    image = {
                        Image(
                            painter = painterResource(id = R.drawable.tuscany_luxurious_villa),
                            contentDescription = "image description",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                    onClick = {},
                )
                // The second disabled card has no subtitle, so its veil covers a card that is only
                // as tall as its title and minimum text height.
                Spacer(modifier = Modifier.height(20.dp))
                BtoImageCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Straddling Spirit",
                    enabled = false,
                    image = {
                        Image(
                            painter = painterResource(id = R.drawable.straddling_spirit),
                            contentDescription = "image description",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                    onClick = {},
                )
            }
        }
    }
}

/**
 * Only the first card passes subtitleIcon. Whether its icon appears also depends on the brand's
 * showIcons default, since this preview leaves showIcons unset. The second card has no subtitle,
 * so no icon can appear there.
 */
@Preview
@Composable
fun ImageCardWithIconsPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    BentoTheme(brand) {
        Box(
            modifier = Modifier.padding(all = 20.dp),
        ) {
            Column {
                BtoImageCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Tuscany Luxurious Villa",
                    subtitle = "2 nights in Italy",
                    subtitleIcon = Icons.Filled.Info,
                    image = {
                        Image(
                            painter = painterResource(id = R.drawable.tuscany_luxurious_villa),
                            contentDescription = "image description",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                    onClick = {},
                )
                // The gap is the same 20dp as in the other previews, so the variants can be
                // compared side by side.
                Spacer(modifier = Modifier.height(20.dp))
                BtoImageCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Straddling Spirit",
                    image = {
                        Image(
                            painter = painterResource(id = R.drawable.straddling_spirit),
                            contentDescription = "image description",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                    onClick = {},
                )
            }
        }
    }
}

/**
 * Each card passes a BtoStampLabel as stampLabel, which is drawn in the image's top-end corner
 * above the image.
 */
@Preview
@Composable
fun ImageCardWithTopContentPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    BentoTheme(brand) {
        Box(
            modifier = Modifier.padding(all = 20.dp),
        ) {
            Column {
                BtoImageCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Tuscany Luxurious Villa",
                    subtitle = "2 nights in Italy",
                    image = {
                        Image(
                            painter = painterResource(id = R.drawable.tuscany_luxurious_villa),
                            contentDescription = "image description",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                    stampLabel = {
                        BtoStampLabel(
                            text = "-15%",
                        )
                    },
                    onClick = {},
                )
                // The second card has a stamp but no subtitle, so its stamp sits over a card with
                // a shorter text area.
                Spacer(modifier = Modifier.height(20.dp))
                BtoImageCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Straddling Spirit",
                    image = {
                        Image(
                            painter = painterResource(id = R.drawable.straddling_spirit),
                            contentDescription = "image description",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                    stampLabel = {
                        BtoStampLabel(
                            text = "-10%",
                        )
                    },
                    onClick = {},
                )
            }
        }
    }
}
