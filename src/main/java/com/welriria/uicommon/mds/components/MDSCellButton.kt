/*
 * Implements a tappable list row: a title and a subtitle, dividers above and below, a left slot
 * holding either an icon or a custom view, a right icon, and a right custom-view container, over a
 * background with default and pressed colors. The init block inflates the layout, binds the child
 * views, and, only when attributes are supplied, reads all of them, recycles the array, and
 * applies the values through the same public setters callers use. leftItemType decides which of
 * the two left views is visible, and every left-side setter updates it. When the row is built
 * without attributes, nothing is configured and the layout's own defaults stay.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import com.welriria.core.extensions.getColorOrNull
import com.welriria.core.extensions.getDimensionPixelSizeOrNull
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setBackgroundColor
import com.welriria.uicommon.extensions.setImageTint
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView

class MDSCellButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The NONE initializer writes the backing field without running the setter, so no view is
     * touched before init binds them; left visibility comes from the layout until a left-side
     * setter runs.
     */
    var leftItemType: LeftItemType = LeftItemType.NONE
        set(type) {
            field = type

            // The icon and the custom view are mutually exclusive: at most one is VISIBLE, and
            // NONE hides both.
            when (field) {
                LeftItemType.NONE -> {
                    leftIconImage.visibility = View.GONE
                    leftViewLayout.visibility = View.GONE
                }
                LeftItemType.ICON -> {
                    leftIconImage.visibility = View.VISIBLE
                    leftViewLayout.visibility = View.GONE
                }
                LeftItemType.CUSTOM_VIEW -> {
                    leftIconImage.visibility = View.GONE
                    leftViewLayout.visibility = View.VISIBLE
                }
            }
        }

    private val titleText: CustomFontTextView
    private val subtitleText: CustomFontTextView
    private val topDivider: MDSDivider
    private val bottomDivider: MDSDivider
    private val leftIconImage: ImageView
    private val rightIconImage: ImageView
    private val cellButtonLayout: RelativeLayout
    val rightViewLayout: FrameLayout
    /**
     * Public so callers can reach the container, but addLeftCustomView and removeLeftCustomViews
     * are the calls that keep leftItemType in step with it.
     */
    val leftViewLayout: FrameLayout

    enum class LeftItemType {
        NONE,
        ICON,
        CUSTOM_VIEW

    }

    /**
     * These properties have no backing field; they are declared before init, which uses them.
     */
    var title: CharSequence
        get() = titleText.text
        set(text) {
            titleText.text = text
        }

    var subtitle: CharSequence
        get() = subtitleText.text
        set(text) {
            subtitleText.text = text
            // Blank text, such as "" or "   ", hides the subtitle so a title-only row takes no
            // extra height.
            subtitleText.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
        }

    var isTopDividerVisible: Boolean
        get() = topDivider.visibility == View.VISIBLE
        set(visible) {
            topDivider.visibility = if (visible) View.VISIBLE else View.GONE
        }

    var isBottomDividerVisible: Boolean
        get() = bottomDivider.visibility == View.VISIBLE
        set(visible) {
            bottomDivider.visibility = if (visible) View.VISIBLE else View.GONE
        }

    var isRightIconVisible: Boolean
        get() = rightIconImage.visibility == View.VISIBLE
        set(visible) {
            // Controls visibility only; the right-icon image setters never change it.
            rightIconImage.visibility = if (visible) View.VISIBLE else View.GONE
        }

    init {
        val view = inflate(context, R.layout.view_mds_cell_button, this)

        titleText = view.findViewById(R.id.titleText)
        subtitleText = view.findViewById(R.id.subtitleText)
        topDivider = view.findViewById(R.id.topDivider)
        bottomDivider = view.findViewById(R.id.bottomDivider)
        leftIconImage = view.findViewById(R.id.leftIconImage)
        rightIconImage = view.findViewById(R.id.rightIconImage)
        cellButtonLayout = view.findViewById(R.id.cellButtonLayout)
        rightViewLayout = view.findViewById(R.id.rightViewLayout)
        leftViewLayout = view.findViewById(R.id.leftViewLayout)

        // A row built from code without attributes skips all attribute handling.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.MDSCellButton)

            // A missing title or subtitle becomes "", which makes the subtitle setter hide its
            // view.
            val title = attributes.getStringByResourceId(context, R.styleable.MDSCellButton_title) ?: ""
            val subtitle = attributes.getStringByResourceId(context, R.styleable.MDSCellButton_subtitle) ?: ""

            val titleResId = attributes.getResourceId(
                    R.styleable.MDSCellButton_titleStyle,
                    R.style.AppTheme_Material_Text_Heading_Medium)

            val subtitleResId = attributes.getResourceId(
                    R.styleable.MDSCellButton_subtitleStyle,
                    R.style.AppTheme_Material_Text_Body_Small)

            val titleColor:Int = attributes.getColor(
                    R.styleable.MDSCellButton_titleColor,
                    ContextCompat.getColor(context, R.color.m_color__text))

            val subtitleColor:Int = attributes.getColor(
                    R.styleable.MDSCellButton_subtitleColor,
                    ContextCompat.getColor(context, R.color.m_color__text))

            val topDividerVisible = attributes.getBoolean(R.styleable.MDSCellButton_topDividerVisible, true)
            val bottomDividerVisible = attributes.getBoolean(R.styleable.MDSCellButton_bottomDividerVisible, true)

            val leftIconImageDrawable = attributes.getDrawable(R.styleable.MDSCellButton_leftIconDrawable)
            val leftIconImageSize = attributes.getDimensionPixelSizeOrNull(R.styleable.MDSCellButton_leftIconSize)
            val leftIconImageColor = attributes.getColorOrNull(R.styleable.MDSCellButton_leftIconColor)

            val rightIconImageDrawable = attributes.getDrawable(R.styleable.MDSCellButton_rightIconDrawable)
            val rightIconImageVisible = attributes.getBoolean(R.styleable.MDSCellButton_rightIconVisible, false)
            val rightIconImageSize = attributes.getDimensionPixelSizeOrNull(R.styleable.MDSCellButton_rightIconSize)
            val rightIconImageColor = attributes.getColorOrNull(R.styleable.MDSCellButton_rightIconColor)

            // getColorOrThrow throws IllegalArgumentException when the attribute is not defined,
            // so a row inflated with attributes must resolve both background colors.
            val backgroundColor = attributes.getColorOrThrow(R.styleable.MDSCellButton_backgroundColor)
            val backgroundHighlightedColor = attributes.getColorOrThrow(R.styleable.MDSCellButton_backgroundHighlightedColor)

            // Recycled before any setter runs, so only the local copies read above are used from
            // here on.
            attributes.recycle()

            this.title = title
            this.applyTitleStyles(titleResId)
            // The explicit color is set after the style, so it is the last color applied to the
            // title text; the same order holds for the subtitle.
            this.setTitleColor(titleColor)
            this.subtitle = subtitle
            this.applySubtitleStyles(subtitleResId)
            this.setSubtitleColor(subtitleColor)

            this.isTopDividerVisible = topDividerVisible
            this.isBottomDividerVisible = bottomDividerVisible

            // Passing null when no drawable attribute is given sets leftItemType to NONE and hides
            // the left slot.
            this.setLeftIconImageDrawable(leftIconImageDrawable)

            // Size and tint are applied only when given, so the layout's size and the drawable's
            // own colors stay otherwise.
            if (leftIconImageSize != null) {
                this.setLeftIconSize(leftIconImageSize)
            }

            if (leftIconImageColor != null) {
                this.setLeftIconColor(leftIconImageColor)
            }

            // Right-icon visibility comes from its own attribute (default false), independent of
            // whether a drawable was supplied.
            this.isRightIconVisible = rightIconImageVisible
            this.setRightIconImageDrawable(rightIconImageDrawable)

            if (rightIconImageSize != null) {
                this.setRightIconSize(rightIconImageSize)
            }

            if (rightIconImageColor != null) {
                this.setRightIconColor(rightIconImageColor)
            }

            this.setBackgroundColor(backgroundColor, backgroundHighlightedColor)
        }
    }

    fun applyTitleStyles(@StyleRes styleResId: Int) {
        titleText.applyStyle(styleResId)
    }

    fun applySubtitleStyles(@StyleRes styleResId: Int) {
        subtitleText.applyStyle(styleResId)
    }

    fun setLeftIconImageBitmap(bitmap: Bitmap) {
        leftIconImage.setImageBitmap(bitmap)

        // The bitmap and resource setters always switch to ICON; only the Drawable overload maps
        // null to NONE.
        leftItemType = LeftItemType.ICON
    }

    fun setLeftIconImageDrawable(drawable: Drawable?) {
        leftIconImage.setImageDrawable(drawable)

        leftItemType =
                if (drawable == null) LeftItemType.NONE
                else LeftItemType.ICON
    }

    fun setLeftIconImageResource(@DrawableRes resourceId: Int) {
        leftIconImage.setImageResource(resourceId)
        leftItemType = LeftItemType.ICON
    }

    fun setRightIconImageBitmap(bitmap: Bitmap) {
        rightIconImage.setImageBitmap(bitmap)
    }

    fun setRightIconImageDrawable(drawable: Drawable?) {
        rightIconImage.setImageDrawable(drawable)
    }

    fun setRightIconImageResource(@DrawableRes resourceId: Int) {
        rightIconImage.setImageResource(resourceId)
    }

    /**
     * Changes the existing layout params in place and then requests layout; a value of 48 makes
     * the icon 48x48 px.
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

    fun setLeftIconColor(@ColorInt color: Int) {
        leftIconImage.setImageTint(ColorStateListSpecs(defaultColor = color))
    }

    /**
     * Sets the tint list directly, so per-state colors given by the caller are kept, unlike the
     * Int overload, which wraps a single default color.
     */
    fun setLeftIconColor(color: ColorStateList) {
        leftIconImage.imageTintList = color
    }

    fun setRightIconColor(@ColorInt color: Int) {
        rightIconImage.setImageTint(ColorStateListSpecs(defaultColor = color))
    }

    fun setTitleColor(@ColorInt colorInt: Int) {
        titleText.setTextColor(colorInt)
    }


    fun setSubtitleColor(@ColorInt colorInt: Int) {
        subtitleText.setTextColor(colorInt)
    }

    fun setBackgroundColor(@ColorInt colorInt: Int, @ColorInt colorIntHighlighted: Int) {
        // Replaces any existing background with a fresh GradientDrawable before the extension
        // applies the default color and the pressed-state color.
        cellButtonLayout.background = GradientDrawable()
        cellButtonLayout.setBackgroundColor(ColorStateListSpecs(defaultColor = colorInt, pressedColor = colorIntHighlighted))
    }

    /**
     * Replaces any earlier right view and shows the container; removeRightCustomViews empties it
     * and hides it again.
     */
    fun addRightCustomView(view: View) {
        rightViewLayout.removeAllViews()
        rightViewLayout.addView(view)
        rightViewLayout.visibility = View.VISIBLE
    }

    fun removeRightCustomViews() {
        rightViewLayout.removeAllViews()
        rightViewLayout.visibility = View.GONE
    }

    fun addLeftCustomView(view: View) {
        leftViewLayout.removeAllViews()
        leftViewLayout.addView(view)
        // Switching to CUSTOM_VIEW hides the left icon, though its drawable is kept.
        leftItemType = LeftItemType.CUSTOM_VIEW
    }

    fun removeLeftCustomViews() {
        leftViewLayout.removeAllViews()
        // NONE hides both left views even if an icon drawable is still set; a left-icon setter
        // must run to show it again.
        leftItemType = LeftItemType.NONE
    }

}
