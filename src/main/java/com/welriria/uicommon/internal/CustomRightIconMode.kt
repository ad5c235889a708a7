package com.welriria.uicommon.internal

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

/**
 * A [RightIconMode] with a custom right icon.
 * This right icon content doesn't change based on focus and error state.
 */
internal class CustomRightIconMode(
    override val iconImageView: ImageView,
    customIconDrawable: Drawable
) : RightIconMode {

    /**
     * The icon is set once here and stays visible; click and text changes never alter it.
     */
    init {
        iconImageView.setImageDrawable(customIconDrawable)
        iconImageView.visibility = View.VISIBLE
    }

    override fun onIconClicked() {}

    override fun onTextChanged(text: CharSequence) {}
}
