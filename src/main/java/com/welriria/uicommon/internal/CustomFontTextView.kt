/*
 * Sets a text view's appearance and typeface from a style resource, or its typeface from a font
 * file in assets.
 */
package com.welriria.uicommon.internal

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.welriria.uicommon.extensions.getTypefaceOrThrow

/**
 * Text view whose text appearance and font come from an MDS text style or a font asset.
 */
open class CustomFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Applies the style's text appearance and then its font, which the appearance alone does not
     * resolve for font resources.
     */
    fun applyStyle(@StyleRes styleRes: Int) {
        TextViewCompat.setTextAppearance(this, styleRes)
        // The typeface is set after the appearance so it overrides the one the appearance chose.
        // If the style has no fontFamily this throws, but only after the appearance has been
        // applied.
        typeface = styleRes.getTypefaceOrThrow(context)
    }

    /**
     * Loads the font from the given path under assets.
     */
    fun setCustomFont(ctx: Context, asset: String) {
        // Typeface.createFromAsset throws a RuntimeException when the asset path is not found.
        typeface = Typeface.createFromAsset(ctx.assets, asset)
    }
}
