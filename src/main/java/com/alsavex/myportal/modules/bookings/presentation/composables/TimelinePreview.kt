/*
 * Renders a booking timeline summary card with a title, an optional subtitle, a small timeline
 * drawing and optional buttons below it. The list-based overload picks the current and next items,
 * turns each into a TimelinePreviewItem whose click wrapper records an analytics event, and passes
 * them to the value-based overload. That overload lays out the card and buttons and hands the icon
 * drawing to TimelineIcons. TimelineIcons works out x positions on a Canvas and calls the
 * DrawScope helpers to draw the connecting lines, the circles and the pointer-shaped icon
 * containers.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.filled.Celebration
import androidx.compose.material.icons.filled.ConnectingAirports
import androidx.compose.material.icons.filled.Flight
import androidx.compose.material.icons.filled.LocalAirport
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineAction
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoContainer
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.components.utils.conditional
import com.welriria.bento.components.utils.fadingEdge
import com.welriria.bento.theme.Bento
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.materialIconFromStringOrNull
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.log.SundioLog

@Composable
fun TimelinePreview(
    timelineItems: List<BookingTimelineItem>,
    showButtons: Boolean,
    onOpenTimelineClick: (() -> Unit)?,
    onActionClick: ((BookingTimelineAction) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // With an empty list there is nothing to show, so the composable logs a warning and emits
    // nothing.
    if (timelineItems.isEmpty()) {
        SundioLog.w("MyPortal", "TimelinePreview tried to draw with empty timelineItems")
        return
    }

    // The current item is the last enabled entry and the next item is the first disabled one. For
    // enabled flags [true, true, false, false], current is index 1 and next is index 2.
    val currentItem = timelineItems.findLast { it.isEnabled }
    val nextItem = timelineItems.firstOrNull { !it.isEnabled }

    // If no item is enabled, nothing is drawn, and unlike the empty-list case nothing is logged.
    if (currentItem != null) {
        val title = currentItem.title
        val subtitle = currentItem.subtitle
        val detailButtonText = stringResource(R.string.timeline_preview_view_timeline)
        // This is true whenever the current item is not at the head of the list. It later turns on
        // the fading edge and the line drawn to the left of the current circle.
        val hasPreviousItems = timelineItems.indexOf(currentItem) > 0
        // The action text is used whenever an action exists, but a click handler is built only
        // when the inner action is non-null. Without a handler the primary button below is not
        // shown, because it needs both text and onClick.
        val currentItemPreviewItem = currentItem.action?.let {
            TimelinePreviewItem(
                BentoTheme.materialIconFromStringOrNull(currentItem.icon),
                it.actionText,
                if (it.action != null) {
                    {
                        // The event is recorded before the callback runs. If onActionClick is
                        // null, a tap only records the event.
                        SundioAnalytics.trackOpenAction("TimelineAction", currentItem.id)
                        onActionClick?.invoke(it)
                    }
                } else null
            )
        } ?: TimelinePreviewItem(
            BentoTheme.materialIconFromStringOrNull(currentItem.icon),
            null,
            null
        )
        // This is null when every item is enabled, and that selects the single-item layout in
        // TimelineIcons.
        val nextItemPreviewItem = nextItem?.let { next ->
            next.action?.let {
                TimelinePreviewItem(
                    BentoTheme.materialIconFromStringOrNull(next.icon),
                    it.actionText,
                    if (it.action != null) {
                        {
                            SundioAnalytics.trackOpenAction("TimelineAction", next.id)
                            onActionClick?.invoke(it)
                        }
                    } else null
                )
            } ?: TimelinePreviewItem(
                BentoTheme.materialIconFromStringOrNull(next.icon),
                null,
                null
            )
        }
        // Every value passed here comes from the current and next items, so this call fully
        // describes what the card shows.
        TimelinePreview(
            title,
            subtitle,
            showButtons,
            detailButtonText,
            onOpenTimelineClick,
            hasPreviousItems,
            currentItemPreviewItem,
            nextItemPreviewItem,
            modifier
        )
    }
}

/**
 * Draws the card from values that are already resolved, so the previews can call it without domain
 * entities. When onClick is null, the card is not clickable and the secondary button is hidden.
 */
