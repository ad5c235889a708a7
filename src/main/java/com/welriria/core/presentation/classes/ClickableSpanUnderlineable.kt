/*
 * Span whose clicks run a lambda, ignoring the tapped view, and whose underline is fixed when
 * built.
 */
package com.welriria.core.presentation.classes

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that calls [onClick] and draws its text underlined only when [underline] is
 * true.
 */
class ClickableSpanUnderlineable(
    private val underline: Boolean,
    private val onClick: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // After super, which underlines, so false turns underlining back off.
        ds.isUnderlineText = underline
    }
}
