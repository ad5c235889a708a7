/*
 * Builds a full-width list row from a title, an optional subtitle and three optional slots: a
 * leading icon in a tinted rounded square, a trailing icon and a disclosure element. The String
 * entry points wrap their text in AnnotatedString and pass everything on to the AnnotatedString
 * version, which alone does the layout. The disclosure variant also fills the disclosure slot with
 * BtoDisclosure and makes the click handler required. Colors come from a BtoListItemColors object,
 * mostly looked up with the enabled flag, and spacing comes from BentoTheme.foundationSpacing.
 */
package com.welriria.bento.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp

import com.welriria.bento.R
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.components.utils.conditional
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

// region ``` Overloads ```
@Composable
public fun BtoListItem(
    title: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    titleTextStyle: BentoTextStyle = BtoListItemDefaults.titleFontStyle,
    subtitle: String? = null,
    subtitleTextStyle: BentoTextStyle = BtoListItemDefaults.subtitleFontStyle,
    iconBoxCornerRadius: Dp = BtoListItemDefaults.iconBoxCornerRadius,
    colors: BtoListItemColors = BtoListItemDefaults.colors(),
    verticalPadding: Dp = BtoListItemDefaults.verticalPadding,
    horizontalPadding: Dp = BtoListItemDefaults.horizontalPadding,
    disclosure: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) = BtoListItem(
    title = AnnotatedString(title),
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    titleTextStyle = titleTextStyle,
    subtitle = subtitle?.let { AnnotatedString(it) },
    subtitleTextStyle = subtitleTextStyle,
    iconBoxCornerRadius = iconBoxCornerRadius,
    colors = colors,
    verticalPadding = verticalPadding,
    horizontalPadding = horizontalPadding,
    disclosure = disclosure,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
)

/**
 * Forwards to the String overload with a fixed BtoDisclosure in the disclosure slot, so callers
 * cannot replace it. Its default colors come from BentoTheme.componentsParams.btoListItem() rather
 * than BtoListItemDefaults.colors(), so the two entry points can look different when colors is
 * omitted.
 */
@Composable
public fun BtoListItemDisclosure(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    titleTextStyle: BentoTextStyle = BtoListItemDefaults.titleFontStyle,
    subtitle: String? = null,
    subtitleTextStyle: BentoTextStyle = BtoListItemDefaults.subtitleFontStyle,
    iconBoxCornerRadius: Dp = BtoListItemDefaults.iconBoxCornerRadius,
    colors: BtoListItemColors = BentoTheme.componentsParams.btoListItem().colors,
    verticalPadding: Dp = BtoListItemDefaults.verticalPadding,
    horizontalPadding: Dp = BtoListItemDefaults.horizontalPadding,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) = BtoListItem(
    title = title,
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    titleTextStyle = titleTextStyle,
    subtitle = subtitle,
    subtitleTextStyle = subtitleTextStyle,
    iconBoxCornerRadius = iconBoxCornerRadius,
    colors = colors,
    verticalPadding = verticalPadding,
    horizontalPadding = horizontalPadding,
    disclosure = { BtoDisclosure() },
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
)
// endregion

