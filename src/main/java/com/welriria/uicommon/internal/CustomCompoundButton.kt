/*
 * A CompoundButton whose background drawable and background tint follow its checked state. Both
 * the XML constructor and applyStyle(styleRes) read the CustomCompoundButton attributes into a
 * TypedArray. They pass it to the private applyStyle, which forwards drawables to
 * setBackgroundDrawable and colours to setBackgroundTint. Each of those builds a state list keyed
 * on state_checked and its negation.
 */
package com.welriria.uicommon.internal

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat

import com.welriria.core.extensions.getColorOrNull
import com.welriria.uicommon.R

internal class CustomCompoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    init {
        // With no XML attributes, as when the view is built from code, nothing is read and the
        // platform defaults stay until a setter or applyStyle is called.
        attrs?.let { set ->
            val typedArray = context.obtainStyledAttributes(set, R.styleable.CustomCompoundButton)
            applyStyle(typedArray)
            typedArray.recycle()
        }
    }

    override fun getAccessibilityClassName(): CharSequence = "com.welriria.uicommon.internal.CustomCompoundButton"

    fun applyStyle(@StyleRes styleRes: Int) =
        context.obtainStyledAttributes(styleRes, R.styleable.CustomCompoundButton).run {
            applyStyle(this)
            recycle()
        }

    fun setBackgroundResource(@DrawableRes checkedResId: Int?, @DrawableRes uncheckedResId: Int?) = setBackgroundDrawable(
        checkedResId?.let { ResourcesCompat.getDrawable(resources, it, null) },
        uncheckedResId?.let { ResourcesCompat.getDrawable(resources, it, null) }
    )

    /**
     * Each drawable is added only when it is non-null, so passing just one leaves the other state
     * with no drawable; clearing buttonDrawable removes the default check mark so only the
     * background shows the state.
     */
    fun setBackgroundDrawable(checkedDrawable: Drawable?, uncheckedDrawable: Drawable?) {
        StateListDrawable().apply {
            checkedDrawable?.let { addState(intArrayOf(android.R.attr.state_checked), it) }
            uncheckedDrawable?.let { addState(intArrayOf(-android.R.attr.state_checked), it) }
        }.also {
            buttonDrawable = null
            background = it
        }
    }

    /**
     * Builds state specs and colours as parallel lists in the same order: checkedTint=A with
     * uncheckedTint=B gives [[checked],[-checked]] and [A,B]. A null tint drops its entry from
     * both lists, which keeps the indices aligned.
     */
    fun setBackgroundTint(@ColorInt checkedTint: Int?, @ColorInt uncheckedTint: Int?) {
        ArrayList<IntArray>().let { states ->
            ArrayList<Int>().also { colors ->
                checkedTint?.let {
                    states.add(intArrayOf(android.R.attr.state_checked))
                    colors.add(it)
                }
                uncheckedTint?.let {
                    states.add(intArrayOf(-android.R.attr.state_checked))
                    colors.add(it)
                }
            }.toIntArray().also {
                backgroundTintList = ColorStateList(states.toTypedArray(), it)
            }
        }
    }

    private fun applyStyle(attributes: TypedArray) = attributes.run {
        val backgroundChecked = getDrawable(R.styleable.CustomCompoundButton_backgroundChecked)
        val backgroundUnchecked = getDrawable(R.styleable.CustomCompoundButton_backgroundUnchecked)
        val tintChecked = getColorOrNull(R.styleable.CustomCompoundButton_backgroundTintChecked)
        val tintUnchecked = getColorOrNull(R.styleable.CustomCompoundButton_backgroundTintUnchecked)

        // Each pair is applied only when at least one of its values is set, so a style without
        // them leaves the current background or tint in place.
        if (backgroundChecked != null || backgroundUnchecked != null) {
            setBackgroundDrawable(backgroundChecked, backgroundUnchecked)
        }

        if (tintChecked != null || tintUnchecked != null) {
            setBackgroundTint(tintChecked, tintUnchecked)
        }
    }
}
