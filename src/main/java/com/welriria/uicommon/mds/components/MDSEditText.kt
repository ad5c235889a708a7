/*
 * A composite text field that inflates one layout holding an inner error-state container, an
 * AppCompatEditText, left and right icons and an error label, and exposes them through properties
 * that read and write those children directly. The constructor reads the MDSEditText styleable
 * attributes once, applies them to the children, and only then wires the listeners. The right
 * icon's behaviour lives in a RightIconMode object that getRightIconMode builds from a
 * RightIconModeType and an optional drawable. That object is rebuilt whenever the mode or icon
 * changes, and it receives every text change and every icon click. The error flag is mirrored onto
 * the inner container, and any focus change on the edit field clears it.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.welriria.core.extensions.getColorOrNull
import com.welriria.core.extensions.getDimensionPixelSizeOrNull
import com.welriria.core.extensions.getIntegerOrNull
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.alignVertical
import com.welriria.uicommon.extensions.getTypefaceOrThrow
import com.welriria.uicommon.extensions.setImageTint
import com.welriria.uicommon.extensions.setTextColor
import com.welriria.uicommon.internal.ClearTextRightIconMode
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.internal.CustomRightIconMode
import com.welriria.uicommon.internal.NoneRightIconMode
import com.welriria.uicommon.internal.PasswordToggleRightIconMode
import com.welriria.uicommon.internal.RelativeLayoutErrorState
import com.welriria.uicommon.internal.RightIconMode
import com.welriria.uicommon.internal.RightIconModeType

/**
 * Extends RelativeLayoutErrorState so the outer view carries its own error flag, which the isError
 * override below pushes down to the children.
 */
open class MDSEditText : RelativeLayoutErrorState {

    /**
     * The inflated container that holds the field and icons; the constructor gives it the
     * background attribute, and isError and setEnabled keep it in step with the outer view.
     */
    private val editTextLayout: RelativeLayoutErrorState
    val editText: AppCompatEditText
    private val leftIconImage: ImageView
    private val rightIconImage: ImageView
    private val errorTextView: CustomFontTextView

    override var isError: Boolean
        get() = super.isError
        set(value) {
            // The parent flag is set first, and the getter reads from the parent, so the next line
            // copies the value that was just stored.
            super.isError = value

            editTextLayout.isError = isError

            // The label is shown only when the view is in error and a non-blank message exists.
            // Setting isError to true with an empty errorText marks the layouts as in error but
            // shows no text.
            errorTextView.isVisible = value && errorTextView.text.isNullOrBlank().not()
        }

    var text: CharSequence?
        get() = editText.text
        set(value) {
            // Setting text fires the constructor's TextWatcher, so the right icon mode sees the
            // new value at once.
            editText.setText(value)
        }

    var errorText: CharSequence?
        get() = errorTextView.text
        set(value) {
            errorTextView.text = value
        }

    var placeholder: CharSequence
        get() = editText.hint
        set(value) {
            editText.hint = value
        }

    var isLeftIconVisible: Boolean
        get() = leftIconImage.isVisible
        set(value) {
            leftIconImage.isVisible = value
        }

    var textFilters: Array<InputFilter>
        get() = editText.filters
        set(value) {
            // Replaces the whole filter array, so any filter already on the field, such as the one
            // from textMaxLength, is dropped unless it is included again.
            editText.filters = value
        }

    var isTextCursorVisible: Boolean
        get() = editText.isCursorVisible
        set(value) {
            editText.isCursorVisible = value
        }

    var textImeOptions: Int
        get() = editText.imeOptions
        set(value) {
            editText.imeOptions = value
        }

    var textKeyListener: KeyListener?
        get() = editText.keyListener
        set(value) {
            editText.keyListener = value
        }

    /**
     * Changed only through setRightIconMode; setRightIconImageDrawable reuses the stored type.
     */
    var rightIconModeType: RightIconModeType
        private set

    /**
     * The strategy that owns the right icon's image and click behaviour. It is replaced as a
     * whole, never mutated, whenever the mode or drawable changes.
     */
    private var rightIconMode: RightIconMode

