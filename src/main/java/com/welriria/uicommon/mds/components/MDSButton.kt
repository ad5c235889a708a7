/*
 * Builds a horizontal, centered button in code from three children added in a fixed order: a
 * progress spinner, an icon and a text label. Most public properties and setters pass straight
 * through to the label. XML attributes are read once in init and then applied through the same
 * public setters that callers use. setColorScheme uses the stored stroke width, so that width must
 * be set before the scheme is applied. showIcon and showLoading each hide the other child, but
 * neither hide call brings the other back.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import com.welriria.core.extensions.getBooleanOrNull
import com.welriria.core.extensions.getDimensionPixelSizeOrNull
import com.welriria.core.extensions.getResourceIdOrNull
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setBackgroundColor
import com.welriria.uicommon.extensions.setBackgroundCornerRadius
import com.welriria.uicommon.extensions.setBackgroundStroke
import com.welriria.uicommon.extensions.setImageTint
import com.welriria.uicommon.extensions.setIndeterminateTint
import com.welriria.uicommon.internal.ColorScheme
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView

class MDSButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val progressBarView: ProgressBar
    private val iconImageView: AppCompatImageView
    private val buttonTextView: CustomFontTextView

    var text: CharSequence
        get() = buttonTextView.text
        set(value) {
            buttonTextView.text = value
        }

    var ellipsize: TextUtils.TruncateAt?
        get() = buttonTextView.ellipsize
        set(value) {
            buttonTextView.ellipsize = value
        }

    var maxLines: Int
        get() = buttonTextView.maxLines
        set(value) {
            buttonTextView.maxLines = value
        }

    var minLines: Int
        get() = buttonTextView.minLines
        set(value) {
            buttonTextView.minLines = value
        }

    var textLetterSpacing: Float
        get() = buttonTextView.letterSpacing
        set(value) {
            buttonTextView.letterSpacing = value
        }

    val lineCount: Int
        get() = buttonTextView.lineCount

    /**
     * TextView.setLineSpacing needs both values, so each of these two setters pairs its new value
     * with the current value of the other, which stays unchanged.
     */
    var textLineSpacingExtra: Float
        get() = buttonTextView.lineSpacingExtra
        set(value) {
            val add = value
            val multiplier = textLineSpacingMultiplier
            buttonTextView.setLineSpacing(add, multiplier)
        }

    var textLineSpacingMultiplier: Float
        get() = buttonTextView.lineSpacingMultiplier
        set(value) {
            val add = textLineSpacingExtra
            val multiplier = value
            buttonTextView.setLineSpacing(add, multiplier)
        }

    /**
     * Only VISIBLE counts here, so a label set to INVISIBLE reports false just like GONE.
     */
    val isTextVisible: Boolean
        get() = buttonTextView.visibility == View.VISIBLE

    val isIconVisible: Boolean
        get() = iconImageView.visibility == VISIBLE

    val isLoadingVisible: Boolean
        get() = progressBarView.visibility == VISIBLE

    var loadingIndeterminateDrawable: Drawable
        get() = progressBarView.indeterminateDrawable
        set(value) {
            progressBarView.indeterminateDrawable = value
        }

    /**
     * The stroke width is set only from the strokeWidth attribute and stays 0 otherwise; every
     * later setColorScheme call reuses it for the border.
     */
    private var strokeWidth: Int = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // The spinner and the icon share one square size taken from the medium icon dimension,
        // with a small right margin that separates them from the text.
        val spacing20 = context.resources.getDimensionPixelSize(R.dimen.f_icon_size__medium)
        val spacing8 = context.resources.getDimensionPixelSize(R.dimen.f_dimens__small)

        progressBarView = ProgressBar(context).apply {
            layoutParams = LayoutParams(spacing20, spacing20).apply {
                setMargins(0, 0, spacing8, 0)
            }
            isIndeterminate = true
            visibility = GONE
        }
        iconImageView = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(spacing20, spacing20).apply {
                setMargins(0, 0, spacing8, 0)
            }
        }
        buttonTextView = CustomFontTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        // The order of the addView calls sets the order on screen from left to right: spinner,
        // icon, text.
        addView(progressBarView)
        addView(iconImageView)
        addView(buttonTextView)

        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // With a null AttributeSet this still returns a TypedArray, so a button built in code
        // falls through to the defaults below.
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.MDSButton)
        val colorScheme = attributeArray.getResourceIdOrNull(R.styleable.MDSButton_mdsColorScheme)
        // A value of -1 marks an unset attribute; a radius of 0 is still applied.
        val radius = attributeArray.getDimensionPixelSize(R.styleable.MDSButton_cornerRadius, -1)
        val enabled = attributeArray.getBoolean(R.styleable.MDSButton_enabled, true)
        val text = attributeArray.getStringByResourceId(context, R.styleable.MDSButton_text) ?: ""
        val textVisible = attributeArray.getBoolean(R.styleable.MDSButton_textVisible, true)
        val lines = attributeArray.getInteger(R.styleable.MDSButton_textLines, -1)
        val maxLines = attributeArray.getInteger(R.styleable.MDSButton_textMaxLines, -1)
        val textAllCaps = attributeArray.getBooleanOrNull(R.styleable.MDSButton_textAllCaps)
        // 0 leaves the label's ellipsize unchanged; 1 to 4 map to START, MIDDLE, END and MARQUEE,
        // and any other value is ignored.
        val textEllipsize = attributeArray.getInteger(R.styleable.MDSButton_textEllipsize, 0)
        val textStyle = attributeArray.getResourceId(
            R.styleable.MDSButton_textStyle, R.style.AppTheme_Material_Text_Heading_Large
        )
        val loadingVisible = attributeArray.getBoolean(R.styleable.MDSButton_loadingVisible, false)
        val loadingDrawable = attributeArray.getDrawable(R.styleable.MDSButton_loadingDrawable)
        val iconVisible = attributeArray.getBoolean(R.styleable.MDSButton_iconVisible, false)
        val iconDrawable = attributeArray.getDrawable(R.styleable.MDSButton_iconDrawable)
        val strokeSize =
            attributeArray.getDimensionPixelSizeOrNull(R.styleable.MDSButton_strokeWidth)
        // Every value is copied out above, so the array can be recycled before any of them is
        // applied.
        attributeArray.recycle()

        // The width is stored before setColorScheme runs below, so the border drawn by the scheme
        // uses the width from XML.
        strokeSize?.also {
            strokeWidth = it
        }

        // Any background from the layout is replaced by a new GradientDrawable filled with
        // magenta; that fill stays unless a color scheme or a later call changes it.
        background = GradientDrawable().apply { setColor(Color.MAGENTA) }
        // The style is applied before the color scheme, so the scheme's text color is set last.
        setTextStyle(textStyle)
        colorScheme?.also { setColorScheme(ColorScheme.createColorScheme(context, it)) }
        if (radius != -1) setBackgroundCornerRadius(radius.toFloat())
        isEnabled = enabled
        this.text = text
        if (textVisible) showText() else hideText()
        textAllCaps?.let { setAllCaps(it) }
        if (maxLines != -1) this.maxLines = maxLines
        // TextView.setLines fixes both the minimum and maximum lines, so it overrides
        // textMaxLines: with textMaxLines=3 and textLines=1 the label ends up with one line.
        if (lines != -1) setLines(lines)
        when (textEllipsize) {
            1 -> ellipsize = TextUtils.TruncateAt.START
            2 -> ellipsize = TextUtils.TruncateAt.MIDDLE
            3 -> ellipsize = TextUtils.TruncateAt.END
            4 -> ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        // Loading is applied before the icon, so when both attributes are true, showIcon hides the
        // spinner and the icon wins; when only loading is true, hideIcon leaves the spinner
        // showing.
        if (loadingVisible) showLoading() else hideLoading()
        loadingDrawable?.apply { loadingIndeterminateDrawable = this }
        if (iconVisible) showIcon() else hideIcon()
        // A missing iconDrawable passes null, which clears any image from the icon view.
        setIconImageDrawable(iconDrawable)
    }

    /**
     * This can also be called after construction; it tints the text, icon and spinner with the
     * primary color and gives the background default, highlight and pressed states.
     */
    fun setColorScheme(colorScheme: ColorScheme) {
        buttonTextView.setTextColor(colorScheme.primary)
        setBackgroundColor(
            ColorStateListSpecs(
                defaultColor = colorScheme.background,
                highlightColor = colorScheme.lightHighlighted,
                pressedColor = colorScheme.darkHighlighted
            )
        )
        setBackgroundStroke(
            strokeWidth, ColorStateListSpecs(defaultColor = colorScheme.border)
        )
        iconImageView.setImageTint(
            ColorStateListSpecs(defaultColor = colorScheme.primary)
        )
        progressBarView.setIndeterminateTint(
            ColorStateListSpecs(defaultColor = colorScheme.primary)
        )
    }

    fun setText(@StringRes resId: Int) = buttonTextView.setText(resId)

    fun setAllCaps(enable: Boolean) = buttonTextView.setAllCaps(enable)

    /**
     * Negative counts are ignored, so the -1 default from XML leaves the label unchanged.
     */
    fun setLines(lines: Int) {
        if (lines > -1) buttonTextView.setLines(lines)
    }

    fun setTextStyle(@StyleRes styleResId: Int) = buttonTextView.applyStyle(styleResId)

    /**
     * TextView's textSize setter reads the value as scaled pixels; the overload below takes an
     * explicit TypedValue unit.
     */
    fun setTextSize(sizeInSp: Float) { buttonTextView.textSize = sizeInSp }

    fun setTextSize(unit: Int, size: Float) = buttonTextView.setTextSize(unit, size)

    fun setCustomFont(ctx: Context, asset: String) = buttonTextView.setCustomFont(ctx, asset)

    fun showText() { buttonTextView.visibility = VISIBLE }

    fun hideText() { buttonTextView.visibility = GONE }

    fun setTextLineSpacing(add: Float, multiplier: Float) =
        buttonTextView.setLineSpacing(add, multiplier)

    fun setIconImageBitmap(bitmap: Bitmap) = iconImageView.setImageBitmap(bitmap)

    fun setIconImageDrawable(drawable: Drawable?) = iconImageView.setImageDrawable(drawable)

    fun setIconImageResource(@DrawableRes resId: Int) = iconImageView.setImageResource(resId)

    /**
     * Showing the icon hides the spinner, but hideIcon does not show the spinner again.
     */
    fun showIcon() {
        iconImageView.visibility = VISIBLE
        progressBarView.visibility = GONE
    }

    fun hideIcon() { iconImageView.visibility = GONE }

    /**
     * Showing the spinner hides the icon, and hideLoading leaves the icon hidden, so after loading
     * ends callers must call showIcon to get the icon back.
     */
    fun showLoading() {
        progressBarView.visibility = VISIBLE
        iconImageView.visibility = GONE
    }

    fun hideLoading() { progressBarView.visibility = GONE }
}