@Composable
fun TimelinePreview(
    title: String,
    subtitle: String?,
    showButtons: Boolean,
    detailButtonText: String?,
    onClick: (() -> Unit)?,
    hasPreviousItems: Boolean,
    currentItem: TimelinePreviewItem,
    nextItem: TimelinePreviewItem?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The card is at least 130dp tall. It becomes clickable only when onClick is present, so
        // without a callback there is no tap feedback.
        BtoContainer(
            modifier = Modifier
                .defaultMinSize(minHeight = 130.dp)
                .fillMaxWidth()
                .conditional(onClick != null) {
                    // Remembering the wrapper by onClick keeps the same lambda across
                    // recompositions as long as the callback does not change.
                    clickable(
                        onClick = remember(onClick) {
                            {
                                SundioAnalytics.trackOpenAction("Timeline", "From preview card")
                                onClick?.invoke()
                            }
                        },
                    )
                },
            shape = RoundedCornerShape(BentoTheme.foundationRadius.large),
            backgroundColor = BentoTheme.materialColor.contentBackgroundHighlightedMedium,
            border = null,
            contentPadding = BentoTheme.foundationSpacing.none,
            content = {
                Box(
                    modifier = Modifier.padding(
                        start = BentoTheme.foundationSpacing.m,
                        top = BentoTheme.foundationSpacing.m,
                        end = BentoTheme.foundationSpacing.none,
                        bottom = BentoTheme.foundationSpacing.m,
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The text column and the icon box each get weight 0.5, so the timeline
                    // drawing always takes the right half of the card after the xs spacer.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(0.5F),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            BtoText(
                                title,
                                style = BentoTheme.materialFontStyle.titleLarge,
                            )
                            // The xs gap is added only when a subtitle exists, so a title-only
                            // card has no extra space below the title.
                            if (subtitle != null) {
                                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
                                BtoText(
                                    subtitle,
                                    style = BentoTheme.materialFontStyle.bodySemiBold,
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.xs))
                        // When earlier items exist, fadingEdge is applied with a horizontal
                        // gradient that runs from transparent at 0 to black at 10% of the box
                        // width. That band covers the start of the line drawn in from the left.
                        Box(
                            modifier = Modifier.weight(0.5F).conditional(hasPreviousItems) {
                                fadingEdge(
                                    Brush.horizontalGradient(
                                        0F to Color.Transparent,
                                        0.1F to Color.Black
                                    )
                                )
                            },
                            contentAlignment = Alignment.TopStart,
                        ) {
                            TimelineIcons(
                                hasPreviousItems,
                                currentItem,
                                nextItem,
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = BentoTheme.foundationSpacing.m)
                            )
                        }
                    }
                }
            }
        )
        // Neither button appears unless showButtons is set. Within that, each button has its own
        // condition.
        if (showButtons) {
            val primaryDetailButtonText = currentItem.actionText
            // The primary button needs both a label and a handler, which is why the checkNotNull
            // below cannot throw.
            val hasDetailButtonPrimary =
                primaryDetailButtonText != null && currentItem.onClick != null
            if (hasDetailButtonPrimary) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
                BtoButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = BentoTheme.foundationSpacing.xxl),
                    onClick = remember(currentItem) {
                        {
                            // The handler is read again on each tap. When the composable is built
                            // from the list overload, this is the wrapper that records the
                            // analytics event.
                            currentItem.onClick?.invoke()
                        }
                    },
                    text = checkNotNull(primaryDetailButtonText),
                    colors = BentoTheme.componentsParams.btoButton().primaryColors
                )
            }
            // The gap above the secondary button is xs when a primary button sits above it and l
            // otherwise, so the first button always starts l below the card.
            if (detailButtonText != null && onClick != null) {
                Spacer(
                    modifier = Modifier.height(
                        if (hasDetailButtonPrimary) {
                            BentoTheme.foundationSpacing.xs
                        } else {
                            BentoTheme.foundationSpacing.l
                        }
                    )
                )
                BtoButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = BentoTheme.foundationSpacing.xxl),
                    onClick = remember(onClick) {
                        {
                            // The event is recorded before onClick runs. Here onClick is known to
                            // be non-null because of the check above.
                            SundioAnalytics.trackOpenAction("Timeline", "From preview action button")
                            onClick()
                        }
                    },
                    text = detailButtonText,
                    colors = BentoTheme.componentsParams.btoButton().secondaryColors
                )
            }
        }
    }
}

