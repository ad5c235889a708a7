/*
 * Builds a card whose inflated layout supplies a header (title, optional right-side view, divider)
 * above a content frame, and moves any children declared inside the card in XML into that content
 * frame. The init block reads the styled attributes, fixing the header icon size and tint first,
 * then applies the title and icon. onFinishInflate runs after the XML children have been added: it
 * detaches them, attaches the inflated layout, and re-adds them to the content frame. Header right
 * views and content views can later be replaced through the public methods.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.welriria.core.extensions.getColorOrNull
import com.welriria.core.extensions.getDimensionPixelSizeOrNull
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.core.extensions.inflate
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setImageTint
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView

class MDSCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Every view looked up below comes from this inflated layout, so each id must exist in
     * view_mds_card.
     */
    private val mainCardView: View = context.inflate(R.layout.view_mds_card, this)
    private val headerLayout: RelativeLayout =
            mainCardView.findViewById(R.id.headerLayout)
    private val headerTitleView: CustomFontTextView =
            mainCardView.findViewById(R.id.headerTitle)
    /**
     * Public so callers can reach the container directly; the setHeaderRightView overloads empty
     * it before adding their view.
     */
    val headerRightViewContainer: FrameLayout =
            mainCardView.findViewById(R.id.headerRightViewContainer)
    private val dividerView: View = mainCardView.findViewById(R.id.dividerView)
    private val cardContent: FrameLayout =
            mainCardView.findViewById(R.id.cardContent)

    var headerTitle: CharSequence
        get() = headerTitleView.text
        set(value) {
            headerTitleView.text = value
        }

    var isHeaderRightViewVisible: Boolean
        get() {
            return headerRightViewContainer.visibility == View.VISIBLE
        }
        set(rightImageViewVisible) {
            // GONE rather than INVISIBLE, so a hidden container takes no space in the header.
            headerRightViewContainer.visibility = if (rightImageViewVisible) View.VISIBLE else View.GONE
        }

    /**
     * Fixed once in init and reused by every drawable-based right view, so changing the attribute
     * after construction has no effect.
     */
    val headerIconColor: Int
    val headerIconSizeInPx: Int

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MDSCard)

        val headerTitle = attributes.getStringByResourceId(context, R.styleable.MDSCard_headerTitle)
        val headerIcon = attributes.getDrawable(R.styleable.MDSCard_headerIconDrawable)
        // Falls back to the medium icon dimension when the attribute is absent; an explicit 32dp
        // becomes its pixel size at the device density.
        headerIconSizeInPx = attributes.getDimensionPixelSizeOrNull(R.styleable.MDSCard_headerIconSize)
                ?: context.resources.getDimensionPixelSize(R.dimen.f_icon_size__medium)
        headerIconColor = attributes.getColorOrNull(R.styleable.MDSCard_headerIconColor)
                ?: ResourcesCompat.getColor(context.resources, R.color.m_color__icon__primary, null)

        // The title is only overwritten when the attribute resolved; otherwise the text from the
        // layout stays.
        if (headerTitle != null) {
            this.headerTitle = headerTitle
        }

        if (headerIcon != null) {
            // Runs after headerIconSizeInPx and headerIconColor are assigned above, because the
            // Drawable overload reads both.
            setHeaderRightView(headerIcon)
        }

        attributes.recycle()
    }

    fun setHeaderRightView(@DrawableRes headerIconResId: Int) {
        // Throws IllegalArgumentException when the id resolves to no drawable, rather than showing
        // an empty header view.
        val headerIconDrawable = AppCompatResources.getDrawable(context, headerIconResId)
             ?: throw IllegalArgumentException("There aren't a drawable with resource id $headerIconResId")

        setHeaderRightView(headerIconDrawable)
    }

    fun setHeaderRightView(headerIconDrawable: Drawable) {
        // Wraps the drawable in a square ImageView; with a 24px size the view is 24x24, and it is
        // tinted with headerIconColor.
        val headerIcon = ImageView(context)
        headerIcon.layoutParams = LinearLayout.LayoutParams(headerIconSizeInPx, headerIconSizeInPx)
        headerIcon.scaleType = ImageView.ScaleType.FIT_CENTER

        headerIcon.setImageDrawable(headerIconDrawable)
        headerIcon.setImageTint(ColorStateListSpecs(headerIconColor))

        clearHeaderRightView()
        setHeaderRightView(headerIcon)
    }

    /**
     * Replaces any previous right view but leaves the container's visibility as it is.
     */
    fun setHeaderRightView(view: View) {
        clearHeaderRightView()
        headerRightViewContainer.addView(view)
    }

    fun addContentView(view: View) {
        cardContent.addView(view)
    }

    fun removeAllContentViews() {
        cardContent.removeAllViews()
    }

    private fun clearHeaderRightView() {
        headerRightViewContainer.removeAllViews()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val contentViews = ArrayList<View>()

        // getting the children views provided by user
        for (i in 0 until (this.childCount)) {
            val view = getChildAt(i)
            contentViews.add(view)
        }

        // removing all the children views provided by user
        for (i in 0 until (this.childCount)) {
            this.removeViewAt(0)
        }

        // adding the main view
        this.addView(mainCardView)

        // adding again the children viewes provided by user
        for (view in contentViews) {
            cardContent.addView(view)
        }
    }
}
