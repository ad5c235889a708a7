/*
 * Holds the seven colours of a scheme and builds them from one style resource through a single
 * TypedArray of the ColorScheme styleable.
 */
package com.welriria.uicommon.internal

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.res.getColorOrThrow
import com.welriria.uicommon.R

/**
 * The colours of one MDS colour scheme, read from an `AppTheme.ColorScheme.*` style.
 */
data class ColorScheme(
    @ColorInt val primary: Int,
    @ColorInt val secondary: Int,
    @ColorInt val background: Int,
    @ColorInt val border: Int,
    @ColorInt val actionable: Int,
    @ColorInt val lightHighlighted: Int,
    @ColorInt val darkHighlighted: Int
) {
    companion object {
        /**
         * Every colour must be set by the style; a missing one throws IllegalArgumentException.
         */
        fun createColorScheme(context: Context, @StyleRes styleRes: Int): ColorScheme =
            context.obtainStyledAttributes(styleRes, R.styleable.ColorScheme).run {
                try {
                    // getColorOrThrow throws IllegalArgumentException at the first attribute the
                    // style does not define, in argument order; the attributes after it are not
                    // read.
                    ColorScheme(
                        primary = getColorOrThrow(R.styleable.ColorScheme_primary),
                        secondary = getColorOrThrow(R.styleable.ColorScheme_secondary),
                        background = getColorOrThrow(R.styleable.ColorScheme_background),
                        border = getColorOrThrow(R.styleable.ColorScheme_border),
                        actionable = getColorOrThrow(R.styleable.ColorScheme_actionable),
                        lightHighlighted = getColorOrThrow(R.styleable.ColorScheme_lightHighlighted),
                        darkHighlighted = getColorOrThrow(R.styleable.ColorScheme_darkHighlighted)
                    )
                } finally {
                    // Recycled in finally, so the TypedArray is released even when a colour is
                    // missing.
                    recycle()
                }
            }
    }
}
