/*
 * Builds a card-shaped selectable button: a CardView that inflates an inner layout holding a
 * title, a subtitle and a compound button, and toggles that button when the inner layout is
 * clicked. Appearance comes from three observable properties, cornerRadius, strokeWidth and
 * colorScheme, and each of their setters funnels into updateBackground. That method repaints the
 * text colours, the compound button tint, a state-dependent GradientDrawable on the inner layout
 * and the card foreground. The init block must inflate and bind the child views before any of
 * those setters runs, then reads the XML attributes, applies them through the public setters, and
 * finally wires the click and checked-change listeners. Checked changes are reported to a single
 * OnCheckedChangeListener with the card itself as the view.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.graphics.ColorUtils
import com.welriria.core.extensions.getDimensionPixelSizeOrNull
import com.welriria.core.extensions.getIntegerOrNull
import com.welriria.core.extensions.getResourceIdOrNull
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.core.extensions.inflate
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setForegroundColor
import com.welriria.uicommon.internal.ColorScheme
import com.welriria.uicommon.internal.ColorScheme.Companion.createColorScheme
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomCompoundButton
import com.welriria.uicommon.internal.CustomFontTextView
import kotlin.properties.Delegates

/**
 * Material Design Selectable Card Button.
 *
 * It's a views wrapper of a [CardView] widget, which acts like a selectable button with a
 * compound button.
 *
 * In layout xml, you can use the following attributes:
 *
 *     <com.welriria.uicommon.mds.components.MDSSelectableCardButton
 *         android:id="@+id/cardButton"
 *         android:layout_width="wrap_content"
 *         android:layout_height="wrap_content"
 *         app:title="@string/title"
 *         app:subtitle="@string/subtitle"
 *         app:checked="true"
 *         app:cornerRadius="8dp"
 *         app:strokeWidth="2dp"
 *         app:titleColor="@color/red_500"
 *         app:subtitleColor="@color/purple_500" />
 *
 * You can also use `app:enabled`.
 *
 * You can also configure the [colorScheme] property using the standard MDS color scheme,
 * through the `app:mdsColorScheme`, pointing to an `AppTheme.ColorScheme` style.
 *
 * If the `app:mdsColorScheme` is not provided, then the `AppTheme.ColorScheme.States.Info.White`
 * color scheme will be set.
 * */
