/*
 * Helpers for placing one view over another and for reacting to window insets. moveTo copies
 * another view's screen position, padding, size and margins onto the receiver.
 * doOnApplyWindowInsets captures the current padding, installs an insets listener, and makes sure
 * insets are dispatched even if the view is not yet attached.
 */
package com.welriria.core.extensions

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.RelativeLayout
import androidx.appcompat.widget.ActionMenuView
import com.welriria.core.classes.Padding

fun View.moveTo(originalView: View) {
    val position = IntArray(2)
    // Screen coordinates are assigned to x and y, which are interpreted relative to this view's
    // parent.
    originalView.getLocationOnScreen(position)
    x = position[0].toFloat()
    y = position[1].toFloat()

    setPadding(
        originalView.paddingLeft,
        originalView.paddingTop,
        originalView.paddingRight,
        originalView.paddingBottom
    )

    val layoutParams =
        RelativeLayout.LayoutParams(originalView.width, originalView.height).apply {
            // Margins start at zero, so a source whose layout params carry no margins leaves the
            // copy with none.
            setMargins(0, 0, 0, 0)
            when (val layoutParams = originalView.layoutParams) {
                is ViewGroup.MarginLayoutParams -> setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                is ActionMenuView.LayoutParams -> setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            }
        }

    setLayoutParams(layoutParams)

    requestLayout()
}

private fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so insets are requested on the first attach
                // only.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun View.doOnApplyWindowInsets(f: (View, WindowInsets, Padding) -> Unit) {

    // Padding is captured once here, so f always receives the pre-inset values and can add insets
    // without stacking them on each dispatch.
    val initialPadding = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)

    setOnApplyWindowInsetsListener { v, insets ->
        f(v, insets, initialPadding)
        // The insets are returned as received rather than replaced with a consumed copy.
        insets
    }

    requestApplyInsetsWhenAttached()
}
