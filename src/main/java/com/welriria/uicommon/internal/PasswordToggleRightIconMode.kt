/*
 * Toggles an edit field between masked and plain text from its right icon. The current choice is
 * kept in isPasswordVisible and applied in one place.
 */
package com.welriria.uicommon.internal

import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

/**
 * A [RightIconMode] whose icon shows or hides the password. The text starts hidden; the icon
 * offers the opposite action (show while hidden, hide while shown).
 */
internal class PasswordToggleRightIconMode(
    override val iconImageView: ImageView,
    private val editText: EditText,
    private val showPasswordIconDrawable: Drawable,
    private val hidePasswordIconDrawable: Drawable
) : RightIconMode {

    var isPasswordVisible = false
        private set

    init {
        // The icon is visible whatever the text, unlike the clear-text mode.
        iconImageView.visibility = View.VISIBLE
        // isPasswordVisible starts false, so the text starts masked and shows the show-password
        // icon.
        applyPasswordVisibility()
    }

    override fun onIconClicked() {
        isPasswordVisible = !isPasswordVisible
        applyPasswordVisibility()
    }

    /**
     * Text changes do not affect this icon.
     */
    override fun onTextChanged(text: CharSequence) {}

    private fun applyPasswordVisibility() {
        // The cursor is kept where it was, since changing the transformation moves it to the start.
        val selection = editText.selectionEnd
        editText.transformationMethod = if (isPasswordVisible) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // selectionEnd is -1 when the field has no selection, and then the cursor is not restored.
        if (selection >= 0) editText.setSelection(selection)
        // For example, after one tap the text is plain and the hide-password icon appears.
        iconImageView.setImageDrawable(
            if (isPasswordVisible) hidePasswordIconDrawable else showPasswordIconDrawable
        )
    }
}
