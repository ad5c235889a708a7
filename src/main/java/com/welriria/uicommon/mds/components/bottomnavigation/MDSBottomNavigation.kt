package com.welriria.uicommon.mds.components.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.welriria.uicommon.R
import com.welriria.uicommon.extensions.setImageTint
import com.welriria.uicommon.extensions.setTextColor
import com.welriria.uicommon.internal.CircleView
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView

/**
 * Row of equally wide tabs (icon, optional title, badge dot). One tab is selected at a time;
 * disabled tabs ignore taps.
 */
class MDSBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class TitleState {
        /** Only the selected tab shows its title. */
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    interface OnTabSelectedListener {
        /**
         * wasSelected is true when the tab was already the selected one. The return value tells
         * whether the selection is accepted; false keeps the previous tab selected.
         */
        fun onTabSelected(position: Int, wasSelected: Boolean): Boolean
    }

    private val items = mutableListOf<BottomNavigationItem>()
    private val tabViews = mutableListOf<View>()
    private var titleState = TitleState.SHOW_WHEN_ACTIVE
    private var onTabSelectedListener: OnTabSelectedListener? = null

    var currentItem: Int = NO_ITEM
        private set

    val itemsCount: Int
        get() = items.size

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.c_color__mds_bottom_navigation__background))
    }

    fun addItems(newItems: List<BottomNavigationItem>) {
        newItems.forEach { item ->
            val position = items.size
            items.add(item)
            tabViews.add(createTabView(position, item).also { addView(it) })
        }
        refreshTabs()
    }

    fun removeAllItems() {
        items.clear()
        tabViews.clear()
        removeAllViews()
        currentItem = NO_ITEM
    }

    fun getItem(position: Int): BottomNavigationItem = items[position]

    fun setTitleState(titleState: TitleState) {
        this.titleState = titleState
        refreshTabs()
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        onTabSelectedListener = listener
    }

    /**
     * Selects the tab at position; useCallback tells whether the listener hears about it.
     */
    fun setCurrentItem(position: Int, useCallback: Boolean) {
        if (position !in items.indices) return
        if (useCallback) {
            val accepted = onTabSelectedListener?.onTabSelected(position, position == currentItem) ?: true
            if (!accepted) return
        }
        currentItem = position
        refreshTabs()
    }

    fun setBadgeAtPosition(position: Int) = setBadgeVisible(position, true)

    fun removeBadge(position: Int) = setBadgeVisible(position, false)

    fun isBadgeVisible(position: Int): Boolean =
        tabViews.getOrNull(position)?.findViewById<View>(R.id.badgeCircleView)?.visibility == View.VISIBLE

    fun enableItemAtPosition(position: Int) {
        tabViews.getOrNull(position)?.isEnabled = true
        refreshTabs()
    }

    fun disableItemAtPosition(position: Int) {
        tabViews.getOrNull(position)?.isEnabled = false
        refreshTabs()
    }

    fun isItemEnabled(position: Int): Boolean = tabViews.getOrNull(position)?.isEnabled ?: false

    private fun setBadgeVisible(position: Int, visible: Boolean) {
        tabViews.getOrNull(position)?.findViewById<CircleView>(R.id.badgeCircleView)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun createTabView(position: Int, item: BottomNavigationItem): View =
        inflate(context, R.layout.item_mds_bottom_navigation, null).apply {
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            findViewById<ImageView>(R.id.iconImage).setImageResource(item.iconResId)
            findViewById<CustomFontTextView>(R.id.titleText).text = item.title
            findViewById<FrameLayout>(R.id.tabLayout).setOnClickListener {
                if (isEnabled) setCurrentItem(position, true)
            }
        }

    private fun refreshTabs() {
        val colors = ColorStateListSpecs(
            defaultColor = ContextCompat.getColor(context, R.color.c_color__mds_bottom_navigation__item),
            selectedColor = ContextCompat.getColor(context, R.color.c_color__mds_bottom_navigation__item_selected),
            disabledColor = ContextCompat.getColor(context, R.color.c_color__mds_bottom_navigation__item_disabled)
        )
        tabViews.forEachIndexed { position, tab ->
            val selected = position == currentItem
            val icon = tab.findViewById<ImageView>(R.id.iconImage)
            val title = tab.findViewById<CustomFontTextView>(R.id.titleText)
            listOf(icon, title).forEach {
                it.isSelected = selected
                it.isEnabled = tab.isEnabled
            }
            icon.setImageTint(colors)
            title.setTextColor(colors)
            title.visibility = when (titleState) {
                TitleState.ALWAYS_SHOW -> View.VISIBLE
                TitleState.ALWAYS_HIDE -> View.GONE
                TitleState.SHOW_WHEN_ACTIVE -> if (selected) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        const val NO_ITEM = -1
    }
}
