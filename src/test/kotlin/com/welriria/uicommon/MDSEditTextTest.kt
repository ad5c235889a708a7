/*
 * Tests the input field's right icon modes and its error line, with fields built on a themed
 * context or from Robolectric attribute sets. The mode decides what the right icon does:
 * clear-text shows it only while there is text and empties the field on tap, the password toggle
 * swaps masking and icon, and custom needs a drawable. Errors show a message line that a focus
 * change clears.
 */
package com.welriria.uicommon

import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welriria.uicommon.internal.RightIconModeType
import com.welriria.uicommon.mds.components.MDSEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MDSEditTextTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /**
     * Looks up the right icon inside the field's own hierarchy so each test checks the icon that
     * belongs to that field.
     */
    private fun MDSEditText.rightIcon(): ImageView = findViewById(R.id.rightIconImage)

    @Test
    fun clearTextIconShowsWithTextAndClearsIt() {
        val field = MDSEditText(context)
        field.setRightIconMode(RightIconModeType.CLEAR_TEXT)
        // In clear-text mode an empty field keeps the icon hidden.
        assertEquals(View.GONE, field.rightIcon().visibility)

        field.text = "john@example.com"
        assertEquals(View.VISIBLE, field.rightIcon().visibility)

        field.rightIcon().performClick()
        assertEquals("", field.text.toString())
        // Clearing the text also hides the icon again, since the field is empty.
        assertEquals(View.GONE, field.rightIcon().visibility)
    }

    @Test
    fun passwordToggleShowsAndHidesThePassword() {
        val field = MDSEditText(context)
        field.setRightIconMode(RightIconModeType.PASSWORD_TOGGLE)
        field.text = "secret"
        val hiddenIcon = field.rightIcon().drawable
        // Password mode starts masked as soon as it is set.
        assertTrue(field.editText.transformationMethod is PasswordTransformationMethod)

        field.rightIcon().performClick()
        assertFalse(field.editText.transformationMethod is PasswordTransformationMethod)
        // The icon drawable must change along with the masking so the user sees the current state.
        assertNotEquals(hiddenIcon, field.rightIcon().drawable)

        field.rightIcon().performClick()
        assertTrue(field.editText.transformationMethod is PasswordTransformationMethod)
        // Toggling twice restores masking and leaves the typed text untouched.
        assertEquals("secret", field.text.toString())
    }

    @Test
    fun xmlAttributesPickTheModeAndADrawableAloneMeansCustom() {
        val clearText = MDSEditText(
            context,
            Robolectric.buildAttributeSet().addAttribute(R.attr.rightIconMode, "clearText").addAttribute(R.attr.text, "abc").build()
        )
        assertEquals(RightIconModeType.CLEAR_TEXT, clearText.rightIconModeType)
        // Text given in the same attribute set makes the clear icon visible at construction.
        assertEquals(View.VISIBLE, clearText.rightIcon().visibility)

        val custom = MDSEditText(
            context,
            Robolectric.buildAttributeSet().addAttribute(R.attr.rightIconDrawable, "@drawable/m_icon__refresh").build()
        )
        // Without a mode attribute, a right drawable on its own selects CUSTOM mode.
        assertEquals(RightIconModeType.CUSTOM, custom.rightIconModeType)
        assertEquals(View.VISIBLE, custom.rightIcon().visibility)

        assertEquals(RightIconModeType.NONE, MDSEditText(context).rightIconModeType)
    }

    @Test(expected = IllegalArgumentException::class)
    fun customModeWithoutADrawableIsRefused() {
        // Custom mode is refused when no drawable has been given.
        MDSEditText(context).setRightIconMode(RightIconModeType.CUSTOM)
    }

    @Test
    fun errorShowsItsMessageAndAFocusChangeClearsIt() {
        val field = MDSEditText(context)
        val errorText = field.findViewById<TextView>(R.id.errorText)

        field.showError("Invalid e-mail address")
        assertTrue(field.isError)
        assertEquals(View.VISIBLE, errorText.visibility)
        assertEquals("Invalid e-mail address", errorText.text.toString())

        // The focus listener is invoked directly with hasFocus true; gaining focus is expected to
        // clear the error.
        field.editText.onFocusChangeListener.onFocusChange(field.editText, true)
        assertFalse(field.isError)
        assertEquals(View.GONE, errorText.visibility)

        // A blank message marks the field without an empty error line.
        field.clearError()
        field.isError = true
        assertEquals(View.GONE, errorText.visibility)
    }
}