// region ``` Main composable ```
@Composable
public fun BtoListItem(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    titleTextStyle: BentoTextStyle = BtoListItemDefaults.titleFontStyle,
    subtitle: AnnotatedString? = null,
    subtitleTextStyle: BentoTextStyle = BtoListItemDefaults.subtitleFontStyle,
    iconBoxCornerRadius: Dp = BtoListItemDefaults.iconBoxCornerRadius,
    colors: BtoListItemColors = BtoListItemDefaults.colors(),
    verticalPadding: Dp = BtoListItemDefaults.verticalPadding,
    horizontalPadding: Dp = BtoListItemDefaults.horizontalPadding,
    disclosure: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // The caller's modifier comes first, so its constraints act before the internal fillMaxWidth.
    // For example, fillMaxWidth(0.5f) from the caller leaves half the width, and the inner call
    // fills only that half. Background and clickable come before padding, so both the fill and the
    // touch target cover the padded area as well.
    val mergedModifier = modifier
        .fillMaxWidth()
        .background(colors.backgroundColor())
        .conditional(onClick != null) {
            // The clickable block is handed to conditional with onClick != null, so a row without
            // a handler gets no click behaviour at all. The safe call is still needed because
            // onClick is a nullable parameter captured by the lambda. When enabled is false, the
            // handler is passed on but clickable does not fire it.
            clickable(
                enabled = enabled,
                onClick = { onClick?.invoke() },
            )
        }
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)

    // The Box takes its size from the Row, so the CenterStart alignment only has a visible effect
    // when the caller's modifier makes the Box taller than its content.
    Box(modifier = mergedModifier, contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading slot is laid out only when a composable is given, so rows without it
            // start their text right at the horizontal padding.
            if (leadingIcon != null) {
                // The end padding sits before the width and height, so the square is xxxl by xxxl
                // and the gap of m lies outside it. The background shape is therefore drawn only
                // within the square.
                Box(
                    modifier = Modifier
                        .padding(end = BentoTheme.foundationSpacing.m)
                        .width(BentoTheme.foundationSpacing.xxxl)
                        .height(BentoTheme.foundationSpacing.xxxl)
                        .background(colors.iconBoxColor(enabled), RoundedCornerShape(iconBoxCornerRadius)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon is centred in the square and is not clipped to the rounded shape,
                    // so content larger than xxxl can draw past the corners.
                    leadingIcon()
                }
            }
            // The weight gives the text column whatever width is left after the unweighted icon
            // boxes are measured, so long text shrinks while the trailing and disclosure slots
            // keep their size at the end of the row.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The title is always drawn, even when empty or blank, and its color follows the
                // enabled state.
                BtoText(
                    text = title,
                    style = titleTextStyle,
                    color = colors.titleColor(enabled),
                    overflow = TextOverflow.Ellipsis,
                )
                // AnnotatedString is a CharSequence, so this check skips both null and
                // whitespace-only subtitles. For example, "   " yields a title-only row with no
                // xxs gap under the title.
                if (!subtitle.isNullOrBlank()) {
                    // The smart cast after the blank check lets subtitle be passed as non-null,
                    // and the top padding of xxs is the only spacing between the two lines.
                    BtoText(
                        text = subtitle,
                        style = subtitleTextStyle,
                        modifier = Modifier.padding(top = BentoTheme.foundationSpacing.xxs),
                        color = colors.subtitleColor(enabled),
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // The trailing icon comes before the disclosure, so when both are given the disclosure
            // is always the last element in the row.
            if (trailingIcon != null) {
                // The start gap of m matches the leading box's end gap, keeping the text column
                // evenly inset on both sides.
                Box(modifier = Modifier.padding(start = BentoTheme.foundationSpacing.m), contentAlignment = Alignment.TopStart) {
                    trailingIcon()
                }
            }
            // In BtoListItemDisclosure this slot is always filled; in the general overload it is
            // drawn only when the caller passes one.
            if (disclosure != null) {
                Box(modifier = Modifier.padding(start = BentoTheme.foundationSpacing.m), contentAlignment = Alignment.TopStart) {
                    // Any padding the disclosure applies itself adds to the m gap from the
                    // wrapping Box.
                    disclosure()
                }
            }
        }
    }
}
// endregion

// region ``` Previews ```
@Preview(showBackground = true)
@Composable
private fun ListItemDisclosurePreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand,
) = BentoTheme(brand = brand) {
    // Each preview wraps the row in a Row with a highlighted background so the item's own
    // background stands out, and it is rendered once for each brand that PreviewsBrandsProvider
    // yields.
    Row(Modifier.background(BentoTheme.materialColor.contentBackgroundHighlightedMedium)) {
        // Uses the general overload with a hand-built disclosure. Its extra start padding of s
        // adds to the m from the slot Box, so the spacing differs from BtoListItemDisclosure.
        BtoListItem(
            title = "Lorem Ipsum proident",
            subtitle = "Lorem Ipsum dolor sit amet consectetur adipisicing elit.",
            onClick = {},
            disclosure = {
                BtoDisclosure(
                    modifier = Modifier.padding(start = BentoTheme.foundationSpacing.s),
                )
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ListItemRoundIconDisclosurePreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand,
) = BentoTheme(brand = brand) {
    // Shows the disclosure variant with a leading icon sized xl inside the xxxl icon square.
    Row(Modifier.background(BentoTheme.materialColor.contentBackgroundHighlightedMedium)) {
        // No colors are given, so this row uses the componentsParams colors rather than
        // BtoListItemDefaults.
        BtoListItemDisclosure(
            title = "Lorem Ipsum proident",
            subtitle = "Lorem Ipsum dolor sit amet consectetur adipisicing elit.",
            onClick = {},
            leadingIcon = {
                BtoIcon(
                    resourceId = R.drawable.bento_placeholder_ic,
                    contentDescription = null,
                    tint = BentoTheme.materialColor.iconPrimary,
                    size = BentoTheme.foundationSpacing.xl,
                )
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ListItemDisclosureDisabledPreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand,
) = BentoTheme(brand = brand) {
    // Shows the disabled state of the disclosure variant.
    Row(Modifier.background(BentoTheme.materialColor.contentBackgroundHighlightedMedium)) {
        // With enabled = false, the title, subtitle and icon box colors switch to their disabled
        // values and the click handler is not fired. The background color does not take the flag
        // and stays the same.
        BtoListItemDisclosure(
            title = "Lorem Ipsum proident",
            subtitle = "Lorem Ipsum dolor sit amet consectetur adipisicing elit.",
            onClick = {},
            enabled = false,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ListItemPreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand,
) = BentoTheme(brand = brand) {
    // Fills every slot at once, showing the full order: leading square, weighted text, trailing
    // icon, then disclosure.
    Row(Modifier.background(BentoTheme.materialColor.contentBackgroundHighlightedMedium)) {
        BtoListItem(
            title = "Lorem Ipsum proident",
            subtitle = "Lorem Ipsum dolor sit amet consectetur adipisicing elit.",
            onClick = {},
            disclosure = {
                BtoDisclosure(
                    modifier = Modifier.padding(start = BentoTheme.foundationSpacing.s),
                )
            },
            leadingIcon = {
                BtoIcon(
                    resourceId = R.drawable.bento_placeholder_ic,
                    contentDescription = null,
                    tint = BentoTheme.materialColor.iconPrimary,
                    size = BentoTheme.foundationSpacing.xl,
                )
            },
            trailingIcon = {
                BtoIcon(
                    resourceId = R.drawable.bento_placeholder_ic,
                    contentDescription = null,
                    tint = BentoTheme.materialColor.iconPrimary,
                    size = BentoTheme.foundationSpacing.xl,
                )
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ListItemNoClickablePreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand,
) = BentoTheme(brand = brand) {
    // No onClick is given, so conditional receives false and the row has no click behaviour.
    Row(Modifier.background(BentoTheme.materialColor.contentBackgroundHighlightedMedium)) {
        // Without onClick, enabled keeps its default of true, so the colors stay in the enabled
        // state.
        BtoListItem(
            title = "Lorem Ipsum proident",
            subtitle = "Lorem Ipsum dolor sit amet consectetur adipisicing elit.",
            leadingIcon = {
                BtoIcon(
                    resourceId = R.drawable.bento_placeholder_ic,
                    contentDescription = null,
                    tint = BentoTheme.materialColor.iconPrimary,
                    size = BentoTheme.foundationSpacing.xl,
                )
            },
            trailingIcon = {
                BtoIcon(
                    resourceId = R.drawable.bento_placeholder_ic,
                    contentDescription = null,
                    tint = BentoTheme.materialColor.iconPrimary,
                    size = BentoTheme.foundationSpacing.xl,
                )
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ListItemTitleOnlyPreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand,
) = BentoTheme(brand = brand) {
    // Without a subtitle the blank check fails and only the title line is laid out.
    Row(Modifier.background(BentoTheme.materialColor.contentBackgroundHighlightedMedium)) {
        // Only the trailing slot is set, so the title starts right at the horizontal padding.
        BtoListItem(
            title = "Lorem Ipsum proident",
            trailingIcon = {
                BtoIcon(
                    resourceId = R.drawable.bento_placeholder_ic,
                    contentDescription = null,
                    tint = BentoTheme.materialColor.iconPrimary,
                    size = BentoTheme.foundationSpacing.xl,
                )
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ListItemLongTextPreview(
    @PreviewParameter(PreviewsBrandsProvider::class)
    brand: BentoBrand,
) = BentoTheme(brand = brand) {
    // Shows how long text is handled when the row is limited to half the available width.
    Row(Modifier.background(BentoTheme.materialColor.contentBackgroundHighlightedMedium)) {
        // The half-width modifier is applied before the internal fillMaxWidth, so the weighted
        // text column must fit in what is left after both icons and gaps. No line limit is set
        // here; overflow is only passed to BtoText as Ellipsis.
        BtoListItem(
            title = "This is a very long title that might overflow and should be truncated with ellipsis due to maximum lines constraint in the list item title to ensure it does not take too much space and remains readable and nice",
            modifier = Modifier.fillMaxWidth(0.5f),
            subtitle = "This is a very long subtitle that might overflow and should be truncated with ellipsis due to maximum lines constraint in the list item subtitle to ensure it does not take too much space and remains readable and nice",
            onClick = {},
            leadingIcon = {
                BtoIcon(
                    resourceId = R.drawable.bento_placeholder_ic,
                    contentDescription = null,
                    tint = BentoTheme.materialColor.iconPrimary,
                    size = BentoTheme.foundationSpacing.xl,
                )
            },
            trailingIcon = {
                BtoIcon(
                    resourceId = R.drawable.bento_placeholder_ic,
                    contentDescription = null,
                    tint = BentoTheme.materialColor.iconPrimary,
                    size = BentoTheme.foundationSpacing.xl,
                )
            },
        )
    }
}
// endregion
