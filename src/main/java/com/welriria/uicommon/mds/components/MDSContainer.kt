/*
 * A CardView whose only addition is an optional highlight color. setHighlightedColor lowers the
 * color's alpha and passes it, with a clear base color, to the setForegroundColor extension. It
 * runs at inflation only when the highlightedColor attribute is set, and callers can also invoke
 * it directly.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.welriria.core.extensions.getColorOrNull
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setForegroundColor
import com.welriria.uicommon.internal.ColorStateListSpecs

@Suppress("unused")
class MDSContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.MDSContainer).run {
                // A missing attribute yields null, so no highlight is applied.
                val highlightedColor = getColorOrNull(R.styleable.MDSContainer_highlightedColor)
                recycle()
                if (highlightedColor != null) {
                    setHighlightedColor(highlightedColor)
                }
            }
        }
    }

    fun setHighlightedColor(@ColorInt highlightedColor: Int) {
        // The alpha comes from an integer resource and replaces any alpha the given color already
        // had.
        val alphaHighlightedColor = ColorUtils.setAlphaComponent(highlightedColor, resources.getInteger(R.integer.f_alpha__40))
        val colorStateListsSpecs = ColorStateListSpecs(ContextCompat.getColor(context, R.color.f_color__clear), highlightColor = alphaHighlightedColor)
        setForegroundColor(colorStateListsSpecs)
    }
}
