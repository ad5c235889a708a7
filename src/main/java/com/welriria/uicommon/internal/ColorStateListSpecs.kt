/*
 * Turns optional per-state colours into an Android ColorStateList by building parallel lists of
 * states and colours that always grow together.
 */
package com.welriria.uicommon.internal

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/**
 * Colours of a view for its states. Only the given states get an entry; every other state falls
 * back to defaultColor. toColorStateList lists the states in the order disabled, pressed,
 * selected/checked, focused/highlighted, default, so the first matching one wins.
 */
data class ColorStateListSpecs(
    @ColorInt val defaultColor: Int,
    @ColorInt val pressedColor: Int? = null,
    @ColorInt val selectedColor: Int? = null,
    @ColorInt val highlightColor: Int? = null,
    @ColorInt val disabledColor: Int? = null
) {

    fun toColorStateList(): ColorStateList {
        val states = ArrayList<IntArray>()
        val colors = ArrayList<Int>()
        disabledColor?.let {
            // A negative attribute id matches when that state is absent, that is, when the view is
            // not enabled.
            states.add(intArrayOf(-android.R.attr.state_enabled))
            colors.add(it)
        }
        pressedColor?.let {
            states.add(intArrayOf(android.R.attr.state_pressed))
            colors.add(it)
        }
        selectedColor?.let {
            states.add(intArrayOf(android.R.attr.state_selected))
            colors.add(it)
            // The selected colour is added twice, so it applies to selected views and to checked
            // views.
            states.add(intArrayOf(android.R.attr.state_checked))
            colors.add(it)
        }
        highlightColor?.let {
            states.add(intArrayOf(android.R.attr.state_focused))
            colors.add(it)
        }
        // The empty state set matches every state, so it must come last. With both disabledColor
        // and pressedColor set, a disabled view that is pressed gets disabledColor.
        states.add(intArrayOf())
        colors.add(defaultColor)
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }
}
