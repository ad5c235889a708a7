/*
 * Right-icon behaviour that clears and hides the icon, then ignores taps and text changes.
 */
package com.welriria.uicommon.internal

import android.view.View
import android.widget.ImageView

/**
 * A [RightIconMode] without a right icon: the icon is hidden and taps do nothing.
 */
internal class NoneRightIconMode(override val iconImageView: ImageView) : RightIconMode {

    init {
        // Clearing the drawable removes whatever icon was set on this view before.
        iconImageView.setImageDrawable(null)
        iconImageView.visibility = View.GONE
    }

    override fun onIconClicked() {}

    override fun onTextChanged(text: CharSequence) {}
}
