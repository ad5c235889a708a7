/*
 * Shows a list of ancillary filter choices in a RecyclerView, with an optional header row that
 * shows the title. getItemCount and getItemViewType reserve position 0 for the header whenever
 * title is non-null, and onBindViewHolder shifts later positions back by one to index into
 * filters. onCreateViewHolder picks one holder class for every item row based on which filter
 * class the list contains. Each holder's bind sets the cell's title text, shows the right icon
 * when the filter is selected and wires a click that passes the bound filter to itemClickListener.
 * The adapter holds no selection state of its own; isSelected is read from each filter.
 */
package com.alsavex.myportal.modules.selfservices.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.selfservices.domain.entities.SportType
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryDurationFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryLessonLevelFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryMaterialCategoryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillarySportTypeFilter
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.extensions.inflate
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.mds.components.MDSCellButton

class SelfServiceAncillaryOptionsFiltersAdapter(
    private val filters: List<AncillaryFilter>,
    private val title: String?,
    private val itemClickListener: (AncillaryFilter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type of the single header row, produced only at position 0 and only when title is
         * non-null.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * A null title means there is no header, so position 0 is then an ordinary item row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (title != null && position == 0)
            TYPE_HEADER else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // The extra slot is the header row, so three filters plus a title give four rows, and an
        // empty filters list with a title shows the header alone.
        return if (title != null) filters.size + 1 else filters.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                // Inflated through the core inflate extension; the layout must contain
                // itemTitleText for HeaderHolder to find.
                val view = parent.context.inflate(R.layout.item_bottom_sheet_header, parent, false)
                HeaderHolder(view)
            }
            TYPE_ITEM -> {
                // The holder class depends on the whole list, not on the item at this position.
                // The checks run in this order: duration, sport type, lesson level, then material
                // category. The first class found in the list wins, so every item row gets that
                // one holder class, and all four branches inflate the same layout.
                when {
                    filters.any { it is AncillaryDurationFilter } -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_self_service_ancillary_options_filter, parent, false)
                        FilterDurationViewHolder(view)
                    }
                    filters.any { it is AncillarySportTypeFilter } -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_self_service_ancillary_options_filter, parent, false)
                        FilterSportTypeViewHolder(view)
                    }
                    filters.any { it is AncillaryLessonLevelFilter } -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_self_service_ancillary_options_filter, parent, false)
                        FilterLessonsTypeViewHolder(view)
                    }
                    filters.any { it is AncillaryMaterialCategoryFilter } -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_self_service_ancillary_options_filter, parent, false)
                        FilterMaterialCategoryViewHolder(view)
                    }
                    else -> throw RuntimeException(
                        "There is no type that matches the type " +
                            "$viewType make sure you are using types correctly"
                    )
                }
            }
            else -> throw RuntimeException(
                "There is no type that matches the type $viewType " +
                    "make sure you are using types correctly"
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each item holder casts the filter at the shifted position to the single filter class
        // that its bind method accepts.
        when (holder) {
            is HeaderHolder -> holder.bind(title)
            is FilterDurationViewHolder -> {
                // With a header, adapter position 3 maps to filters[2]; without one, positions map
                // to filters directly.
                val newPosition = if (title != null) position - 1 else position
                holder.bind(filters[newPosition] as AncillaryDurationFilter, itemClickListener)
            }
            is FilterSportTypeViewHolder -> {
                val newPosition = if (title != null) position - 1 else position
                holder.bind(filters[newPosition] as AncillarySportTypeFilter, itemClickListener)
            }
            is FilterMaterialCategoryViewHolder -> {
                val newPosition = if (title != null) position - 1 else position
                holder.bind(filters[newPosition] as AncillaryMaterialCategoryFilter, itemClickListener)
            }
            is FilterLessonsTypeViewHolder -> {
                val newPosition = if (title != null) position - 1 else position
                holder.bind(filters[newPosition] as AncillaryLessonLevelFilter, itemClickListener)
            }
        }
    }

    /**
     * Holder for the header row, created only for TYPE_HEADER, which needs a non-null title.
     */
    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val itemTitleText: CustomFontTextView = view.findViewById(R.id.itemTitleText)

        fun bind(title: String?) {
            itemTitleText.text = title.getOrDefault()
        }
    }

    /**
     * Holder for duration filters; the three other item holders share the same cell button id and
     * the same icon and click wiring.
     */
    private class FilterDurationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val filterCellButton: MDSCellButton = view.findViewById(R.id.filterCellButton)

        /**
         * The duration is used twice: once as the quantity that picks the plural form and once as
         * the formatted argument, so 1 and 3 days can use different wordings.
         */
        fun bind(filter: AncillaryDurationFilter, clickListener: (AncillaryFilter) -> Unit) {
            // Title
            filterCellButton.title = filterCellButton.context.resources.getQuantityString(
                R.plurals.bookings_ancillaries_duration_filter_days,
                filter.duration,
                filter.duration
            )
            // Right icon
            filterCellButton.isRightIconVisible = filter.isSelected
            // Click listener
            filterCellButton.setOnClickListener {
                // The lambda captures the filter from this bind, so when a recycled view is bound
                // again it gets a new listener for its new filter.
                clickListener(filter)
            }
        }
    }

    private class FilterSportTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val filterCellButton: MDSCellButton = view.findViewById(R.id.filterCellButton)

        fun bind(filter: AncillarySportTypeFilter, clickListener: (AncillaryFilter) -> Unit) {
            // Title
            filter.sportType.let {
                // Each named sport type maps to a fixed string resource, and UNKNOWN maps to null.
                val title = when (it) {
                    SportType.NONE -> R.string.bookings_ancillaries_type_filter_none
                    SportType.SKI -> R.string.bookings_ancillaries_type_filter_ski
                    SportType.SNOWBOARD -> R.string.bookings_ancillaries_type_filter_snowboard
                    SportType.UNKNOWN -> null
                }

                // When the value is null, no title is assigned, so the button keeps whatever title
                // it already had.
                title?.let {
                    filterCellButton.title = filterCellButton.resources.getString(title)
                }
            }
            // Right icon
            filterCellButton.isRightIconVisible = filter.isSelected
            // Click listener
            filterCellButton.setOnClickListener {
                clickListener(filter)
            }
        }
    }

    private class FilterLessonsTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val filterCellButton: MDSCellButton = view.findViewById(R.id.filterCellButton)

        /**
         * The string resource is looked up by name at runtime. The level's name is lowercased and
         * appended to a fixed prefix, so a name ABC looks for
         * bookings_ancillaries_level_lessons_filter_abc in the app package's string resources. A
         * matching resource must exist for each level name.
         */
        fun bind(filter: AncillaryLessonLevelFilter, clickListener: (AncillaryFilter) -> Unit) {
            // Title
            val lessonNameId = filterCellButton.resources.getIdentifier(
                "bookings_ancillaries_level_lessons_filter_${filter.lessonLevel.name.lowercase()}",
                "string",
                filterCellButton.context.packageName
            )
            filterCellButton.title = filterCellButton.resources.getString(lessonNameId)
            // Right icon
            filterCellButton.isRightIconVisible = filter.isSelected
            // Click listener
            filterCellButton.setOnClickListener {
                // The click hands the bound lesson-level filter back to the adapter's
                // itemClickListener.
                clickListener(filter)
            }
        }
    }

    private class FilterMaterialCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val filterCellButton: MDSCellButton = view.findViewById(R.id.filterCellButton)

        /**
         * Uses the same lookup by name as the lesson holder, with the material category's
         * lowercased name after the material-category prefix.
         */
        fun bind(filter: AncillaryMaterialCategoryFilter, clickListener: (AncillaryFilter) -> Unit) {
            // Title
            val lessonNameId = filterCellButton.resources.getIdentifier(
                "bookings_ancillaries_material_category_filter_${filter.materialCategory.name.lowercase()}",
                "string",
                filterCellButton.context.packageName
            )
            filterCellButton.title = filterCellButton.resources.getString(lessonNameId)
            // Right icon
            filterCellButton.isRightIconVisible = filter.isSelected
            // Click listener
            filterCellButton.setOnClickListener {
                // The click hands the bound material-category filter back to the adapter's
                // itemClickListener.
                clickListener(filter)
            }
        }
    }
}
