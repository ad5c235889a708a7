/*
 * A text label whose rounded, bordered, coloured background is a plain GradientDrawable driven by
 * three observable properties. Setting cornerRadius, strokeWidth or colorScheme immediately
 * re-applies that part of the background; colorScheme also sets text colour and redraws the stroke
 * with its border colour. Init reads optional layout attributes, falls back to dimension and style
 * defaults, and assigns all three so their observers run once.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.welriria.core.extensions.getDimensionPixelSizeOrNull
import com.welriria.core.extensions.getResourceIdOrNull
import com.welriria.core.extensions.inflate
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setBackgroundColor
import com.welriria.uicommon.extensions.setBackgroundCornerRadius
import com.welriria.uicommon.extensions.setBackgroundStroke
import com.welriria.uicommon.internal.ColorScheme
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView
import kotlin.properties.Delegates

class MDSStampLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomFontTextView(context, attrs, defStyleAttr) {

    /**
     * The observer fires only on assignment, not for this initial value, which is why init assigns
     * the property again.
     */
    var cornerRadius by Delegates.observable(
        context.resources.getDimensionPixelSize(DEFAULT_CORNER_RADIUS).toFloat()
    ) { _, _, new ->
        setBackgroundCornerRadius(radius = new)
    }

    /**
     * Uses whatever colorScheme holds at the moment, so during init the border colour here is
     * still the default scheme's.
     */
    var strokeWidth by Delegates.observable(context.resources.getDimensionPixelSize(DEFAULT_STROKE_WIDTH)) { _, _, new ->
        setBackgroundStroke(strokeWidth = new, strokeColor = ColorStateListSpecs(colorScheme.border))
    }

    var colorScheme: ColorScheme by Delegates.observable(
        ColorScheme.createColorScheme(context, DEFAULT_COLOR_SCHEME)
    ) { _, _, new ->
        setTextColor(new.primary)
        setBackgroundColor(ColorStateListSpecs(defaultColor = new.background))
        // Redrawing the stroke here keeps its colour in step with the new scheme without changing
        // its width.
        setBackgroundStroke(strokeWidth, ColorStateListSpecs(new.border))
    }

    init {
        // Set empty shape drawable as background - all its appearance attributes are set depending on component attrs
        background = GradientDrawable()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MDSStampLabel)

        val colorSchemeResId = typedArray.getResourceIdOrNull(R.styleable.MDSStampLabel_mdsColorScheme)
        // A missing attribute falls back to the default dimension, so cornerRadius and strokeWidth
        // are never null.
        val cornerRadius: Int = typedArray.getDimensionPixelSizeOrNull(R.styleable.MDSStampLabel_cornerRadius)
            ?: context.resources.getDimensionPixelSize(DEFAULT_CORNER_RADIUS)
        val strokeWidth: Int = typedArray.getDimensionPixelSizeOrNull(R.styleable.MDSStampLabel_strokeWidth)
            ?: context.resources.getDimensionPixelSize(DEFAULT_STROKE_WIDTH)
        typedArray.recycle()

        this.cornerRadius = cornerRadius.toFloat()
        this.strokeWidth = strokeWidth
        // Assigned last so the stroke drawn by the strokeWidth observer gets repainted with the
        // final scheme's border colour.
        this.colorScheme = ColorScheme.createColorScheme(context, colorSchemeResId ?: DEFAULT_COLOR_SCHEME)
    }

    companion object {
        @DimenRes
        private val DEFAULT_CORNER_RADIUS = R.dimen.f_radius__none

        @DimenRes
        private val DEFAULT_STROKE_WIDTH = R.dimen.f_border__none

        @StyleRes
        private val DEFAULT_COLOR_SCHEME = R.style.AppTheme_ColorScheme_Brand_Primary_Main

        /**
         * The cast throws ClassCastException if the layout's inflated view is not an
         * MDSStampLabel.
         */
        fun inflate(parent: ViewGroup): MDSStampLabel =
            parent.inflate(R.layout.item_mds_stamp_label) as MDSStampLabel
    }
}
