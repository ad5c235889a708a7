package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Mirrors BtoCarouselLambda8, with the empty BtoCarouselLambda16 as content; keep modifiers
 * matching.
 */
internal val BtoCarouselLambda17: @Composable() () -> Unit = { BtoCard(title = "Third card", modifier = Modifier.height(200.dp).fillMaxWidth(), content = BtoCarouselLambda16) }