/**
 * Draws the timeline on a Canvas 100dp high. A horizontal line sits at y = 0, with circles on it,
 * and icon containers hang below at containerTopMargin. The current item gets the large
 * brand-coloured container, and the next item gets the smaller grey one.
 */
@Composable
private fun TimelineIcons(
    hasPreviousItems: Boolean,
    currentItem: TimelinePreviewItem,
    nextItem: TimelinePreviewItem?,
    modifier: Modifier
) {
    val hasTwoItems = nextItem != null
    val passedLineColor = BentoTheme.foundationColor.grey000
    val lineColor = BentoTheme.foundationColor.grey000.copy(alpha = BentoTheme.foundationAlpha.opacity50)
    val lineHeight = BentoTheme.foundationSpacing.xxs
    val circleFillColor = BentoTheme.foundationColor.brand500
    val circleBorderColor = BentoTheme.foundationColor.grey000
    val circleSize = BentoTheme.foundationSpacing.s
    val containerWidth = 56.dp
    val containerTopMargin = BentoTheme.foundationSpacing.m
    val containerColor = BentoTheme.foundationColor.brand500
    val iconColor = BentoTheme.foundationColor.grey000
    val containerColorBorder = BentoTheme.foundationColor.grey000
    val iconSize = BentoTheme.foundationIconSize.huge
    val currentIcon = currentItem.icon?.let { rememberVectorPainter(image = it) }
    val darkCircleFillColor = BentoTheme.foundationColor.grey000
    val darkCircleSize = BentoTheme.foundationSpacing.xs
    val smallContainerWidth = 40.dp
    val smallContainerColor = BentoTheme.foundationColor.grey200
    val smallIconColor = BentoTheme.foundationColor.brand500
    val smallIconColorBorder = BentoTheme.foundationColor.grey000
    val smallIconSize = BentoTheme.foundationIconSize.large
    // If the next item has no icon, the current item's icon is reused.
    val nextIcon =
        nextItem?.icon?.let { rememberVectorPainter(image = it) }
            ?: currentItem.icon?.let { rememberVectorPainter(image = it) }
    Canvas(
        modifier = modifier.height(100.dp)
    ) {
        // With two items, the current item sits at a third of the width. With one item, it moves
        // to the next item's slot. For a width of 300px this gives current at 100 and next at 240
        // when there are two items, and current at 240 when there is one.
        val currentItemCoordinatesX = if (hasTwoItems) {
            this.size.width / 3
        } else {
            this.size.width / 2.5F * 2
        }
        val nextItemCoordinateX = this.size.width / 2.5F * 2

        // The solid line from the left edge to the current circle shows the items already passed.
        if (hasPreviousItems) {
            drawLine(
                color = passedLineColor,
                start = Offset(0F, 0F),
                end = Offset(currentItemCoordinatesX, 0F),
                strokeWidth = lineHeight.toPx(),
            )
        }

        // The upcoming part of the line runs from the current circle to the right edge in grey at
        // 50% opacity.
        if (hasTwoItems) {
            drawLine(
                color = lineColor,
                start = Offset(currentItemCoordinatesX, 0F),
                end = Offset(this.size.width, 0F),
                strokeWidth = lineHeight.toPx(),
            )
        }

        // Circles are drawn after the lines so that they sit on top of the line ends.
        timelineSelectedCircle(
            fillColor = circleFillColor,
            borderColor = circleBorderColor,
            radius = circleSize.toPx(),
            position = Offset(currentItemCoordinatesX, 0F)
        )

        // Subtracting half the container width centres the container horizontally under the
        // current circle.
        timelineItemIcon(
            position = Offset(
                currentItemCoordinatesX - containerWidth.toPx() / 2,
                containerTopMargin.toPx()
            ),
            containerColor = containerColor,
            iconColor = iconColor,
            containerColorBorder = containerColorBorder,
            containerWidth = containerWidth,
            iconSize = iconSize,
            currentIcon = currentIcon
        )

        // The next item's dot and smaller container are drawn only when there is a next item.
        if (hasTwoItems) {
            timelineUnselectedCircle(
                fillColor = darkCircleFillColor,
                radius = darkCircleSize.toPx(),
                position = Offset(nextItemCoordinateX, 0F)
            )

            timelineItemIcon(
                position = Offset(
                    nextItemCoordinateX - smallContainerWidth.toPx() / 2,
                    containerTopMargin.toPx()
                ),
                containerColor = smallContainerColor,
                iconColor = smallIconColor,
                containerColorBorder = smallIconColorBorder,
                containerWidth = smallContainerWidth,
                iconSize = smallIconSize,
                currentIcon = nextIcon
            )
        }
    }
}

