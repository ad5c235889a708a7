/*
 * Reads single text attributes from a style resource through a TypedArray, checks that they are
 * set and recycles the array whatever happens.
 */
package com.welriria.uicommon.extensions

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat

/**
 * Text size in pixels of the text style with this resource id; throws IllegalArgumentException
 * when the style sets none.
 */
fun @receiver:StyleRes Int.getTextSizeOrThrow(context: Context): Int =
    context.obtainStyledAttributes(this, intArrayOf(android.R.attr.textSize)).run {
        try {
            // hasValue tells an absent textSize apart from one that is 0, which
            // getDimensionPixelSize alone cannot do.
            require(hasValue(0)) { "The style ${this@getTextSizeOrThrow} has no textSize" }
            getDimensionPixelSize(0, 0)
        } finally {
            // This is in finally, so the TypedArray is returned even when require throws.
            recycle()
        }
    }

/**
 * Typeface of the text style with this resource id: its fontFamily is either a font resource or
 * a family name, combined with its textStyle. Throws IllegalArgumentException when the style sets
 * no fontFamily.
 */
fun @receiver:StyleRes Int.getTypefaceOrThrow(context: Context): Typeface {
    // obtainStyledAttributes needs the attributes in ascending id order: textStyle, fontFamily.
    val attrs = intArrayOf(android.R.attr.textStyle, android.R.attr.fontFamily)
    return context.obtainStyledAttributes(this, attrs).run {
        try {
            val style = getInt(0, Typeface.NORMAL)
            val fontResId = getResourceId(1, 0)
            val family = getString(1)
            val typeface = when {
                // A non-zero id alone is not enough; only a reference whose resource type is font
                // goes to ResourcesCompat.getFont.
                fontResId != 0 && context.resources.getResourceTypeName(fontResId) == "font" ->
                    ResourcesCompat.getFont(context, fontResId)
                family != null -> Typeface.create(family, Typeface.NORMAL)
                else -> null
            }
            // A null returned by ResourcesCompat.getFont also ends here, with the same message.
            requireNotNull(typeface) { "The style ${this@getTypefaceOrThrow} has no fontFamily" }
            // textStyle is applied last, so a value of Typeface.BOLD turns the family's normal
            // face into its bold variant.
            Typeface.create(typeface, style)
        } finally {
            recycle()
        }
    }
}