    /**
     * Generates the one-, two- and three-argument overloads for Java callers, including the
     * (Context, AttributeSet) form used for inflation from XML.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {

        // Passing this as the root attaches the layout's children to this view, so the lookups
        // below search this view's own subtree.
        val view = View.inflate(context, R.layout.view_mds_edit_text, this)
        editTextLayout = view.findViewById(R.id.editTextLayout)
        editText = view.findViewById(R.id.appCompatEditText)
        leftIconImage = view.findViewById(R.id.leftIconImage)
        rightIconImage = view.findViewById(R.id.rightIconImage)
        errorTextView = view.findViewById(R.id.errorText)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MDSEditText)
        val background = attributes.getDrawable(R.styleable.MDSEditText_background)
        val leftIconVisible = attributes.getBoolean(
            R.styleable.MDSEditText_leftIconVisible,
            false
        )
        val leftIconColor = attributes.getColorOrNull(R.styleable.MDSEditText_leftIconColor)
        val leftIconSize = attributes.getDimensionPixelSizeOrNull(R.styleable.MDSEditText_leftIconSize)
        val leftIconDrawable = attributes.getDrawable(R.styleable.MDSEditText_leftIconDrawable)
        val rightIconDrawable = attributes.getDrawable(R.styleable.MDSEditText_rightIconDrawable)
        val rightIconColor = attributes.getColorOrNull(R.styleable.MDSEditText_rightIconColor)
        val rightIconSize = attributes.getDimensionPixelSizeOrNull(R.styleable.MDSEditText_rightIconSize)
        val rightIconModeValue = attributes.getIntegerOrNull(R.styleable.MDSEditText_rightIconMode)
        val errorText =
            attributes.getStringByResourceId(context, R.styleable.MDSEditText_errorText) ?: ""
        @StyleRes val errorTextStyle = attributes.getResourceId(
            R.styleable.MDSEditText_errorTextStyle,
            R.style.AppTheme_Material_Text_Body_Tiny
        )
        @ColorInt val errorTextColor = attributes.getColor(
            R.styleable.MDSEditText_errorTextColor,
            ContextCompat.getColor(context, R.color.c_color__mds_edit_text__text_error)
        )
        val placeholder =
            attributes.getStringByResourceId(context, R.styleable.MDSEditText_placeholder) ?: ""
        @ColorInt val placeholderColor = attributes.getColor(
            R.styleable.MDSEditText_placeholderColor,
            ContextCompat.getColor(context, R.color.c_color__mds_edit_text__text_placeholder)
        )
        val text = attributes.getStringByResourceId(context, R.styleable.MDSEditText_text) ?: ""
        @StyleRes val textStyle = attributes.getResourceId(
            R.styleable.MDSEditText_textStyle,
            R.style.AppTheme_Material_Text_Body_Medium
        )
        @ColorInt val textColor = attributes.getColor(
            R.styleable.MDSEditText_textColor,
            ContextCompat.getColor(context, R.color.c_color__mds_edit_text__text)
        )
        @ColorInt val textDisabledColor = attributes.getColor(
            R.styleable.MDSEditText_textDisabledColor,
            ContextCompat.getColor(context, R.color.c_color__mds_edit_text__text_disabled)
        )
        val textMaxLines = attributes.getIntegerOrNull(R.styleable.MDSEditText_textMaxLines)
        val textLines = attributes.getIntegerOrNull(R.styleable.MDSEditText_textLines)
        val textMaxLength = attributes.getIntegerOrNull(R.styleable.MDSEditText_textMaxLength)
        val textSelectAllOnFocus =
            attributes.getBoolean(R.styleable.MDSEditText_textSelectAllOnFocus, false)
        val textCursorVisible = attributes.getBoolean(R.styleable.MDSEditText_textCursorVisible, true)
        val textGravity = attributes.getInteger(
            R.styleable.MDSEditText_textGravity,
            Gravity.START
        )
        val textImeOptions = attributes.getInteger(
            R.styleable.MDSEditText_textImeOptions,
            EditorInfo.IME_ACTION_NONE
        )
        val textInputType = attributes.getIntegerOrNull(R.styleable.MDSEditText_textInputType)
        // Every attribute is read into a local before recycle, because the TypedArray must not be
        // used after it is returned.
        attributes.recycle()

        // The layout's own background stays unless the attribute supplies one.
        if (background != null) {
            editTextLayout.background = background
        }

        // This sets visibility from whether a drawable exists, but the assignment from the
        // leftIconVisible attribute further down overrides it. A drawable given in XML therefore
        // stays hidden unless leftIconVisible is true.
        setLeftIconImageDrawable(leftIconDrawable)

        leftIconSize?.let { setLeftIconSize(it) }

        leftIconColor?.let { setLeftIconColor(it) }

        isLeftIconVisible = leftIconVisible

        rightIconSize?.let { setRightIconSize(it) }

        rightIconColor?.let { setRightIconColor(it) }

        // An explicit rightIconMode attribute wins. If the let yields null, a rightIconDrawable
        // implies CUSTOM, and without a drawable the mode is NONE.
        rightIconModeType = rightIconModeValue?.let { RightIconModeType.valueOfXmlAttrValue(it) }
            ?: if (rightIconDrawable != null) RightIconModeType.CUSTOM else RightIconModeType.NONE

        textMaxLines?.let { editText.maxLines = it }

        textLines?.let { editText.setLines(it) }

        // A max length of 10 becomes a single LengthFilter(10), which replaces any filters the
        // layout defined.
        textMaxLength?.let { textFilters = arrayOf(InputFilter.LengthFilter(it)) }

        setTextSelectAllOnFocus(textSelectAllOnFocus)

        isTextCursorVisible = textCursorVisible

        // Values of the textGravity xml attribute
        when (textGravity) {
            // Only the top, bottom and centre-vertical cases also realign both icons; the
            // horizontal cases change only the text. The Gravity.START default does not match any
            // of 0 through 5, so an absent attribute leaves the layout's gravity unchanged.
            0 -> {
                editText.gravity = Gravity.TOP
                rightIconImage.alignVertical(RelativeLayout.ALIGN_PARENT_TOP)
                leftIconImage.alignVertical(RelativeLayout.ALIGN_PARENT_TOP)
            }
            1 -> {
                editText.gravity = Gravity.BOTTOM
                rightIconImage.alignVertical(RelativeLayout.ALIGN_PARENT_BOTTOM)
                leftIconImage.alignVertical(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            2 -> editText.gravity = Gravity.START
            3 -> editText.gravity = Gravity.END
            4 -> {
                editText.gravity = Gravity.CENTER_VERTICAL
                rightIconImage.alignVertical(RelativeLayout.CENTER_VERTICAL)
                leftIconImage.alignVertical(RelativeLayout.CENTER_VERTICAL)
            }
            5 -> editText.gravity = Gravity.CENTER_HORIZONTAL
        }

        // Only the listed single action values are copied. Any other value, including an action
        // combined with flags, matches no branch and leaves the layout's imeOptions unchanged.
        when (textImeOptions) {
            EditorInfo.IME_ACTION_UNSPECIFIED -> editText.imeOptions =
                EditorInfo.IME_ACTION_UNSPECIFIED
            EditorInfo.IME_ACTION_NONE -> editText.imeOptions = EditorInfo.IME_ACTION_NONE
            EditorInfo.IME_ACTION_GO -> editText.imeOptions = EditorInfo.IME_ACTION_GO
            EditorInfo.IME_ACTION_SEARCH -> editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
            EditorInfo.IME_ACTION_SEND -> editText.imeOptions = EditorInfo.IME_ACTION_SEND
            EditorInfo.IME_ACTION_NEXT -> editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            EditorInfo.IME_ACTION_DONE -> editText.imeOptions = EditorInfo.IME_ACTION_DONE
            EditorInfo.IME_ACTION_PREVIOUS -> editText.imeOptions =
                EditorInfo.IME_ACTION_PREVIOUS
        }

        // Values of the textInputType xml attribute
        when (textInputType) {
            // A missing attribute gives null, and that, like any number outside 0 through 6, keeps
            // the input type defined in the layout.
            0 -> editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            1 -> editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            2 -> editText.inputType = InputType.TYPE_CLASS_NUMBER
            3 -> editText.inputType = InputType.TYPE_CLASS_TEXT
            4 -> editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            5 -> editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            6 -> editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }

        // The qualifier is needed because the constructor locals text, errorText and placeholder
        // shadow the properties of the same names. The text is set here, before the TextWatcher is
        // registered, so this assignment does not reach rightIconMode, which is still unassigned
        // at this point.
        this@MDSEditText.text = text
        this@MDSEditText.errorText = errorText
        this@MDSEditText.placeholder = placeholder

        // Styles are applied before the colours below because a text appearance can carry its own
        // colours, and applying the attribute colours afterwards lets them win.
        applyTextStyles(textStyle, errorTextStyle)

        // Built only after the text is set, because ClearTextRightIconMode is handed the current
        // text when it is constructed.
        rightIconMode = getRightIconMode(rightIconModeType, rightIconDrawable)

        setErrorTextColor(errorTextColor)

        setPlaceholderColor(placeholderColor)

        setTextColor(textColor, textDisabledColor)

        // Gaining or losing focus sets isError to false, which hides the label. The message itself
        // stays in errorText.
        editText.setOnFocusChangeListener { _, _ ->
            isError = false
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes the field's whole current text rather than the changed span, and
                // substitutes an empty string when the Editable is null.
                rightIconMode.onTextChanged(this@MDSEditText.text ?: "")
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // The click goes to whichever RightIconMode is current at click time, so replacing the
        // mode later needs no new listener.
        rightIconImage.setOnClickListener {
            rightIconMode.onIconClicked()
        }

        // Focus on the outer view is forwarded to the inner field, so focusing the component puts
        // the cursor in the EditText and clearing focus removes it.
        setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                editText.requestFocus()
            } else {
                editText.clearFocus()
            }
        }
    }

    /**
     * Can be called after construction. The typeface is resolved from the same text style resource
     * and set explicitly after the appearance is applied.
     */
    fun applyTextStyles(@StyleRes textStyleRes: Int, @StyleRes errorTextStyleRes: Int) {
        TextViewCompat.setTextAppearance(editText, textStyleRes)
        editText.typeface = textStyleRes.getTypefaceOrThrow(context)
        errorTextView.applyStyle(errorTextStyleRes)
    }

