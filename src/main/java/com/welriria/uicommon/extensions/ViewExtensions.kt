/*
 * Converts each ColorStateListSpecs into a ColorStateList and hands it to the matching view
 * property. It also switches a view's vertical RelativeLayout rule.
 */
package com.welriria.uicommon.extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.welriria.uicommon.internal.ColorStateListSpecs

/**
 * The background helpers work on a GradientDrawable background; any other background is replaced
 * by a new GradientDrawable first, so colour, stroke and corners can be combined.
 */
private fun View.gradientBackground(): GradientDrawable =
    background as? GradientDrawable ?: GradientDrawable().also { background = it }

fun View.setBackgroundColor(colorSpecs: ColorStateListSpecs) {
    // The fill now follows the view's drawable state, and any colour set earlier is replaced.
    gradientBackground().color = colorSpecs.toColorStateList()
}

fun View.setBackgroundStroke(strokeWidth: Int, strokeColor: ColorStateListSpecs) {
    gradientBackground().setStroke(strokeWidth, strokeColor.toColorStateList())
}

fun View.setBackgroundCornerRadius(radius: Float) {
    gradientBackground().cornerRadius = radius
}

/**
 * The foreground is a new colour drawable following the view's state, drawn over the content.
 */
fun View.setForegroundColor(colorSpecs: ColorStateListSpecs) {
    // Each call replaces the whole foreground, so an earlier foreground is dropped.
    foreground = GradientDrawable().apply { color = colorSpecs.toColorStateList() }
}

/**
 * This overload takes the specs; the platform setColor(Int) and setColor(ColorStateList) are
 * untouched.
 */
fun GradientDrawable.setColor(colorSpecs: ColorStateListSpecs) {
    color = colorSpecs.toColorStateList()
}

fun TextView.setTextColor(colorSpecs: ColorStateListSpecs) {
    // The argument is a ColorStateList, so this resolves to the platform TextView overload rather
    // than calling itself.
    setTextColor(colorSpecs.toColorStateList())
}

fun ImageView.setImageTint(colorSpecs: ColorStateListSpecs) {
    imageTintList = colorSpecs.toColorStateList()
}

fun ProgressBar.setIndeterminateTint(colorSpecs: ColorStateListSpecs) {
    indeterminateTintList = colorSpecs.toColorStateList()
}

/**
 * Replaces the vertical RelativeLayout rule of this view (top, bottom or centre) by the given one.
 */
fun View.alignVertical(verb: Int) {
    (layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.removeRule(RelativeLayout.CENTER_VERTICAL)
        // This is added only after the three vertical rules are removed, so the view keeps just
        // this one; for example, CENTER_VERTICAL replaces an earlier ALIGN_PARENT_BOTTOM. Views
        // without RelativeLayout params are left alone.
        params.addRule(verb)
        // Reassigning the params makes the view request a layout with the changed rules.
        layoutParams = params
    }
}
