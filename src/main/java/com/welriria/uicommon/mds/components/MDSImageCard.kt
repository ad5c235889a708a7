/*
 * Builds a card that inflates a layout with an image, a title with an optional icon, a subtitle
 * and a secondary text row with its own icon and background. When XML attributes are given, the
 * init block reads every value into locals, recycles the TypedArray, then applies them through the
 * same public setters callers use later. Visibility follows content: blank subtitle or secondary
 * text hides its view, and a null icon drawable hides that icon. The pressed and selected
 * highlight is drawn as a foreground color state list.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.graphics.ColorUtils
import com.welriria.core.extensions.getColorOrNull
import com.welriria.core.extensions.getDimensionPixelSizeOrNull
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setForegroundColor
import com.welriria.uicommon.extensions.setImageTint
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView

class MDSImageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Public so callers can load images into the view directly as well as through the setters
     * below.
     */
    val image: AppCompatImageView
    private val titleText: CustomFontTextView
    private val subtitleText: CustomFontTextView
    private val secondaryTextLayout: LinearLayout
    private val secondaryTextText: CustomFontTextView
    private val secondaryTextIcon: ImageView
    private val titleIcon: ImageView

    var title: CharSequence
        get() = titleText.text
        set(value) {
            titleText.text = value
        }

    var subtitle: CharSequence
        get() = subtitleText.text
        set(value) {
            subtitleText.text = value
            // isNotBlank treats whitespace as empty, so "  " hides the subtitle as well as "".
            subtitleText.visibility = if (value.isNotBlank()) VISIBLE else GONE
        }

    var secondaryText: CharSequence
        get() = secondaryTextText.text
        set(value) {
            secondaryTextText.text = value
            // Hides the whole secondary row, including its icon and background, not just the text
            // view.
            secondaryTextLayout.visibility = if (value.isNotBlank()) VISIBLE else GONE
        }

    var titleIconVisible: Boolean
        get() = titleIcon.visibility == VISIBLE
        set(value) {
            titleIcon.visibility = if (value) VISIBLE else GONE
        }

    var secondaryTextIconVisible: Boolean
        get() = secondaryTextIcon.visibility == VISIBLE
        set(value) {
            secondaryTextIcon.visibility = if (value) VISIBLE else GONE
        }

    init {
        // Passing this as the root attaches the inflated children to the card; it must run before
        // the findViewById calls below, which initialise the non-null vals.
        inflate(context, R.layout.view_mds_image_card, this)

        image = findViewById(R.id.image)
        titleText = findViewById(R.id.titleText)
        subtitleText = findViewById(R.id.subtitleText)
        secondaryTextLayout = findViewById(R.id.secondaryTextLayout)
        secondaryTextText = findViewById(R.id.secondaryText)
        secondaryTextIcon = findViewById(R.id.secondaryTextIcon)
        titleIcon = findViewById(R.id.titleIcon)

        // When built from code without attrs, nothing below runs and the views keep whatever the
        // layout defines.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.MDSImageCard).apply {
                // orEmpty turns a missing attribute into "", which the subtitle and secondaryText
                // setters then use to hide their views.
                val titleValue = getStringByResourceId(context, R.styleable.MDSImageCard_title).orEmpty()
                val subtitleValue = getStringByResourceId(context, R.styleable.MDSImageCard_subtitle).orEmpty()
                val secondaryTextValue =
                    getStringByResourceId(context, R.styleable.MDSImageCard_secondaryText).orEmpty()

                val titleStyle = getResourceId(
                    R.styleable.MDSImageCard_titleStyle,
                    R.style.AppTheme_Material_Text_Heading_Medium
                )
                val subtitleStyle = getResourceId(
                    R.styleable.MDSImageCard_subtitleStyle,
                    R.style.AppTheme_Material_Text_Body_Small
                )
                val secondaryTextStyle = getResourceId(
                    R.styleable.MDSImageCard_secondaryTextStyle,
                    R.style.AppTheme_Material_Text_Heading_Small
                )

                val titleColor = getColor(
                    R.styleable.MDSImageCard_titleColor,
                    ContextCompat.getColor(context, R.color.m_color__text)
                )
                val subtitleColor = getColor(
                    R.styleable.MDSImageCard_subtitleColor,
                    ContextCompat.getColor(context, R.color.m_color__text)
                )
                val secondaryTextColor = getColor(
                    R.styleable.MDSImageCard_secondaryTextColor,
                    ContextCompat.getColor(context, R.color.m_color__text)
                )
                // getColorOrThrow throws when the attribute is absent, so any XML use of this card
                // must set both backgroundColor and highlightedColor.
                val backgroundColor = getColorOrThrow(R.styleable.MDSImageCard_backgroundColor)
                val highlightedColor = getColorOrThrow(R.styleable.MDSImageCard_highlightedColor)

                val secondaryTextBackgroundColor =
                    getColorOrNull(R.styleable.MDSImageCard_secondaryTextBackgroundColor)

                val titleIconDrawable = getDrawable(R.styleable.MDSImageCard_titleIconDrawable)
                val titleIconVisibleValue = getBoolean(R.styleable.MDSImageCard_titleIconVisible, false)
                val titleIconColor = getColorOrNull(R.styleable.MDSImageCard_titleIconColor)
                val secondaryTextIconDrawable = getDrawable(R.styleable.MDSImageCard_secondaryTextIconDrawable)
                val secondaryTextIconVisibleValue =
                    getBoolean(R.styleable.MDSImageCard_secondaryTextIconVisible, false)
                val secondaryTextIconColor = getColorOrNull(R.styleable.MDSImageCard_secondaryTextIconColor)

                // A missing radius becomes 0f, which gives that corner a square edge.
                val cornerRadiusTopStart =
                    getDimensionPixelSizeOrNull(R.styleable.MDSImageCard_secondaryTextBackgroundCornerRadiusTopStart)?.toFloat()
                        ?: 0f
                val cornerRadiusTopEnd =
                    getDimensionPixelSizeOrNull(R.styleable.MDSImageCard_secondaryTextBackgroundCornerRadiusTopEnd)?.toFloat()
                        ?: 0f
                val cornerRadiusBottomStart =
                    getDimensionPixelSizeOrNull(R.styleable.MDSImageCard_secondaryTextBackgroundCornerRadiusBottomStart)?.toFloat()
                        ?: 0f
                val cornerRadiusBottomEnd =
                    getDimensionPixelSizeOrNull(R.styleable.MDSImageCard_secondaryTextBackgroundCornerRadiusBottomEnd)?.toFloat()
                        ?: 0f
                // Used later as an alpha component by ColorUtils.setAlphaComponent, which throws
                // unless the value is within 0 to 255.
                val secondaryTextBackgroundAlpha = getInteger(
                    R.styleable.MDSImageCard_secondaryTextBackgroundAlpha,
                    context.resources.getInteger(R.integer.f_alpha__100)
                )

                // Every attribute has already been copied into locals, so the setters below never
                // read the recycled array.
                recycle()

                title = titleValue

                applyTitleStyles(titleStyle)
                setTitleColor(titleColor)

                subtitle = subtitleValue

                applySubtitleStyles(subtitleStyle)
                setSubtitleColor(subtitleColor)

                secondaryText = secondaryTextValue

                applySecondaryTextStyles(secondaryTextStyle)
                setSecondaryTextColor(secondaryTextColor)

                setCardBackgroundColor(backgroundColor)
                setHighlightedColor(highlightedColor)

                // The flag is applied first and then overwritten by setTitleIconImageDrawable, so
                // the result follows the drawable: a visible flag of true with no drawable still
                // ends GONE.
                titleIconVisible = titleIconVisibleValue
                setTitleIconImageDrawable(titleIconDrawable)
                // A tint is applied only when given; otherwise the icon keeps the tint from the
                // layout.
                titleIconColor?.let {
                    setTitleIconColor(it)
                }

                // Same order as the title icon, so the drawable call decides the final visibility
                // here too.
                secondaryTextIconVisible = secondaryTextIconVisibleValue
                setSecondaryTextIconImageDrawable(secondaryTextIconDrawable)
                secondaryTextIconColor?.let {
                    setSecondaryTextIconColor(it)
                }

                // Without a background color, the alpha and corner radii are unused and the row
                // keeps its layout background.
                secondaryTextBackgroundColor?.let {
                    setSecondaryTextBackground(
                        color = it,
                        colorAlpha = secondaryTextBackgroundAlpha,
                        radiusTopStart = cornerRadiusTopStart,
                        radiusTopEnd = cornerRadiusTopEnd,
                        radiusBottomStart = cornerRadiusBottomStart,
                        radiusBottomEnd = cornerRadiusBottomEnd,
                    )
                }
            }
        }
    }

    fun applyTitleStyles(@StyleRes titleStyleRes: Int) {
        titleText.applyStyle(titleStyleRes)
    }

    fun applySubtitleStyles(@StyleRes subtitleStyleRes: Int) {
        subtitleText.applyStyle(subtitleStyleRes)
    }

    fun applySecondaryTextStyles(@StyleRes secondaryTextStyleRes: Int) {
        secondaryTextText.applyStyle(secondaryTextStyleRes)
    }

    fun setTitleColor(color: Int) {
        titleText.setTextColor(color)
    }

    fun setSubtitleColor(color: Int) {
        subtitleText.setTextColor(color)
    }

    fun setSecondaryTextColor(color: Int) {
        secondaryTextText.setTextColor(color)
    }

    /**
     * Pressed and selected states share one color: the given color with its alpha replaced by the
     * f_alpha__40 integer resource, over a clear default.
     */
    fun setHighlightedColor(highlighted: Int) {
        val alphaColor = ColorUtils.setAlphaComponent(
            highlighted,
            context.resources.getInteger(R.integer.f_alpha__40)
        )

        setForegroundColor(
            colorSpecs = ColorStateListSpecs(
                defaultColor = ContextCompat.getColor(context, R.color.f_color__clear),
                pressedColor = alphaColor,
                selectedColor = alphaColor
            )
        )
    }

    /**
     * Replaces any previous background of the secondary row, including one set through the
     * Drawable overload.
     */
    fun setSecondaryTextBackground(
        @ColorInt color: Int,
        colorAlpha: Int,
        radiusTopStart: Float,
        radiusTopEnd: Float,
        radiusBottomStart: Float,
        radiusBottomEnd: Float
    ) {
        val roundedDrawable = GradientDrawable().apply {
            // GradientDrawable expects eight values, an x and y radius for each corner clockwise
            // from top-left; each pair repeats one value to make circular corners. Start and end
            // map to left and right whatever the layout direction.
            cornerRadii = floatArrayOf(
                radiusTopStart,  // top-left corner
                radiusTopStart,  // top-left corner
                radiusTopEnd,    // top-right corner
                radiusTopEnd,    // top-right corner
                radiusBottomEnd, // bottom-right corner
                radiusBottomEnd, // bottom-right corner
                radiusBottomStart, // bottom-left corner
                radiusBottomStart  // bottom-left corner
            )
            // The given alpha replaces the color's own alpha: 0xFF112233 with colorAlpha 128
            // becomes 0x80112233.
            setColor(ColorUtils.setAlphaComponent(color, colorAlpha))
        }

        secondaryTextLayout.background = roundedDrawable
    }

    /**
     * Sets the drawable as is, with none of the alpha or corner handling of the other overload.
     */
    fun setSecondaryTextBackground(background: Drawable) {
        secondaryTextLayout.background = background
    }

    fun setTitleIconColor(@ColorInt color: Int) {
        titleIcon.setImageTint(
            ColorStateListSpecs(color)
        )
    }

    fun setSecondaryTextIconColor(@ColorInt color: Int) {
        secondaryTextIcon.setImageTint(
            ColorStateListSpecs(color)
        )
    }

    /**
     * Returns whichever drawable was last set by either overload, or the layout's own background
     * if neither was called.
     */
    fun getSecondaryTextBackground(): Drawable? {
        return secondaryTextLayout.background
    }

    /**
     * Always shows the icon, unlike setTitleIconImageDrawable, which hides it for a null drawable.
     */
    fun setTitleIconImageResource(@DrawableRes resId: Int) {
        titleIcon.setImageResource(resId)
        titleIcon.visibility = VISIBLE
    }

    fun setTitleIconImageDrawable(drawable: Drawable?) {
        titleIcon.setImageDrawable(drawable)
        titleIcon.visibility = if (drawable == null) GONE else VISIBLE
    }

    /**
     * Always shows the icon, whereas the Drawable overload hides it for null.
     */
    fun setSecondaryTextIconImageResource(@DrawableRes resId: Int) {
        secondaryTextIcon.setImageResource(resId)
        secondaryTextIcon.visibility = VISIBLE
    }

    fun setSecondaryTextIconImageDrawable(drawable: Drawable?) {
        secondaryTextIcon.setImageDrawable(drawable)
        secondaryTextIcon.visibility = if (drawable == null) GONE else VISIBLE
    }

    fun setImageResource(@DrawableRes resId: Int) {
        image.setImageResource(resId)
    }

    /**
     * A null drawable clears the image but, unlike the icon setters, leaves the image view
     * visible.
     */
    fun setImageDrawable(drawable: Drawable?) {
        image.setImageDrawable(drawable)
    }
}
