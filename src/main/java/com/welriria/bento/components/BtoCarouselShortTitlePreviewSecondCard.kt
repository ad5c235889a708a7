package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Mirrors BtoCarouselLongTitlePreviewSecondCard but takes BtoCarouselShortTitlePreviewSecondCardContent as content; keep the two in step.
 */
internal val BtoCarouselShortTitlePreviewSecondCard: @Composable() () -> Unit = { BtoCard(title = "Second card", modifier = Modifier.height(200.dp).fillMaxWidth(), content = BtoCarouselShortTitlePreviewSecondCardContent.lambda1) }
