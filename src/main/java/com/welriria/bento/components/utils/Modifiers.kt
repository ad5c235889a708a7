/*
 * Modifier helpers: a switch that adds a chain only when a condition holds, a gradient mask that
 * fades drawn content, and a layout that widens content past its parent's horizontal bounds.
 */
package com.welriria.bento.components.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp

/**
 * Applies [modifier] only when [condition] holds, so a chain can switch a part on and off. The
 * block is composable, so it may remember what it builds (e.g. a click lambda).
 */
@Composable
fun Modifier.conditional(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.modifier()) else this

/**
 * Fades the content out where [brush] is transparent: the content is kept only as far as the brush
 * is opaque (e.g. a vertical gradient from a colour to clear fades the bottom edge).
 */
fun Modifier.fadingEdge(brush: Brush): Modifier = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        // The content is drawn first into the offscreen layer, so the DstIn rect below masks only
        // this content and not what lies behind it.
        drawContent()
        // DstIn keeps each content pixel scaled by the brush's alpha: alpha 1 keeps it and alpha 0
        // clears it.
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

/**
 * Lets the content reach [horizontal] beyond the start and end of the space its parent gives it,
 * cancelling a horizontal padding of the parent (e.g. for list items that reach the screen edges).
 */
fun Modifier.paddingOutOfBounds(horizontal: Dp): Modifier = layout { measurable, constraints ->
    val overflow = horizontal.roundToPx()
    val placeable = measurable.measure(
        if (constraints.hasBoundedWidth) {
            // Worked example: 16dp at density 2 gives an overflow of 32px, so a max width of 300
            // becomes 364 and the child may be 64px wider than its slot.
            constraints.copy(maxWidth = constraints.maxWidth + 2 * overflow, minWidth = constraints.minWidth + 2 * overflow)
        } else {
            constraints
        }
    )
    // The reported width takes the overflow back off (364 - 64 = 300), so the parent sees the size
    // it allowed; coerceAtLeast keeps the width from going negative when the child is narrower
    // than twice the overflow.
    val width = if (constraints.hasBoundedWidth) placeable.width - 2 * overflow else placeable.width
    layout(width.coerceAtLeast(0), placeable.height) {
        // Shifting by -overflow spreads the wider child evenly past both sides of the slot; with
        // unbounded width nothing is widened or shifted.
        placeable.place(if (constraints.hasBoundedWidth) -overflow else 0, 0)
    }
}
