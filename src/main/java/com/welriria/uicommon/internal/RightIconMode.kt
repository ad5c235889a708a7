/*
 * Defines what every right-icon mode provides: the icon view it drives, a tap handler and a
 * text-change callback.
 */
package com.welriria.uicommon.internal

import android.widget.ImageView

/**
 * Behaviour of the right icon of an MDSEditText: what it shows and what a tap on it does.
 */
internal interface RightIconMode {
    val iconImageView: ImageView

    fun onIconClicked()

    fun onTextChanged(text: CharSequence)
}
