/*
 * Second of the three cards that BtoCarouselLongTitlePreview passes to BtoCarousel.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same 200 dp, full-width sizing as the other two cards; its content draws nothing.
 */
internal val BtoCarouselLongTitlePreviewSecondCard: @Composable() () -> Unit = { BtoCard(title = "Second card", modifier = Modifier.height(200.dp).fillMaxWidth(), content = BtoCarouselLongTitlePreviewSecondCardContent) }
