/*
 * Wraps a Material Snackbar in a design-system facade whose constructor is private, so instances
 * come only from the companion's make and show factories. On construction, init reads message
 * style, button style and colour-scheme ids from the MDSSnackbar component style, then applies
 * them through the same public setters callers can use later. A colour scheme passed to a factory
 * wins over the style's scheme. Text and action calls forward to the wrapped Snackbar and return
 * it, not this wrapper.
 */
package com.welriria.uicommon.mds.components

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.widget.TextViewCompat
import com.google.android.material.snackbar.Snackbar
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.getTypefaceOrThrow
import com.welriria.uicommon.extensions.setColor
import com.welriria.uicommon.internal.ColorScheme
import com.welriria.uicommon.internal.ColorStateListSpecs

class MDSSnackbar private constructor(
    private val snackbar: Snackbar,
    private val colorScheme: ColorScheme? = null
) {
    /**
     * Maps each option onto the Snackbar length constant that make passes straight to
     * Snackbar.make.
     */
    enum class Duration(val length: Int) {
        INDEFINITE(Snackbar.LENGTH_INDEFINITE),
        LONG(Snackbar.LENGTH_LONG),
        SHORT(Snackbar.LENGTH_SHORT)
    }

    /**
     * Looked up once from the Snackbar's own layout so later style calls restyle the same views.
     */
    private val messageText: TextView = snackbar.view.findViewById(R.id.snackbar_text)
    private val actionButton: Button = snackbar.view.findViewById(R.id.snackbar_action)

    init {
        // Initializing action button to make sure it has a transparent background to override the default one
        val buttonBgDrawable = GradientDrawable().apply {
            setColor(ColorStateListSpecs(ContextCompat.getColor(snackbar.context, R.color.f_color__clear)))
        }
        actionButton.background = buttonBgDrawable

        // Reads from the component style resource itself, not from the caller's theme or layout
        // attributes; getResourceIdOrThrow throws if the style leaves an attribute unset.
        val typedArray = snackbar.context
            .obtainStyledAttributes(R.style.AppTheme_Component_MDSSnackbar, R.styleable.MDSSnackbar)

        val messageTextStyle = typedArray
            .getResourceIdOrThrow(R.styleable.MDSSnackbar_textStyle)
        val buttonTextStyle = typedArray
            .getResourceIdOrThrow(R.styleable.MDSSnackbar_buttonTextStyle)
        val colorSchemeResId = typedArray
            .getResourceIdOrThrow(R.styleable.MDSSnackbar_mdsColorScheme)

        setMessageTextStyle(messageTextStyle)
        setButtonTextStyle(buttonTextStyle)
        // A scheme from the factory is used as given; only when it is null is one built from the
        // style's scheme id.
        setColorScheme(colorScheme ?: ColorScheme.createColorScheme(snackbar.context, colorSchemeResId))
        // Recycled only after every value has been read and applied, since the array must not be
        // used afterwards.
        typedArray.recycle()
    }

    /**
     * Returns the underlying Snackbar, so chained calls continue on it rather than on this
     * wrapper.
     */
    fun setAction(text: CharSequence, listener: View.OnClickListener): Snackbar = snackbar.setAction(text, listener)

    fun setAction(@StringRes resId: Int, listener: View.OnClickListener): Snackbar = snackbar.setAction(resId, listener)

    fun setText(message: CharSequence): Snackbar = snackbar.setText(message)

    fun setText(@StringRes resId: Int): Snackbar = snackbar.setText(resId)

    fun show() = snackbar.show()

    fun dismiss() = snackbar.dismiss()

    /**
     * Can be called again after construction to restyle; each call overwrites message colour,
     * action colours and background tint.
     */
    fun setColorScheme(colorScheme: ColorScheme) {
        snackbar.setTextColor(colorScheme.primary)
        // The action text uses the actionable colour normally and lightHighlighted while pressed.
        snackbar.setActionTextColor(
            ColorStateListSpecs(
                colorScheme.actionable,
                pressedColor = colorScheme.lightHighlighted
            ).toColorStateList()
        )
        snackbar.view.background.setTint(colorScheme.background)
        // SRC mode makes the tint colour replace the background's own colour instead of blending
        // with it.
        snackbar.view.background.setTintMode(PorterDuff.Mode.SRC)
    }

    fun setMessageTextStyle(@StyleRes style: Int) {
        TextViewCompat.setTextAppearance(messageText, style)
        // The typeface is assigned after the text appearance, so it replaces any typeface that
        // appearance set.
        messageText.typeface = style.getTypefaceOrThrow(snackbar.context)
    }

    fun setButtonTextStyle(@StyleRes style: Int) {
        TextViewCompat.setTextAppearance(actionButton, style)
        actionButton.typeface = style.getTypefaceOrThrow(snackbar.context)
    }

    companion object {
        /**
         * Same as make followed by show, returning the wrapper so the caller can still dismiss or
         * restyle it.
         */
        fun show(
            view: View,
            text: CharSequence,
            colorScheme: ColorScheme? = null,
            duration: Duration = Duration.SHORT
        ): MDSSnackbar = make(view, text, colorScheme, duration).apply { show() }

        fun show(
            view: View,
            @StringRes resId: Int,
            colorScheme: ColorScheme? = null,
            duration: Duration = Duration.SHORT
        ): MDSSnackbar = make(view, resId, colorScheme, duration).apply { show() }

        /**
         * With defaults, make(view, text) gives a short Snackbar styled with the component style's
         * colour scheme.
         */
        fun make(
            view: View,
            text: CharSequence,
            colorScheme: ColorScheme? = null,
            duration: Duration = Duration.SHORT
        ): MDSSnackbar =
            MDSSnackbar(
                snackbar = Snackbar.make(view, text, duration.length),
                colorScheme = colorScheme
            )

        fun make(
            view: View,
            @StringRes resId: Int,
            colorScheme: ColorScheme? = null,
            duration: Duration = Duration.SHORT
        ): MDSSnackbar =
            MDSSnackbar(
                snackbar = Snackbar.make(view, resId, duration.length),
                colorScheme = colorScheme
            )
    }
}
