/*
 * Third and last card that BtoCarouselLongTitlePreview passes to BtoCarousel.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Matches the other cards' 200 dp, full-width sizing, with an empty content slot.
 */
internal val BtoCarouselLongTitlePreviewThirdCard: @Composable() () -> Unit = { BtoCard(title = "Third card", modifier = Modifier.height(200.dp).fillMaxWidth(), content = BtoCarouselLongTitlePreviewThirdCardContent) }
