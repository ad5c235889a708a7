/*
 * Wraps the text with a StaticLayout and draws it with its top left corner moved to the given
 * point.
 */
package com.welriria.core.extensions

import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * Draws [text] wrapped to [width] pixels, with its top left corner at ([x], [y]), each line
 * aligned by [alignment].
 */
fun Canvas.drawMultilineText(
    text: CharSequence,
    width: Int,
    x: Float,
    y: Int,
    textPaint: TextPaint,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
) {
    val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
        .setAlignment(alignment)
        .build()
    // Save and restore keep the translation from affecting later drawing on this canvas.
    save()
    translate(x, y.toFloat())
    layout.draw(this)
    restore()
}