public class MDSSelectableCardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Views bound once in init from the inflated layout; every setter and updateBackground reads
     * them, so nothing may touch them before the inflate block runs.
     */
    private val selectableCardButtonLayout: RelativeLayout
    private val contentLayout: ConstraintLayout
    private val titleText: CustomFontTextView
    private val subtitleText: CustomFontTextView
    private val compoundButton: CustomCompoundButton

    /**
     * Single listener slot; a new call to setOnCheckedChangeListener replaces it, and null stops
     * notifications.
     */
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    // The colours given through the attributes or the setters; without one the text takes the
    // colour scheme's secondary colour.
    @ColorInt private var titleColor: Int? = null
    @ColorInt private var subtitleColor: Int? = null

    /**
     * Delegates.observable runs its callback on every assignment, even with an unchanged value, so
     * assigning the default again still pushes it to CardView's own radius and to the inner
     * drawable. The initial value is taken before init and does not trigger the callback.
     */
    public var cornerRadius: Float by Delegates.observable(
        context.resources.getDimensionPixelSize(DEFAULT_CORNER_RADIUS).toFloat()
    ) { _, oldValue, newValue: Float ->
        super.setRadius(newValue)
        updateBackground(
            colorScheme = colorScheme,
            cornerRadius = newValue,
            strokeWidth = strokeWidth
        )
    }

    /**
     * Stroke width in pixels for the inner drawable's border; each assignment rebuilds the
     * background with the current radius and scheme.
     */
    public var strokeWidth: Int by Delegates.observable(
        context.resources.getDimensionPixelSize(DEFAULT_STROKE_WIDTH)
    ) { property, oldValue, newValue: Int ->
        updateBackground(
            colorScheme = colorScheme,
            cornerRadius = cornerRadius,
            strokeWidth = newValue
        )
    }

    /**
     * Starts from DEFAULT_COLOR_SCHEME; assigning a scheme recolours text without an explicit
     * colour, the compound button tint and both drawables.
     */
    public var colorScheme: ColorScheme by Delegates.observable(
        createColorScheme(context, DEFAULT_COLOR_SCHEME)
    ) { property, oldValue: ColorScheme, newValue: ColorScheme ->
        updateBackground(
            colorScheme = newValue,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth
        )
    }

    public var title: CharSequence
        get() = titleText.text
        set(value) {
            titleText.text = value
            // Blank text, such as the empty string used when no title attribute is given or a
            // string of spaces, hides the view with GONE so it takes no space in the layout.
            titleText.visibility = if (value.isNotBlank()) View.VISIBLE else View.GONE
        }

    /**
     * Forwards straight to the TextView; init only assigns it when the attribute is present,
     * otherwise the layout's value stays.
     */
    public var titleMaxLines: Int
        get() = titleText.maxLines
        set(value) {
            titleText.maxLines = value
        }

    public var subtitle: CharSequence
        get() = subtitleText.text
        set(value) {
            subtitleText.text = value
            subtitleText.visibility = if (value.isNotBlank()) View.VISIBLE else View.GONE
        }

    public var subtitleMaxLines: Int
        get() = subtitleText.maxLines
        set(value) {
            subtitleText.maxLines = value
        }

    /**
     * Backed only by the compound button; setting it fires the checked-change listener when the
     * state actually changes, so programmatic changes are reported too.
     */
    public var isChecked: Boolean
        get() = compoundButton.isChecked
        set(value) {
            compoundButton.isChecked = value
        }

    /**
     * The inner layout and compound button are disabled along with the card because the inner
     * layout owns the click listener that toggles; the inner layout is also faded to
     * DISABLED_ALPHA.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        selectableCardButtonLayout.isEnabled = enabled
        compoundButton.isEnabled = enabled
        selectableCardButtonLayout.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

    init {
        // Merges the children's drawable states into the card's, so the card's state-based
        // foreground follows presses on the inner layout, which is the view that owns the click
        // listener.
        setAddStatesFromChildren(true)

        // Inflation and binding come first because every later step, including the property
        // observers, writes into these views.
        inflate(R.layout.view_mds_selectable_card_button, true).apply {
            selectableCardButtonLayout = findViewById(R.id.selectableCardButtonLayout)
            contentLayout = findViewById(R.id.contentLayout)
            titleText = findViewById(R.id.titleText)
            subtitleText = findViewById(R.id.subtitleText)
            compoundButton = findViewById(R.id.compoundButton)
        }

        // Only XML construction reads attributes; all values are pulled out before recycle(),
        // since the TypedArray may not be used after it is returned.
        attrs?.let { nonNullAttrs: AttributeSet ->
            context.obtainStyledAttributes(nonNullAttrs, R.styleable.MDSSelectableCardButton)
                .apply {

                    val colorScheme: Int? = getResourceIdOrNull(
                        R.styleable.MDSSelectableCardButton_mdsColorScheme
                    )

                    val radius: Float? = getDimensionPixelSizeOrNull(
                        R.styleable.MDSSelectableCardButton_cornerRadius
                    )?.toFloat()

                    val strokeWidth: Int? = getDimensionPixelSizeOrNull(
                        R.styleable.MDSSelectableCardButton_strokeWidth
                    )

                    val isEnabled: Boolean = getBoolean(
                        R.styleable.MDSSelectableCardButton_enabled,
                        true
                    )

                    val isChecked: Boolean = getBoolean(
                        R.styleable.MDSSelectableCardButton_checked,
                        false
                    )

                    val title: String? = getStringByResourceId(
                        context,
                        R.styleable.MDSSelectableCardButton_title
                    )

                    val titleStyle: Int = getResourceId(
                        R.styleable.MDSSelectableCardButton_titleStyle,
                        R.style.AppTheme_Material_Text_Heading_Small
                    )

                    // A missing titleColor falls back to a fixed text colour, not to null, so
                    // setTitleColor below always records a colour and the scheme's secondary
                    // colour is not used for the title in this path.
                    val titleColor: Int = getColor(
                        R.styleable.MDSSelectableCardButton_titleColor,
                        ContextCompat.getColor(
                            context,
                            R.color.m_color__text
                        )
                    )

                    val titleMaxLines: Int? = getIntegerOrNull(
                        R.styleable.MDSSelectableCardButton_titleMaxLines
                    )

                    val subtitle: String? = getStringByResourceId(
                        context,
                        R.styleable.MDSSelectableCardButton_subtitle
                    )

                    val subtitleStyle: Int = getResourceId(
                        R.styleable.MDSSelectableCardButton_subtitleStyle,
                        R.style.AppTheme_Material_Text_Body_Small
                    )

                    // Same as the title: absent, it falls back to a fixed neutral colour, so
                    // subtitleColor always ends up set when attributes are given.
                    val subtitleColor: Int = getColor(
                        R.styleable.MDSSelectableCardButton_subtitleColor,
                        ContextCompat.getColor(
                            context,
                            R.color.f_color__neutral__semi_dark
                        )
                    )

                    val subtitleMaxLines: Int? = getIntegerOrNull(
                        R.styleable.MDSSelectableCardButton_subtitleMaxLines
                    )

                    // Unlike the other reads this one has no fallback: getResourceIdOrThrow throws
                    // when the attribute resolves to no value, so XML use needs
                    // compoundButtonStyle to resolve.
                    val compoundButtonStyle: Int = getResourceIdOrThrow(
                        R.styleable.MDSSelectableCardButton_compoundButtonStyle
                    )

                    recycle()

                    /* Title configs */
                    this@MDSSelectableCardButton.title = title ?: ""

                    titleMaxLines?.let { this@MDSSelectableCardButton.titleMaxLines = it }

                    applyTitleStyles(titleStyle)
                    setTitleColor(titleColor)

                    /* Subtitle configs */
                    this@MDSSelectableCardButton.subtitle = subtitle ?: ""

                    subtitleMaxLines?.let { this@MDSSelectableCardButton.subtitleMaxLines = it }

                    applySubtitleStyles(subtitleStyle)
                    setSubtitleColor(subtitleColor)

                    /* General configs */
                    setEnabled(isEnabled)
                    // Checked state is applied before the checked-change listener is installed at
                    // the end of init, so the initial value from XML is never reported.
                    this@MDSSelectableCardButton.isChecked = isChecked
                    // Each of these three assignments runs its observer, so the background is
                    // rebuilt three times, the last with the final colour scheme. The fallbacks
                    // are the same resources as the properties' initial values.
                    this@MDSSelectableCardButton.cornerRadius = radius ?: context.resources
                        .getDimensionPixelSize(DEFAULT_CORNER_RADIUS)
                        .toFloat()
                    this@MDSSelectableCardButton.strokeWidth = strokeWidth ?: context.resources
                        .getDimensionPixelSize(DEFAULT_STROKE_WIDTH)
                    this@MDSSelectableCardButton.colorScheme = createColorScheme(
                        context,
                        colorScheme ?: DEFAULT_COLOR_SCHEME
                    )

                    applyCompoundButtonStyles(compoundButtonStyle)
                }
        }

        // Without attributes no setter has run, so the initial radius and background are applied
        // here directly; otherwise the card would keep CardView's default radius and the inner
        // drawable would never be built from the scheme.
        if (attrs == null) {
            super.setRadius(cornerRadius)
            updateBackground(
                colorScheme = colorScheme,
                cornerRadius = cornerRadius,
                strokeWidth = strokeWidth
            )
        }

        // Clicking anywhere on the inner layout flips the compound button, which in turn fires the
        // listener below.
        selectableCardButtonLayout.setOnClickListener {
            compoundButton.toggle()
        }

        // Reports the card, not the inner CompoundButton, so callers never handle the internal
        // view.
        compoundButton.setOnCheckedChangeListener { view: CompoundButton, isChecked: Boolean ->
            onCheckedChangeListener?.onCheckedChanged(this, isChecked)
        }
    }

    /**
     * ColorStateList picks the first entry whose state set matches, and the empty set matches any
     * state, so the default must come last. For a state of checked and enabled the result is
     * checkedColor; for enabled alone it is defaultColor.
     */
    private fun buildColorStateList(defaultColor: Int, checkedColor: Int): ColorStateList {
        val states: Array<IntArray> = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf() // Default
        )
        val colors: IntArray = intArrayOf(
            checkedColor,   // Checked
            defaultColor    // Default
        )

        return ColorStateList(states, colors)
    }

    public fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    public fun applyCompoundButtonStyles(@StyleRes style: Int) {
        compoundButton.applyStyle(style)
    }

    public fun applyTitleStyles(@StyleRes style: Int) {
        titleText.applyStyle(style)
    }

    public fun applySubtitleStyles(@StyleRes style: Int) {
        subtitleText.applyStyle(style)
    }

    /**
     * Storing the colour makes it survive later updateBackground calls, which would otherwise
     * replace it with the scheme's secondary colour.
     */
    public fun setTitleColor(@ColorInt color: Int) {
        titleColor = color
        titleText.setTextColor(color)
    }

    public fun setSubtitleColor(@ColorInt color: Int) {
        subtitleColor = color
        subtitleText.setTextColor(color)
    }

    /**
     * Every call repaints the title and subtitle with the colours set through setTitleColor,
     * setSubtitleColor or the titleColor and subtitleColor attributes, and a text without one
     * with colorScheme.secondary, so a change of cornerRadius, strokeWidth or colorScheme keeps
     * the given colours.
     */
    private fun updateBackground(colorScheme: ColorScheme, cornerRadius: Float, strokeWidth: Int) {
        titleText.setTextColor(titleColor ?: colorScheme.secondary)
        subtitleText.setTextColor(subtitleColor ?: colorScheme.secondary)
        compoundButton.setBackgroundTint(colorScheme.actionable, colorScheme.actionable)

        (selectableCardButtonLayout.background as? GradientDrawable ?: GradientDrawable()).run {
            // Reuses the inner layout's drawable when it already is a GradientDrawable and
            // otherwise creates one; either way it is assigned back below.
            setCornerRadius(cornerRadius)
            // Unchecked, the border takes the fill colour so it blends in; checked, it switches to
            // the scheme's border colour.
            setStroke(
                strokeWidth,
                buildColorStateList(
                    defaultColor = colorScheme.background,
                    checkedColor = colorScheme.border
                )
            )
            // The fill switches to darkHighlighted when checked, matching the checked border
            // above.
            setColor(
                buildColorStateList(
                    defaultColor = colorScheme.background,
                    checkedColor = colorScheme.darkHighlighted
                )
            )
            // Assigning makes a newly created drawable take effect; for a reused one it is the
            // same instance.
            selectableCardButtonLayout.background = this
        }

        // The card foreground is clear by default and shows a translucent highlight color
        // in its other state.
        ColorStateListSpecs(
            ContextCompat.getColor(context, R.color.f_color__clear),
            pressedColor = ColorUtils.setAlphaComponent(
                colorScheme.darkHighlighted,
                context.resources.getInteger(R.integer.f_alpha__40)
            )
        ).let { specs: ColorStateListSpecs ->
            setForegroundColor(specs)
        }
    }

    /**
     * Callback receiving the card and its new checked state, for both user clicks and programmatic
     * changes to isChecked.
     */
    public interface OnCheckedChangeListener {
        public fun onCheckedChanged(view: MDSSelectableCardButton, isChecked: Boolean)
    }

    public companion object {
        /**
         * Alpha applied to the inner layout by setEnabled; 0.5 halves its opacity when disabled,
         * and 1 restores full opacity when enabled.
         */
        private const val DISABLED_ALPHA = 0.5f
        private const val ENABLED_ALPHA = 1f
        /**
         * Resource ids, resolved on use against the current resources, used both as initial
         * property values and as fallbacks when the attributes are absent.
         */
        private val DEFAULT_CORNER_RADIUS = R.dimen.f_radius__none
        private val DEFAULT_STROKE_WIDTH = R.dimen.f_border__none
        private val DEFAULT_COLOR_SCHEME = R.style.AppTheme_ColorScheme_States_Info_White
    }
}