    fun setText(@StringRes resId: Int) {
        text = context.getString(resId)
    }

    fun setTextColor(@ColorInt textColor: Int, @ColorInt disabled: Int) {
        // The normal colour and the disabled colour go into one ColorStateListSpecs; setEnabled
        // below changes the enabled state of the inner field.
        editText.setTextColor(ColorStateListSpecs(textColor, disabledColor = disabled))
    }

    fun setErrorTextColor(@ColorInt errorTextColor: Int) {
        errorTextView.setTextColor(errorTextColor)
    }

    fun setPlaceholderColor(@ColorInt placeholderColor: Int) {
        editText.setHintTextColor(placeholderColor)
    }

    /**
     * The icon is always made visible here, unlike the drawable overload, which hides it for a
     * null drawable.
     */
    fun setLeftIconImageResource(@DrawableRes resId: Int) {
        leftIconImage.setImageResource(resId)
        isLeftIconVisible = true
    }

    fun setLeftIconImageDrawable(drawable: Drawable?) {
        leftIconImage.setImageDrawable(drawable)
        isLeftIconVisible = drawable != null
    }

    fun setLeftIconColor(@ColorInt color: Int) {
        leftIconImage.setImageTint(ColorStateListSpecs(color))
    }

    /**
     * Mutates the existing layout params from inflation in place; requestLayout is needed because
     * changing the params does not trigger a new measure pass on its own.
     */
    fun setLeftIconSize(@Dimension iconSizeInPx: Int) {
        leftIconImage.layoutParams.height = iconSizeInPx
        leftIconImage.layoutParams.width = iconSizeInPx
        leftIconImage.requestLayout()
    }

