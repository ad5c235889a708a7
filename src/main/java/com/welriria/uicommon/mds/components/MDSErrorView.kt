package com.welriria.uicommon.mds.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.welriria.core.extensions.getResourceIdOrNull
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.uicommon.R
import com.welriria.uicommon.internal.CustomFontTextView

/**
 * MDS Error View
 * Custom view to show error messages (or prompts) to
 * the user to signify that something went wrong on their action
 */
class MDSErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only TAP_TO_REFRESH lets clicks reach the listener without alwaysTrigger.
     */
    enum class ErrorViewStyle {
        CUSTOM,
        DEFAULT,
        TAP_TO_REFRESH
    }

    // region Public attributes - managed via XML
    var isIconVisible: Boolean
        get() = iconImage.visibility == View.VISIBLE
        set(value) {
            iconImage.visibility = if (value) View.VISIBLE else View.GONE
        }

    var isTitleVisible: Boolean
        get() = titleText.visibility == View.VISIBLE
        set(value) {
            titleText.visibility = if (value) View.VISIBLE else View.GONE
        }

    var isSubtitleVisible: Boolean
        get() = subtitleText.visibility == View.VISIBLE
        set(value) {
            subtitleText.visibility = if (value) View.VISIBLE else View.GONE
        }

    var title: CharSequence?
        get() = titleText.text
        set(value) {
            // A blank value only hides the title and leaves the previous text in place, so the
            // getter can still return old text.
            if (value.isNullOrBlank()) {
                isTitleVisible = false
            } else {
                titleText.text = value
                isTitleVisible = true
            }
        }

    var subtitle: CharSequence?
        get() = subtitleText.text
        set(value) {
            // Same rule as title: blank hides the subtitle without clearing its old text.
            if (value.isNullOrBlank()) {
                isSubtitleVisible = false
            } else {
                subtitleText.text = value
                isSubtitleVisible = true
            }
        }
    // endregion

    // region Private properties
    private val errorViewContainerLayout: LinearLayout
    private val iconImage: AppCompatImageView
    private val titleText: CustomFontTextView
    private val subtitleText: CustomFontTextView

    private var style: ErrorViewStyle = ErrorViewStyle.CUSTOM

    private var clickListener: View.OnClickListener? = null
    private var alwaysTrigger: Boolean = false
    // endregion

    // region Initialization
    init {
        val rootView: View = inflate(context, R.layout.view_mds_error_view, this)

        // Find Views by ID
        errorViewContainerLayout = rootView.findViewById(R.id.errorViewContainerLayout)
        iconImage = rootView.findViewById(R.id.errorViewIconImage)
        titleText = rootView.findViewById(R.id.errorViewTitleText)
        subtitleText = rootView.findViewById(R.id.errorViewSubtitleText)

        // Get custom properties defined in XML and apply it
        attrs?.apply {
            // Styleable attributes
            val a = context.obtainStyledAttributes(
                this,
                R.styleable.MDSErrorView
            )

            // Retrieve custom attributes values
            val internalIconDrawable =
                a.getResourceIdOrNull(R.styleable.MDSErrorView_iconDrawable)
            val internalIconVisible =
                a.getBoolean(R.styleable.MDSErrorView_iconVisible, true)

            val internalTitle =
                a.getStringByResourceId(context, R.styleable.MDSErrorView_title) ?: ""
            val internalTitleVisible =
                a.getBoolean(R.styleable.MDSErrorView_titleVisible, true)

            val internalSubtitle =
                a.getStringByResourceId(context, R.styleable.MDSErrorView_subtitle) ?: ""
            val internalSubtitleVisible =
                a.getBoolean(R.styleable.MDSErrorView_subtitleVisible, true)

            // Don't forget this
            a.recycle()

            // Set style
            internalIconDrawable?.also {
                setIconResource(it)
            }
            isIconVisible = internalIconVisible

            // The title setter changes visibility, so the explicit visibility flags are applied
            // after it to take priority.
            title = internalTitle
            isTitleVisible = internalTitleVisible

            subtitle = internalSubtitle
            isSubtitleVisible = internalSubtitleVisible
        }

        // Set up internal listeners
        errorViewContainerLayout.setOnClickListener {
            clickListener?.also {
                val isTapToRefreshStyle = style == ErrorViewStyle.TAP_TO_REFRESH
                if (isTapToRefreshStyle || alwaysTrigger) {
                    // The listener gets the inflated root view, not the container that was tapped.
                    it.onClick(rootView)
                }
            }
        }
    }
    // endregion

    // region Overrides
    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        // The listener is only stored; the container's own click handler decides whether to
        // forward each click.
        this.clickListener = clickListener
    }
    // endregion

    // region Public functions
    /**
     * Sets the current error view to use a custom style. Default state & listeners will not change
     */
    fun showCustomStyle() {
        style = ErrorViewStyle.CUSTOM
    }

    /**
     * Initializes this component with a sad icon and a default message showing
     * a generic error message. Clicks no longer trigger the click listener
     * unless always-trigger is set
     */
    fun showDefaultStyle() {
        style = ErrorViewStyle.DEFAULT

        // This setter also makes the subtitle visible, and it stays visible below, so the
        // message is shown.
        subtitle = context.getString(R.string.generic_error_try_again_later)
        setIconResource(R.drawable.m_icon__face_sad)

        // Make layout visible
        isIconVisible = true
        // The title is made visible even when no title text was ever set.
        isTitleVisible = true
        isSubtitleVisible = true
    }

    /**
     * Initializes this component with a refresh icon and a default message showing
     * the user can retry his action by tapping on the component
     */
    fun showTapToRefreshStyle() {
        style = ErrorViewStyle.TAP_TO_REFRESH

        subtitle = context.getString(R.string.generic_error_tap_to_try_again)
        setIconResource(R.drawable.m_icon__refresh)

        // Make layout visible
        isIconVisible = true
        isTitleVisible = true
        isSubtitleVisible = true
    }

    /**
     * Sets whether the view can still trigger the click listener whether the current style is set to
     * [DEFAULT] or [CUSTOM]
     */
    fun setAlwaysTrigger(value: Boolean) {
        alwaysTrigger = value
    }

    fun setIconResource(@DrawableRes imageResId: Int) {
        iconImage.setImageResource(imageResId)
    }
    // endregion
}
