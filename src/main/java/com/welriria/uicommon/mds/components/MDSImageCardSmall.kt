/*
 * Inflates a card layout that holds an image and two text views, and exposes the title and
 * subtitle as properties. When XML attributes are present, it reads text, text styles, text
 * colors, a card background and a highlight color from the MDSImageCardSmall styleable. It then
 * applies them through the same public setters that callers use later. The highlight color becomes
 * a translucent foreground color state list over a clear default. The inflate and findViewById
 * calls in init must run before any setter, because every setter writes to those child views.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setForegroundColor
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView

/**
 * MDSImageCardSmall: small view to display an image with title and subtitle.
 * Allows configurations for background.
 */
internal class MDSImageCardSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Both text views are looked up once in init, and the title and subtitle properties read and
     * write their text directly, so the views hold the only copy of the strings.
     */
    private val titleText: CustomFontTextView
    private val subtitleText: CustomFontTextView

    var title: CharSequence
        get() = titleText.text
        set(value) {
            titleText.text = value
        }

    var subtitle: CharSequence
        get() = subtitleText.text
        set(value) {
            subtitleText.text = value
            // A blank subtitle, such as an empty string or only spaces, makes the view GONE
            // through isVisible, so the layout gives it no space; setting non-blank text makes it
            // visible again.
            subtitleText.isVisible = value.isNotBlank()
        }

    /**
     * Public so callers can configure the image view beyond what the two image setters below
     * offer.
     */
    val image: AppCompatImageView

    init {
        View.inflate(context, R.layout.view_mds_image_card_small, this)
        image = findViewById(R.id.image)
        titleText = findViewById(R.id.titleText)
        subtitleText = findViewById(R.id.subtitleText)

        // Without attributes, as when the card is built from code, nothing is applied here, and
        // the card keeps the layout's own texts and CardView's default colors.
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.MDSImageCardSmall
            ).apply {
                // A missing title or subtitle attribute becomes an empty string through orEmpty,
                // so a missing subtitle ends up hidden by the subtitle setter.
                val title = getStringByResourceId(
                    context,
                    R.styleable.MDSImageCardSmall_title
                ).orEmpty()
                val subtitle = getStringByResourceId(
                    context,
                    R.styleable.MDSImageCardSmall_subtitle
                ).orEmpty()
                val titleStyle =
                    getResourceId(
                        R.styleable.MDSImageCardSmall_titleStyle,
                        R.style.AppTheme_Material_Text_Heading_Medium
                    )
                val subtitleStyle =
                    getResourceId(
                        R.styleable.MDSImageCardSmall_subtitleStyle,
                        R.style.AppTheme_Material_Text_Body_Small
                    )
                val titleColor =
                    getColor(
                        R.styleable.MDSImageCardSmall_titleColor,
                        ContextCompat.getColor(context, R.color.m_color__text)
                    )
                val subtitleColor =
                    getColor(
                        R.styleable.MDSImageCardSmall_subtitleColor,
                        ContextCompat.getColor(context, R.color.m_color__text)
                    )
                // getColorOrThrow throws IllegalArgumentException when the attribute is absent, so
                // any XML use of this view must set both backgroundColor and highlightedColor.
                val backgroundColor =
                    getColorOrThrow(R.styleable.MDSImageCardSmall_backgroundColor)
                val highlightedColor =
                    getColorOrThrow(R.styleable.MDSImageCardSmall_highlightedColor)
                // Every value is first copied into a local, so the typed array can be recycled
                // before any of them is applied.
                recycle()

                this@MDSImageCardSmall.title = title
                this@MDSImageCardSmall.applyTitleStyles(titleStyle)
                // The color is applied after the style, so the explicit or default color is the
                // last one written even if the style also sets a text color.
                this@MDSImageCardSmall.setTitleColor(titleColor)

                this@MDSImageCardSmall.subtitle = subtitle
                this@MDSImageCardSmall.applySubtitleStyles(subtitleStyle)
                this@MDSImageCardSmall.setSubtitleColor(subtitleColor)

                this@MDSImageCardSmall.setCardBackgroundColor(backgroundColor)
                this@MDSImageCardSmall.setHighlightedColor(highlightedColor)
            }
        }
    }

    fun applyTitleStyles(@StyleRes titleStyleRes: Int) {
        titleText.applyStyle(titleStyleRes)
    }

    fun applySubtitleStyles(@StyleRes subtitleStyleRes: Int) {
        subtitleText.applyStyle(subtitleStyleRes)
    }

    fun setTitleColor(color: Int) {
        titleText.setTextColor(color)
    }

    fun setSubtitleColor(color: Int) {
        subtitleText.setTextColor(color)
    }

    /**
     * setAlphaComponent replaces the color's alpha with the integer resource, which must lie in
     * 0..255 or the call throws. The translucent color is then passed twice, and the clear color
     * once, to build the state list handed to setForegroundColor.
     */
    fun setHighlightedColor(highlighted: Int) {
        val alpha40HighlightedColor =
            ColorUtils.setAlphaComponent(
                highlighted,
                context.resources.getInteger(R.integer.f_alpha__40)
            )
        val clearColor = ContextCompat.getColor(context, R.color.f_color__clear)
        val colorStateListSpecs =
            ColorStateListSpecs(clearColor, alpha40HighlightedColor, alpha40HighlightedColor)

        setForegroundColor(colorStateListSpecs)
    }

    fun setImageResource(resId: Int) {
        image.setImageResource(resId)
    }

    fun setImageDrawable(drawable: Drawable?) {
        image.setImageDrawable(drawable)
    }
}