/**
 * Draws a filled disc and then a 3dp ring with the same radius. The ring stroke is centred on the
 * radius, so it reaches 1.5dp past the fill.
 */
private fun DrawScope.timelineSelectedCircle(
    fillColor: Color,
    borderColor: Color,
    radius: Float,
    position: Offset
) {
    drawCircle(
        color = fillColor,
        radius = radius,
        center = position
    )
    drawCircle(
        color = borderColor,
        radius = radius,
        center = position,
        style = Stroke(3.dp.toPx())
    )
}

/**
 * The unselected marker is a plain filled disc with no ring.
 */
private fun DrawScope.timelineUnselectedCircle(
    fillColor: Color,
    radius: Float,
    position: Offset
) {
    drawCircle(
        color = fillColor,
        radius = radius,
        center = position,
    )
}

/**
 * Draws a rounded box with a small triangle pointing up from its top edge, translated so that
 * position is its top-left corner. The box is containerWidth wide and 6dp taller than it is wide.
 * For example, a 56dp container gives a 56 × 62dp outline.
 */
private fun DrawScope.timelineItemIcon(
    position: Offset,
    containerColor: Color,
    iconColor: Color,
    containerColorBorder: Color,
    containerWidth: Dp,
    iconSize: Dp,
    currentIcon: VectorPainter?
) {
    // These 6dp set both the extra height of the box and the width of the pointer triangle's base.
    val containerExtraLength = 6.dp

    val borderWidth = containerWidth.toPx()
    val borderHeight = (containerWidth + containerExtraLength).toPx()
    // CornerRadius takes pixels, so the 15 here does not scale with screen density the way the dp
    // values do.
    val borderRadius = CornerRadius(15F)
    val borderTriangleSize = 4.dp.toPx()
    val borderStroke = 2.dp.toPx()

    translate(
        left = position.x,
        top = position.y
    ) {
        // Small pointer triangle on top of a rounded container
        val path = Path().apply {
            // The triangle's tip is at half the width and 4dp down. Its base is 6dp wide at y =
            // 8dp, which is 6dp plus the stroke, where the rounded box starts.
            moveTo(
                x = borderWidth / 2,
                y = 0F + borderTriangleSize
            )
            lineTo(
                x = borderWidth / 2 + containerExtraLength.toPx() / 2,
                y = containerExtraLength.toPx() + borderStroke
            )
            lineTo(
                x = borderWidth / 2 - containerExtraLength.toPx() / 2,
                y = containerExtraLength.toPx() + borderStroke
            )
            close()
            // The box is inset by the 2dp stroke on every side and starts at the triangle's base,
            // so the two shapes join into one outline.
            addRoundRect(
                RoundRect(
                    left = borderStroke,
                    top = containerExtraLength.toPx() + borderStroke,
                    right = borderWidth - borderStroke,
                    bottom = borderHeight - borderStroke,
                    topLeftCornerRadius = borderRadius,
                    topRightCornerRadius = borderRadius,
                    bottomRightCornerRadius = borderRadius,
                    bottomLeftCornerRadius = borderRadius
                )
            )
        }

        // The 4dp stroke is centred on the path, and the fill drawn next covers its inner half.
        // That leaves a 2dp border outside the outline, which fits inside the 2dp inset.
        drawPath(
            path = path,
            color = containerColorBorder,
            style = Stroke(width = borderTriangleSize)
        )

        // Filling after stroking is what hides the inner half of the stroke. Reversing the order
        // would make the border look 4dp wide.
        drawPath(
            path = path,
            color = containerColor,
            style = Fill
        )

        // The icon is centred in the rounded box, not in the whole outline. For a 56dp container
        // the box spans 8dp to 60dp, so its centre is 34dp, which equals 62dp / 2 + 3dp.
        if (currentIcon != null) {
            translate(
                left = borderWidth / 2 - iconSize.toPx() / 2,
                top = borderHeight / 2 + containerExtraLength.toPx() / 2 - iconSize.toPx() / 2
            ) {
                with(currentIcon) {
                    // Tinting lets the same vector icon appear white in the large container and
                    // brand-coloured in the small one.
                    draw(
                        size = Size(iconSize.toPx(), iconSize.toPx()),
                        colorFilter = ColorFilter.tint(iconColor)
                    )
                }
            }
        }
    }
}

