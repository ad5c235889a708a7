/*
 * A LinearLayout styled as a text field that inflates a title, a placeholder, and left, right and
 * clear icons, and exposes setters that style and toggle them. Setting text decides whether the
 * title or the placeholder shows, and together with isClearIconVisible it decides whether the
 * clear icon shows; both paths end in updateClearIconVisibility. The init block reads the XML
 * attributes once and applies them through the same public setters, in an order that matters for
 * icon visibility. It then wires the clear icon to empty the text and notify the optional cleared
 * listener.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import com.welriria.core.extensions.getColorOrNull
import com.welriria.core.extensions.getDimensionPixelSizeOrNull
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setImageTint
import com.welriria.uicommon.extensions.setTextColor
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView

import kotlin.properties.Delegates

/**
 * MDS EditText Button
 * Custom view styled like a text field which shows either a text or a placeholder,
 * with optional left, right and clear icons
 */
class MDSEditTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // region Public attributes - managed via XML
    var text: CharSequence?
        get() = titleText.text
        set(value) {
            // A null value is stored as empty text, and the branch below checks the original
            // value, so null shows the placeholder and hides the title.
            titleText.text = value?.toString() ?: ""

            // Whitespace-only text such as "  " counts as blank here, so the placeholder is shown
            // in place of the title.
            when {
                value.isNullOrBlank() -> {
                    titleText.visibility = View.GONE
                    placeholderText.visibility = View.VISIBLE
                }
                else -> {
                    titleText.visibility = View.VISIBLE
                    placeholderText.visibility = View.GONE
                }
            }

            // Must run after titleText.text is assigned, because the check reads the text back
            // through the getter.
            updateClearIconVisibility()
        }

    /**
     * The callback reruns the clear-icon check on every assignment, even of the same value, but
     * not for the initial false.
     */
    var isClearIconVisible: Boolean by Delegates.observable(false) { _, _, _ ->
        updateClearIconVisibility()
    }

    /**
     * Unlike text, this never changes which of the title and the placeholder is visible.
     */
    var placeholder: CharSequence?
        get() = placeholderText.text
        set(value) {
            placeholderText.text = value?.toString() ?: ""
        }
    /**
     * The getter reads the view's real visibility, so setLeftIconImageDrawable and
     * setLeftIconImageResource also change what it returns.
     */
    var isLeftIconVisible: Boolean
        get() = leftIconImage.visibility == View.VISIBLE
        set(value) {
            leftIconImage.visibility = if(value) View.VISIBLE else View.GONE
        }
    var isRightIconVisible: Boolean
        get() = rightIconImage.visibility == View.VISIBLE
        set(value) {
            rightIconImage.visibility = if(value) View.VISIBLE else View.GONE
        }
    // endregion

    // region Private properties
    private val editTextButtonLayout: RelativeLayout
    /**
     * These are assigned once in init from the inflated layout, and every setter and visibility
     * check works on them.
     */
    private val titleText: CustomFontTextView
    private val placeholderText: CustomFontTextView
    private val leftIconImage: ImageView
    private val rightIconImage: ImageView
    private val clearIconImage: ImageView

    // Called after the text is cleared with an empty string `""` via the clear icon
    private var onTextClearedListener: ((View) -> Unit)? = null
    // endregion

    // region Initialization
    init {
        // With this view as the root, the layout's children are attached here and the root is
        // returned, so the lookups below search inside this component.
        val rootView: View = inflate(context, R.layout.view_mds_edit_text_button, this)

        // Find Views by ID
        editTextButtonLayout = rootView.findViewById(R.id.editTextButtonLayout)
        titleText = rootView.findViewById(R.id.titleText)
        placeholderText = rootView.findViewById(R.id.placeholderText)
        leftIconImage = rootView.findViewById(R.id.leftIconImage)
        rightIconImage = rootView.findViewById(R.id.rightIconImage)
        clearIconImage = rootView.findViewById(R.id.clearIconImage)

        // Get custom properties defined in XML and apply it
        attrs?.let {
            // Styleable attributes
            val a: TypedArray = context.obtainStyledAttributes(it, R.styleable.MDSEditTextButton)

            // Retrieve custom attributes values
            val internalText =
                a.getStringByResourceId(context, R.styleable.MDSEditTextButton_text)
                    ?: ""
            val internalPlaceholder =
                a.getStringByResourceId(context, R.styleable.MDSEditTextButton_placeholder)
                    ?: ""

            // A single style is applied to both title and placeholder, falling back to the medium
            // body text style.
            val textStyle = a.getResourceId(
                R.styleable.MDSEditTextButton_textStyle,
                R.style.AppTheme_Material_Text_Body_Medium
            )

            // Each of these colours falls back to the component's own colour resource when the
            // attribute is absent.
            val textColor = a.getColor(
                R.styleable.MDSEditTextButton_textColor,
                ContextCompat.getColor(context, R.color.c_color__mds_edit_text_button__text)
            )
            val textDisabledColor = a.getColor(
                R.styleable.MDSEditTextButton_textDisabledColor,
                ContextCompat.getColor(context, R.color.c_color__mds_edit_text_button__text_disabled)
            )
            val placeholderColor = a.getColor(
                R.styleable.MDSEditTextButton_placeholderColor,
                ContextCompat.getColor(context, R.color.c_color__mds_edit_text_button__placeholder_text)
            )

            val backgroundDrawable = a.getDrawable(R.styleable.MDSEditTextButton_background)

            // A null result means the attribute is absent, and the tint step below is then
            // skipped, leaving the drawable's own colours.
            val leftIconColor = a.getColorOrNull(R.styleable.MDSEditTextButton_leftIconColor)
            val rightIconColor = a.getColorOrNull(R.styleable.MDSEditTextButton_rightIconColor)
            val clearIconColor = a.getColorOrNull(R.styleable.MDSEditTextButton_clearIconColor)

            val leftIconSize =
                a.getDimensionPixelSizeOrNull(R.styleable.MDSEditTextButton_leftIconSize)
            val rightIconSize =
                a.getDimensionPixelSizeOrNull(R.styleable.MDSEditTextButton_rightIconSize)
            val clearIconSize =
                a.getDimensionPixelSizeOrNull(R.styleable.MDSEditTextButton_clearIconSize)

            // All three visibility flags default to false when they are not set in XML.
            val isLeftIconVisible =
                a.getBoolean(R.styleable.MDSEditTextButton_leftIconVisible, false)
            val isRightIconVisible =
                a.getBoolean(R.styleable.MDSEditTextButton_rightIconVisible, false)
            val isClearIconVisible =
                a.getBoolean(R.styleable.MDSEditTextButton_clearIconVisible, false)

            val leftIconDrawable: Drawable? =
                a.getDrawable(R.styleable.MDSEditTextButton_leftIconDrawable)
            val rightIconDrawable: Drawable? =
                a.getDrawable(R.styleable.MDSEditTextButton_rightIconDrawable)
            val clearIconDrawable: Drawable? =
                a.getDrawable(R.styleable.MDSEditTextButton_clearIconDrawable)

            // Apply them
            text = internalText
            placeholder = internalPlaceholder

            // Runs after text and placeholder are set, so the style and colours apply to whichever
            // of the two views is visible.
            applyTextStyles(textStyle)
            setPlaceholderColor(placeholderColor)
            setTextColor(textColor, textDisabledColor)

            backgroundDrawable?.apply {
                editTextButtonLayout.background = this
            }

            // Order matters: this call shows or hides the icon by whether the drawable is null,
            // and the flag assignment below overrides it. A drawable given without
            // leftIconVisible=true therefore ends hidden, because the flag defaults to false.
            setLeftIconImageDrawable(leftIconDrawable)
            leftIconSize?.apply {
                setLeftIconSize(this)
            }
            leftIconColor?.apply {
                setLeftIconColor(this)
            }
            this@MDSEditTextButton.isLeftIconVisible = isLeftIconVisible

            // Follows the same order as the left icon, so the rightIconVisible flag has the final
            // say.
            setRightIconImageDrawable(rightIconDrawable)
            rightIconSize?.apply {
                setRightIconSize(this)
            }
            rightIconColor?.apply {
                setRightIconColor(this)
            }
            this@MDSEditTextButton.isRightIconVisible = isRightIconVisible

            // The clear-icon drawable setter never touches visibility, so this order is free. The
            // result is the flag combined with the text already set above, so a true flag with
            // empty text still leaves the icon hidden.
            this@MDSEditTextButton.isClearIconVisible = isClearIconVisible
            setClearIconImageDrawable(clearIconDrawable)
            clearIconSize?.apply {
                setClearIconSize(this)
            }
            clearIconColor?.apply {
                setClearIconColor(this)
            }

            // Don't forget this
            a.recycle()
        }

        // Set up internal listeners
        clearIconImage.setOnClickListener {
            // Going through the property hides the title, shows the placeholder and hides the
            // clear icon before the listener runs, so the listener sees empty text.
            text = ""
            onTextClearedListener?.invoke(this@MDSEditTextButton)
        }
    }
    // endregion

    // region Listeners
    /**
     * Set the handler to be called after the text is cleared via the clear icon
     */
    fun setOnTextClearedListener(listener: ((View) -> Unit)?) {
        // Replaces any previous listener, and null removes it.
        this.onTextClearedListener = listener
    }
    // endregion

    // region Public functions
    fun applyTextStyles(@StyleRes textStyle: Int) {
        titleText.applyStyle(textStyle)
        placeholderText.applyStyle(textStyle)
    }

    fun setTextColor(@ColorInt textColor: Int, @ColorInt disabledTextColor: Int) {
        // Only the title gets a disabled colour, which shows after setEnabled(false) disables
        // titleText. The placeholder keeps one colour in all states.
        titleText.setTextColor(
            ColorStateListSpecs(
                defaultColor = textColor,
                disabledColor = disabledTextColor
            )
        )
    }

    fun setPlaceholderColor(@ColorInt placeholderColor: Int) {
        placeholderText.setTextColor(placeholderColor)
    }

    /**
     * The size is in pixels and is used for both height and width. Changing layoutParams in place
     * does not trigger a relayout, hence the requestLayout call.
     */
    fun setLeftIconSize(@Dimension iconSizeInPx: Int) {
        leftIconImage.layoutParams.height = iconSizeInPx
        leftIconImage.layoutParams.width = iconSizeInPx
        leftIconImage.requestLayout()
    }

    fun setRightIconSize(@Dimension iconSizeInPx: Int) {
        rightIconImage.layoutParams.height = iconSizeInPx
        rightIconImage.layoutParams.width = iconSizeInPx
        rightIconImage.requestLayout()
    }

    fun setClearIconSize(@Dimension iconSizeInPx: Int) {
        clearIconImage.layoutParams.height = iconSizeInPx
        clearIconImage.layoutParams.width = iconSizeInPx
        clearIconImage.requestLayout()
    }

    /**
     * The tint uses only a default colour, so the icon looks the same when enabled and disabled.
     */
    fun setLeftIconColor(@ColorInt iconColor: Int) {
        leftIconImage.setImageTint(ColorStateListSpecs(defaultColor = iconColor))
    }

    fun setRightIconColor(@ColorInt iconColor: Int) {
        rightIconImage.setImageTint(ColorStateListSpecs(defaultColor = iconColor))
    }

    fun setClearIconColor(@ColorInt iconColor: Int) {
        clearIconImage.setImageTint(ColorStateListSpecs(defaultColor = iconColor))
    }

    /**
     * super.setEnabled does not reach the children, so each one is set here so that their
     * state-based colours and backgrounds follow. A disabled clear icon also stops running its
     * click listener.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        editTextButtonLayout.isEnabled = isEnabled
        titleText.isEnabled = isEnabled
        placeholderText.isEnabled = isEnabled
        leftIconImage.isEnabled = isEnabled
        rightIconImage.isEnabled = isEnabled
        clearIconImage.isEnabled = isEnabled
    }

    /**
     * Unlike the drawable variant, this always shows the icon, even for a resource that draws
     * nothing.
     */
    fun setLeftIconImageResource(@DrawableRes drawableRes: Int) {
        leftIconImage.setImageResource(drawableRes)
        leftIconImage.visibility = View.VISIBLE
    }

    fun setLeftIconImageDrawable(drawable: Drawable?) {
        leftIconImage.setImageDrawable(drawable)
        leftIconImage.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    fun setRightIconImageResource(@DrawableRes drawableRes: Int) {
        rightIconImage.setImageResource(drawableRes)
        rightIconImage.visibility = View.VISIBLE
    }

    fun setRightIconImageDrawable(drawable: Drawable?) {
        rightIconImage.setImageDrawable(drawable)
        rightIconImage.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    /**
     * Neither clear-icon image setter changes visibility, which stays under
     * updateClearIconVisibility.
     */
    fun setClearIconImageResource(@DrawableRes drawableRes: Int) {
        clearIconImage.setImageResource(drawableRes)
    }

    fun setClearIconImageDrawable(drawable: Drawable?) {
        clearIconImage.setImageDrawable(drawable)
    }
    // endregion

    // region Internal functions
    private fun updateClearIconVisibility() {
        // For example, with the flag true and text "abc" the icon is VISIBLE, with text "" it is
        // GONE, and with the flag false it is GONE whatever the text.
        clearIconImage.visibility = if (isClearIconVisible && text.isNullOrEmpty().not()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    // endregion
}
