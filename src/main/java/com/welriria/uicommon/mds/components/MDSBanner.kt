/*
 * Builds a banner from an inflated layout with a title, body text and a clickable action label,
 * and hides each of the three whenever its text is blank. During init, XML attributes supply the
 * three texts, with an empty default, so any unset one starts hidden. They can also name a color
 * scheme that tints the texts and the container's stroke and fill. Taps on the action label go to
 * whichever listener is stored at tap time, so the listener can be set or replaced after
 * construction.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.welriria.core.extensions.getResourceIdOrNull
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setBackgroundColor
import com.welriria.uicommon.extensions.setTextColor
import com.welriria.uicommon.internal.ColorScheme
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView

class MDSBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleText: CustomFontTextView
    private val contentText: CustomFontTextView
    private val actionText: CustomFontTextView
    private val container: RelativeLayout

    private var onButtonClickListener: ((View) -> Unit)? = null

    var title: CharSequence
        get() = titleText.text
        set(title) {
            titleText.text = title
            // isNotBlank treats whitespace-only text such as "  " as empty, so that title is
            // hidden too.
            titleText.visibility = if (title.isNotBlank()) VISIBLE else GONE
        }

    var text: CharSequence
        get() = contentText.text
        set(text) {
            contentText.text = text
            contentText.visibility = if (text.isNotBlank()) VISIBLE else GONE
        }

    var buttonText: CharSequence
        get() = actionText.text
        set(text) {
            actionText.text = text
            actionText.visibility = if (text.isNotBlank()) VISIBLE else GONE
        }

    init {
        // The layout is inflated into this view, so the returned root is the banner itself and its
        // children are found through it.
        val body = View.inflate(context, R.layout.view_mds_banner, this)
        titleText = body.findViewById(R.id.titleText)
        contentText = body.findViewById(R.id.contentText)
        actionText = body.findViewById(R.id.actionText)
        container = body.findViewById(R.id.container)
        // Attributes are read only when inflated from XML; a banner created in code keeps the
        // layout's texts and colors until the setters are called.
        val attributeArray: TypedArray?
        if (attrs != null) {
            attributeArray = context.obtainStyledAttributes(attrs, R.styleable.MDSBanner)

            title = attributeArray.getStringByResourceId(context, R.styleable.MDSBanner_title) ?: ""
            text = attributeArray.getStringByResourceId(context, R.styleable.MDSBanner_text) ?: ""
            buttonText =
                attributeArray.getStringByResourceId(context, R.styleable.MDSBanner_buttonText)
                    ?: ""
            val colorScheme =
                attributeArray.getResourceIdOrNull(R.styleable.MDSBanner_mdsColorScheme)
            colorScheme?.apply {
                val resolvedColorScheme = ColorScheme.createColorScheme(context, colorScheme)
                setColorScheme(resolvedColorScheme)
            }
            attributeArray.recycle()
        }
        // The lambda reads the field on each tap, so a listener set later still takes effect; with
        // a null listener the tap does nothing.
        actionText.setOnClickListener {
            onButtonClickListener?.invoke(it)
        }
    }

    fun setOnButtonClickListener(listener: ((View) -> Unit)?) {
        onButtonClickListener = listener
    }

    fun setColorScheme(colorScheme: ColorScheme) {
        titleText.setTextColor(colorScheme.primary)
        contentText.setTextColor(colorScheme.secondary)
        // The dimension is truncated to whole pixels, so a value of 1.5px gives a 1px stroke.
        val strokeSize = resources.getDimension(R.dimen.f_border__small).toInt()
        (container.background as? GradientDrawable)?.setStroke(strokeSize, colorScheme.border)
        container.setBackgroundColor(
            ColorStateListSpecs(
                defaultColor = colorScheme.background
            )
        )
        // The action label alone gets a pressed color, so it visibly reacts to taps while the
        // title and body keep one color.
        actionText.setTextColor(
            ColorStateListSpecs(
                defaultColor = colorScheme.actionable,
                pressedColor = colorScheme.lightHighlighted
            )
        )
    }
}
