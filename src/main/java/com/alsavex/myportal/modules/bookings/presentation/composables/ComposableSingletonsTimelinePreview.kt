/*
 * Defines four TimelinePreview samples with fixed English text that differ only in flags and
 * items. They cover previous items with a detail button and an actionable current step, a single
 * step with no next item, hidden buttons, and shown buttons without detail text. Every click
 * handler is empty, so the samples only render states.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import com.welriria.bento.theme.BentoTheme

/**
 * This is the only sample with hasPreviousItems true and a non-null detailButtonText. Its current
 * item also carries actionText with its own click handler.
 */
internal val timelinePreviewLambda1: @Composable () -> Unit = {
    TimelinePreview(
        modifier = Modifier.fillMaxWidth(),
        title = "Your booking is confirmed",
        subtitle = "You will receive a confirmation email shortly",
        hasPreviousItems = true,
        detailButtonText = "Open timeline",
        onClick = {},
        showButtons = true,
        currentItem = TimelinePreviewItem(
            icon = BentoTheme.materialIcon.ticketFlight,
            actionText = "Start payment",
            onClick = {},
        ),
        nextItem = TimelinePreviewItem(
            icon = BentoTheme.materialIcon.beach,
        ),
    )
}

/**
 * nextItem is null here, so the current step has nothing after it.
 */
internal val timelinePreviewLambda2: @Composable () -> Unit = {
    TimelinePreview(
        modifier = Modifier.fillMaxWidth(),
        title = "Your booking is confirmed",
        subtitle = "You will receive a confirmation email shortly",
        hasPreviousItems = false,
        detailButtonText = null,
        onClick = {},
        showButtons = true,
        currentItem = TimelinePreviewItem(
            icon = BentoTheme.materialIcon.beach,
        ),
        nextItem = null,
    )
}

/**
 * This has the same inputs as timelinePreviewLambda4 except that showButtons is false.
 */
internal val timelinePreviewLambda3: @Composable () -> Unit = {
    TimelinePreview(
        modifier = Modifier.fillMaxWidth(),
        title = "Your booking is confirmed",
        subtitle = "You will receive a confirmation email shortly",
        hasPreviousItems = false,
        detailButtonText = null,
        onClick = {},
        showButtons = false,
        currentItem = TimelinePreviewItem(
            icon = BentoTheme.materialIcon.ticketFlight,
        ),
        nextItem = TimelinePreviewItem(
            icon = BentoTheme.materialIcon.beach,
        ),
    )
}

/**
 * showButtons is true while detailButtonText is null.
 */
internal val timelinePreviewLambda4: @Composable () -> Unit = {
    TimelinePreview(
        modifier = Modifier.fillMaxWidth(),
        title = "Your booking is confirmed",
        subtitle = "You will receive a confirmation email shortly",
        hasPreviousItems = false,
        detailButtonText = null,
        onClick = {},
        showButtons = true,
        currentItem = TimelinePreviewItem(
            icon = BentoTheme.materialIcon.ticketFlight,
        ),
        nextItem = TimelinePreviewItem(
            icon = BentoTheme.materialIcon.beach,
        ),
    )
}
