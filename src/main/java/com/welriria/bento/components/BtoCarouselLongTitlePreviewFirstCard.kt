/*
 * First of the three cards that BtoCarouselLongTitlePreview passes to BtoCarousel.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed at 200 dp high and full width, with an empty content slot.
 */
internal val BtoCarouselLongTitlePreviewFirstCard: @Composable() () -> Unit = { BtoCard(title = "First card", modifier = Modifier.height(200.dp).fillMaxWidth(), content = BtoCarouselLongTitlePreviewFirstCardContent) }