    fun setRightIconMode(
        mode: RightIconModeType,
        @DrawableRes resId: Int
    ) {
        // AppCompatResources can return null, which fails requireNotNull in getRightIconMode when
        // the mode is CUSTOM.
        setRightIconMode(mode, AppCompatResources.getDrawable(context, resId))
    }

    fun setRightIconMode(
        mode: RightIconModeType,
        drawable: Drawable? = null
    ) {
        // The mode is built before the type is stored, so if getRightIconMode throws, both the
        // mode and the type keep their previous values.
        rightIconMode = getRightIconMode(mode, drawable)
        rightIconModeType = mode
    }

    fun setRightIconImageResource(@DrawableRes resId: Int) {
        setRightIconImageDrawable(AppCompatResources.getDrawable(context, resId))
    }

    fun setRightIconImageDrawable(drawable: Drawable?) {
        // Rebuilds the mode with the current type. Under NONE the drawable is ignored, under
        // CLEAR_TEXT or PASSWORD_TOGGLE a null drawable falls back to the built-in icons, and
        // under CUSTOM a null drawable throws.
        rightIconMode = getRightIconMode(rightIconModeType, drawable)
    }

    fun setRightIconColor(@ColorInt color: Int) {
        rightIconImage.setImageTint(ColorStateListSpecs(color))
    }

