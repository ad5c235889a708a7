package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Mirrors BtoCarouselLongTitlePreviewThirdCard, with the empty BtoCarouselShortTitlePreviewThirdCardContent as content; keep modifiers
 * matching.
 */
internal val BtoCarouselShortTitlePreviewThirdCard: @Composable() () -> Unit = { BtoCard(title = "Third card", modifier = Modifier.height(200.dp).fillMaxWidth(), content = BtoCarouselShortTitlePreviewThirdCardContent) }
