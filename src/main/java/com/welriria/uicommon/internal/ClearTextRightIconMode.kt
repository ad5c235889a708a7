/*
 * Makes an edit field's right icon a clear button and shows or hides it from the text it is told
 * about.
 */
package com.welriria.uicommon.internal

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView

/**
 * A [RightIconMode] whose icon clears the text. The icon shows only while there is text.
 */
internal class ClearTextRightIconMode(
    text: CharSequence?,
    override val iconImageView: ImageView,
    private val editText: EditText,
    clearIconDrawable: Drawable
) : RightIconMode {

    init {
        iconImageView.setImageDrawable(clearIconDrawable)
        // Null counts as empty text, so the icon starts hidden.
        onTextChanged(text ?: "")
    }

    override fun onIconClicked() {
        // This does not hide the icon; it hides only when onTextChanged is next called with empty
        // text.
        editText.setText("")
    }

    override fun onTextChanged(text: CharSequence) {
        iconImageView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