/**
 * Shows the single-item layout with previous items: the current icon sits at the right-hand slot
 * and has the passed line leading into it, and both buttons are shown.
 */
@Preview(name = "Default Theme", showBackground = true)
@Composable
private fun TimelinePreviewDefaultThemePreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) = BentoTheme(
    brand = brand,
    colors = Bento.ThemeColors.DEFAULT,
) {
    TimelinePreview(
        title = "Departure soon",
        subtitle = "Flight KL1570",
        showButtons = true,
        detailButtonText = "View timeline",
        onClick = {},
        hasPreviousItems = true,
        currentItem = TimelinePreviewItem(
            icon = Icons.Default.Celebration,
            actionText = "Let's get ready",
            onClick = {}
        ),
        nextItem = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    )
}

/**
 * Shows the two-item layout with previous items, so the passed line, the upcoming line and both
 * containers all appear.
 */
@Preview(name = "Default Theme - last item", showBackground = true)
@Composable
private fun TimelinePreviewLastItemPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) = BentoTheme(
    brand = brand,
    colors = Bento.ThemeColors.DEFAULT,
) {
    TimelinePreview(
        title = "Departure soon",
        subtitle = "Flight KL1570",
        showButtons = true,
        detailButtonText = "View timeline",
        onClick = {},
        hasPreviousItems = true,
        currentItem = TimelinePreviewItem(
            icon = Icons.Default.ConnectingAirports,
            actionText = "Let's get ready",
            onClick = {}
        ),
        nextItem = TimelinePreviewItem(
            icon = Icons.Default.LocalAirport,
            actionText = null,
            onClick = null
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    )
}

/**
 * Shows the two-item layout with no previous items, so there is no fading edge and no line to the
 * left of the current circle.
 */
@Preview(name = "Default Theme - first item", showBackground = true)
@Composable
private fun TimelinePreviewFirstItemPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) = BentoTheme(
    brand = brand,
    colors = Bento.ThemeColors.DEFAULT,
) {
    TimelinePreview(
        title = "Departure soon",
        subtitle = "Flight KL1570",
        showButtons = true,
        detailButtonText = "View timeline",
        onClick = {},
        hasPreviousItems = false,
        currentItem = TimelinePreviewItem(
            icon = Icons.Default.Celebration,
            actionText = "Let's get ready",
            onClick = {}
        ),
        nextItem = TimelinePreviewItem(
            icon = Icons.Default.Flight,
            actionText = null,
            onClick = null
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    )
}

/**
 * Repeats the single-item case with the alternate colour set, to check colours against the other
 * theme.
 */
@Preview(name = "Alternate Theme", showBackground = true)
@Composable
private fun TimelinePreviewAlternateThemePreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) = BentoTheme(
    brand = brand,
    colors = Bento.ThemeColors.ALTERNATE,
) {
    TimelinePreview(
        title = "Departure soon",
        subtitle = "Flight KL1570",
        showButtons = true,
        detailButtonText = "View timeline",
        onClick = {},
        hasPreviousItems = true,
        currentItem = TimelinePreviewItem(
            icon = Icons.Default.Celebration,
            actionText = "Let's get ready",
            onClick = {}
        ),
        nextItem = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    )
}
