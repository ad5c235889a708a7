/*
 * A composite row view that shows a title, a subtitle, a compound button, two dividers and a left
 * slot holding an icon, a custom view or nothing. XML attributes are read once in init and passed
 * through the same public setters that callers use later, so both paths give the same result. A
 * click on the row layout toggles the compound button. Each check change is passed to one external
 * listener, with this view as the source. leftItemType keeps the icon and the custom-view
 * container from showing together, and the icon and custom-view methods update it as they change
 * content.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.isVisible
import com.welriria.core.extensions.getColorOrNull
import com.welriria.core.extensions.getDimensionPixelSizeOrNull
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.core.extensions.inflate
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setBackgroundColor
import com.welriria.uicommon.extensions.setImageTint
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomCompoundButton
import com.welriria.uicommon.internal.CustomFontTextView

class MDSSelectableCellButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val selectableCellButtonLayout: RelativeLayout
    private val contentLayout: ConstraintLayout
    private val titleText: CustomFontTextView
    private val subtitleText: CustomFontTextView
    private val compoundButton: CustomCompoundButton
    private val topDivider: MDSDivider
    private val bottomDivider: MDSDivider
    private val leftIconImage: ImageView
    /**
     * Public, so callers can add children here directly; doing that without addLeftCustomView
     * leaves leftItemType unchanged, so the container may stay hidden.
     */
    val leftViewLayout: FrameLayout

    /**
     * Only one listener is held; setting a new one replaces the old, and while it is null check
     * changes are dropped.
     */
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    enum class LeftItemType {
        NONE, ICON, CUSTOM_VIEW
    }

    /**
     * The initial NONE does not run this setter, so the left views start with the layout's own
     * visibility until something assigns the type. The setter only changes visibility: switching
     * to NONE hides the icon but keeps its drawable.
     */
    var leftItemType: LeftItemType = LeftItemType.NONE
        set(value) {
            field = value
            when (value) {
                LeftItemType.NONE -> {
                    leftIconImage.isVisible = false
                    leftViewLayout.isVisible = false
                }

                LeftItemType.ICON -> {
                    leftIconImage.isVisible = true
                    leftViewLayout.isVisible = false
                }

                LeftItemType.CUSTOM_VIEW -> {
                    leftIconImage.isVisible = false
                    leftViewLayout.isVisible = true
                }
            }
        }

    var title: CharSequence
        get() = titleText.text
        set(value) {
            titleText.text = value
            // Blank text such as "  " hides the title view instead of leaving an empty line, while
            // the getter still returns that blank text.
            titleText.isVisible = value.isNotBlank()
        }

    var subtitle: CharSequence
        get() = subtitleText.text
        set(value) {
            subtitleText.text = value
            subtitleText.isVisible = value.isNotBlank()
        }

    var isTopDividerVisible: Boolean
        get() = topDivider.isVisible
        set(value) {
            topDivider.isVisible = value
        }

    var isBottomDividerVisible: Boolean
        get() = bottomDivider.isVisible
        set(value) {
            bottomDivider.isVisible = value
        }

    /**
     * Assigning a different value goes through the compound button's check listener set in init,
     * so the external listener is notified of code changes as well as taps.
     */
    var isChecked: Boolean
        get() = compoundButton.isChecked
        set(value) {
            compoundButton.isChecked = value
        }

    /**
     * super.setEnabled does not reach the children, so the row layout is disabled here to block
     * the toggle click. The content is also dimmed, e.g. to 0.5 alpha when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        selectableCellButtonLayout.isEnabled = enabled
        compoundButton.isEnabled = enabled
        contentLayout.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

    companion object {
        private const val ENABLED_ALPHA = 1F
        private const val DISABLED_ALPHA = 0.5F
    }

    init {
        val view = inflate(R.layout.view_mds_selectable_cell_button, true)

        selectableCellButtonLayout =
            view.findViewById(R.id.selectableCellButtonLayout) as RelativeLayout
        contentLayout =
            view.findViewById(R.id.contentLayout) as ConstraintLayout
        titleText =
            view.findViewById(R.id.titleText) as CustomFontTextView
        subtitleText =
            view.findViewById(R.id.subtitleText) as CustomFontTextView
        compoundButton =
            view.findViewById(R.id.compoundButton) as CustomCompoundButton
        topDivider = view.findViewById(R.id.topDivider) as MDSDivider
        bottomDivider = view.findViewById(R.id.bottomDivider) as MDSDivider
        leftIconImage =
            view.findViewById(R.id.leftIconImage) as ImageView
        leftViewLayout =
            view.findViewById(R.id.leftViewLayout) as FrameLayout

        // With no attrs, as when built from code, none of this runs: no background or compound
        // style is applied and the layout's own values stay.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.MDSSelectableCellButton)

            // A missing title becomes an empty string through orEmpty, which the title setter then
            // hides.
            val title = typedArray.getStringByResourceId(
                context, R.styleable.MDSSelectableCellButton_title
            ).orEmpty()
            val subtitle = typedArray.getStringByResourceId(
                context, R.styleable.MDSSelectableCellButton_subtitle
            ).orEmpty()

            val subtitleStyle = typedArray.getResourceId(
                R.styleable.MDSSelectableCellButton_subtitleStyle,
                R.style.AppTheme_Material_Text_Body_Medium
            )
            val titleStyle = typedArray.getResourceId(
                R.styleable.MDSSelectableCellButton_titleStyle,
                R.style.AppTheme_Material_Text_Body_Medium
            )
            val titleColor = typedArray.getColor(
                R.styleable.MDSSelectableCellButton_titleColor,
                ContextCompat.getColor(context, R.color.m_color__text)
            )
            val subtitleColor = typedArray.getColor(
                R.styleable.MDSSelectableCellButton_subtitleColor,
                ContextCompat.getColor(context, R.color.f_color__neutral__semi_dark)
            )
            val showTopDivider =
                typedArray.getBoolean(R.styleable.MDSSelectableCellButton_topDividerVisible, true)
            val showBottomDivider =
                typedArray.getBoolean(
                    R.styleable.MDSSelectableCellButton_bottomDividerVisible, true
                )

            // These two colors, and compoundButtonStyle below, are required whenever attrs exist;
            // if one is missing, getColorOrThrow or getResourceIdOrThrow throws
            // IllegalArgumentException from the constructor.
            val backgroundColor =
                typedArray.getColorOrThrow(
                    R.styleable.MDSSelectableCellButton_backgroundColor
                )
            val backgroundHighlightedColor =
                typedArray.getColorOrThrow(
                    R.styleable.MDSSelectableCellButton_backgroundHighlightedColor
                )

            val enabled =
                typedArray.getBoolean(R.styleable.MDSSelectableCellButton_enabled, true)
            val checked =
                typedArray.getBoolean(R.styleable.MDSSelectableCellButton_checked, false)
            val compoundButtonStyle =
                typedArray.getResourceIdOrThrow(
                    R.styleable.MDSSelectableCellButton_compoundButtonStyle
                )

            val leftIconImageDrawable =
                typedArray.getDrawable(R.styleable.MDSSelectableCellButton_leftIconDrawable)

            val leftIconSize =
                typedArray.getDimensionPixelSizeOrNull(R.styleable.MDSSelectableCellButton_leftIconSize)
            val leftIconColor =
                typedArray.getColorOrNull(R.styleable.MDSSelectableCellButton_leftIconColor)

            // Every value is read into a local before recycling, because the typed array must not
            // be used afterwards.
            typedArray.recycle()

            this.title = title
            // The style is applied before the color, so the attribute color is the last text color
            // set on the title; the subtitle follows the same order.
            applyTitleStyles(titleStyle)
            setTitleColor(titleColor)
            this.subtitle = subtitle
            applySubtitleStyles(subtitleStyle)
            setSubtitleColor(subtitleColor)
            isTopDividerVisible = showTopDivider
            isBottomDividerVisible = showBottomDivider
            // This calls the overridden setEnabled, so the row click and the content alpha follow
            // the attribute too.
            isEnabled = enabled
            isChecked = checked
            // A null drawable sets the type to NONE, so leaving out leftIconDrawable hides the
            // left slot.
            setLeftIconImageDrawable(leftIconImageDrawable)
            // Size and tint are applied only when their attributes are present; otherwise the
            // layout's values stay.
            leftIconSize?.let(::setLeftIconSize)
            leftIconColor?.let { color -> setLeftIconColor(color) }

            // Set main background color
            setBackgroundColor(
                color = backgroundColor,
                highlightedColor = backgroundHighlightedColor
            )

            applyCompoundButtonStyles(compoundButtonStyle)
        }

        // toggle goes through setChecked, so every click reaches the check listener registered
        // below.
        selectableCellButtonLayout.setOnClickListener {
            compoundButton.toggle()
        }

        // Wraps the button's listener so the outside callback receives this view rather than the
        // inner button. It is registered after the attribute's checked value is set, so that
        // initial value notifies no one.
        compoundButton.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                onCheckedChangeListener?.onCheckedChanged(this, isChecked)
            }
        )
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    fun applyCompoundButtonStyles(@StyleRes compoundButtonStyle: Int) {
        compoundButton.applyStyle(compoundButtonStyle)
    }

    fun applyTitleStyles(@StyleRes titleStyle: Int) {
        titleText.applyStyle(titleStyle)
    }

    fun applySubtitleStyles(@StyleRes subtitleStyle: Int) {
        subtitleText.applyStyle(subtitleStyle)
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleText.setTextColor(color)
    }

    fun setSubtitleColor(@ColorInt color: Int) {
        subtitleText.setTextColor(color)
    }

    /**
     * The type is always set to ICON, even if the image that comes from the bitmap is empty.
     */
    fun setLeftIconImageBitmap(bitmap: Bitmap) {
        leftIconImage.setImageBitmap(bitmap)
        leftItemType = LeftItemType.ICON
    }

    fun setLeftIconImageDrawable(drawable: Drawable?) {
        leftIconImage.setImageDrawable(drawable)
        // For example, passing null clears the image and hides the slot, while any drawable shows
        // it as ICON.
        leftItemType = if (drawable == null) LeftItemType.NONE else LeftItemType.ICON
    }

    fun setLeftIconImageResource(@DrawableRes imageRes: Int) {
        leftIconImage.setImageResource(imageRes)
        leftItemType = LeftItemType.ICON
    }

    /**
     * Width and height get the same value, so the icon is square. Editing the existing layout
     * params does not trigger a layout pass by itself, which is why requestLayout follows.
     */
    fun setLeftIconSize(@Px iconSizeInPx: Int) {
        leftIconImage.layoutParams.height = iconSizeInPx
        leftIconImage.layoutParams.width = iconSizeInPx
        leftIconImage.requestLayout()
    }

    fun setLeftIconColor(colorStateList: ColorStateList) {
        leftIconImage.setImageTintList(colorStateList)
    }

    /**
     * A single int becomes a state list that has only a default color, so the tint is the same in
     * every state.
     */
    fun setLeftIconColor(@ColorInt color: Int) {
        leftIconImage.setImageTint(ColorStateListSpecs(defaultColor = color))
    }

    /**
     * Existing children are removed first, so the container holds at most one view added through
     * this method.
     */
    fun addLeftCustomView(customView: View) {
        leftViewLayout.removeAllViews()
        leftViewLayout.addView(customView)
        leftItemType = LeftItemType.CUSTOM_VIEW
    }

    /**
     * This sets NONE even when an icon was showing, so calling it hides the icon too.
     */
    fun removeLeftCustomViews() {
        leftViewLayout.removeAllViews()
        leftItemType = LeftItemType.NONE
    }

    /**
     * A new GradientDrawable replaces any earlier background before the extension colors it with
     * the default and highlighted colors.
     */
    fun setBackgroundColor(@ColorInt color: Int, @ColorInt highlightedColor: Int) {
        selectableCellButtonLayout.background = GradientDrawable()
        selectableCellButtonLayout.setBackgroundColor(
            ColorStateListSpecs(
                defaultColor = color,
                highlightColor = highlightedColor
            )
        )
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: MDSSelectableCellButton, isChecked: Boolean)
    }
}
