/*
 * Builds side menu rows from SideMenuItem values, marking the selected row, showing per-row badges
 * and dividers, and passing taps to clickListener. Selection and badges are stored by position,
 * and changing either triggers notifyDataSetChanged so the rows rebind. When the values are
 * replaced, onValuesChanged moves badges to new positions by matching item ids. The id-based
 * helpers resolve an id through getPositionByMenuItemId, which returns -1 when the id is absent.
 */
package com.welriria.uicommon.mds.components.sidemenu

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.welriria.core.extensions.inflate
import com.welriria.uicommon.R
import com.welriria.uicommon.internal.CircleView
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.internal.SimpleViewAdapter
import kotlin.properties.Delegates

class SideMenuAdapter(initialValues: List<SideMenuItem> = emptyList()) : SimpleViewAdapter<SideMenuItem>(initialValues) {

    var clickListener: ((position: Int, item: SideMenuItem) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * A value of -1, from an unknown id, matches no row, so no row appears selected.
     */
    var selectedPosition: Int by Delegates.observable(0) { _, _, _ -> notifyDataSetChanged() }
    /**
     * This set can hold -1 when a badge is set for an unknown id.
     */
    private val showBadgePositions = mutableSetOf<Int>()

    override fun onCreateView(position: Int, parent: ViewGroup, value: SideMenuItem): View {
        val resources = parent.resources
        return parent.inflate(R.layout.item_mds_side_menu).run {
            val iconImage: ImageView = findViewById(R.id.iconImage)
            val titleText: CustomFontTextView = findViewById(R.id.titleText)
            val badgeCircleView: CircleView = findViewById(R.id.badgeCircleView)
            val dividerView: View = findViewById(R.id.dividerView)
            isSelected = position == selectedPosition
            titleText.text = value.title
            iconImage.setImageDrawable(ResourcesCompat.getDrawable(resources, value.iconResId, null))
            badgeCircleView.visibility = if (position in showBadgePositions) View.VISIBLE else View.GONE
            // Every row except the last shows a divider: with 3 values, rows 0 and 1 show it and
            // row 2 does not.
            dividerView.visibility = if (position < values.size - 1) View.VISIBLE else View.GONE

            // clickListener is read when the row is tapped, so the listener set at that moment is
            // the one called.
            setOnClickListener { clickListener?.invoke(position, value) }

            this
        }
    }

    override fun onValuesChanged(oldValues: List<SideMenuItem>, newValues: List<SideMenuItem>) {
        super.onValuesChanged(oldValues, newValues)

        // Remember badges by item id so they follow their items to new positions
        val visibleBadgePositionIds = mutableSetOf<Int>()
        // Negative entries are skipped here, so a stored -1 is dropped once the values change.
        showBadgePositions.forEach { intValue ->
            if (intValue >= 0) {
                visibleBadgePositionIds.add(oldValues[intValue].id)
            }
        }

        showBadgePositions.clear()
        // For example, if position 0 had a badge and its item id 7 is now at index 2, index 2 gets
        // the badge.
        newValues.forEachIndexed { index, item ->
            if (visibleBadgePositionIds.contains(item.id)) {
                showBadgePositions.add(index)
            }
        }
    }

    /**
     * Scans in order and returns the first matching index, or -1 if no item has this id.
     */
    fun getPositionByMenuItemId(id: Int): Int {
        values.forEachIndexed { index, item ->
            if (item.id == id) {
                return index
            }
        }

        return -1
    }

    fun getItemByMenuItemId(id: Int): SideMenuItem? {
        val itemIndex = getPositionByMenuItemId(id)
        return when {
            itemIndex < 0 -> null
            else -> values[itemIndex]
        }
    }

    fun setSelectedByMenuItemId(id: Int) {
        selectedPosition = getPositionByMenuItemId(id)
    }

    /**
     * The position is stored exactly as given, including -1.
     */
    fun setBadgeVisibility(position: Int, show: Boolean) {
        if (show) showBadgePositions.add(position) else showBadgePositions.remove(position)
        notifyDataSetChanged()
    }

    fun setBadgeVisibilityByMenuItemId(id: Int, show: Boolean) {
        setBadgeVisibility(getPositionByMenuItemId(id), show)
    }

}