    fun setRightIconSize(@Dimension iconSizeInPx: Int) {
        rightIconImage.layoutParams.height = iconSizeInPx
        rightIconImage.layoutParams.width = iconSizeInPx
        rightIconImage.requestLayout()
    }

    fun showError(message: CharSequence) {
        // The message is set before the flag because the isError setter decides the label's
        // visibility from the text at that moment. In the reverse order a first message would stay
        // hidden.
        errorText = message
        isError = true
    }

    fun clearError() {
        // Blanking the message as well keeps a later isError = true from showing the old message.
        errorText = ""
        isError = false
    }

    fun setTextSelectAllOnFocus(selectAllOnFocus: Boolean) {
        editText.setSelectAllOnFocus(selectAllOnFocus)
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        // Watchers added here run alongside the internal one that drives the right icon; the
        // internal one was registered first.
        editText.addTextChangedListener(textWatcher)
    }

    fun setOnEditorActionListener(
        listener: (v: TextView?, actionId: Int, event: KeyEvent?) -> Boolean
    ) {
        // Adapts the Kotlin lambda to the platform interface. The lambda's Boolean is returned to
        // the platform, where true reports the action as handled.
        editText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            return@OnEditorActionListener listener(v, actionId, event)
        })
    }

    fun setTextSelection(index: Int) {
        // EditText rejects an index outside 0 to the current text length with
        // IndexOutOfBoundsException.
        editText.setSelection(index)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)

        // The listener is also set on the inner field because the field handles touches over its
        // own area, so those clicks would otherwise not reach the outer view's listener.
        editText.setOnClickListener(listener)
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener(listener)

        editText.setOnLongClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {

        // Enabling or disabling the outer view does not by itself change its children, so each is
        // updated explicitly.
        super.setEnabled(enabled)

        editTextLayout.isEnabled = enabled
        editText.isEnabled = enabled
        leftIconImage.isEnabled = enabled
        rightIconImage.isEnabled = enabled
    }

    /**
     * With PASSWORD_TOGGLE, a supplied drawable is used for both the show and hide states;
     * built-in icons differ only when no drawable is given. Each missing required drawable ends in
     * requireNotNull, which throws IllegalArgumentException.
     */
    private fun getRightIconMode(mode: RightIconModeType, drawable: Drawable? = null): RightIconMode =
        when (mode) {
            RightIconModeType.NONE -> NoneRightIconMode(rightIconImage)
            RightIconModeType.CLEAR_TEXT -> {
                val clearIconDrawable = drawable
                    ?: AppCompatResources.getDrawable(context, R.drawable.c_drawable__mds_edit_text__clear_text_icon)

                requireNotNull(clearIconDrawable) { "The clear icon drawable can't be null" }

                // Receives the text at the moment the mode is built; after that, updates arrive
                // through onTextChanged from the watcher.
                ClearTextRightIconMode(text, rightIconImage, editText, clearIconDrawable)
            }
            RightIconModeType.PASSWORD_TOGGLE -> {
                val showPasswordIconDrawable = drawable
                    ?: AppCompatResources.getDrawable(context, R.drawable.c_drawable__mds_edit_text__show_password_icon)
                val hidePasswordIconDrawable = drawable
                    ?: AppCompatResources.getDrawable(context, R.drawable.c_drawable__mds_edit_text__hide_password_icon)

                requireNotNull(showPasswordIconDrawable) { "The show password icon drawable can't be null" }
                requireNotNull(hidePasswordIconDrawable) { "The hide password icon drawable can't be null" }

                PasswordToggleRightIconMode(
                    rightIconImage,
                    editText,
                    showPasswordIconDrawable,
                    hidePasswordIconDrawable
                )
            }
            RightIconModeType.CUSTOM -> {
                requireNotNull(drawable) { "The custom icon drawable can't be null" }

                CustomRightIconMode(rightIconImage, drawable)
            }
        }
}
