/*
 * Shows a list of accommodations in a RecyclerView, with an extra header row at the top whenever a
 * title is given. When a title is present the header takes position 0, so every accommodation row
 * sits one position later than its index in the data. updateData swaps in a new list and redraws
 * every row. Tapping a row's content hands that accommodation to the optional click listener, and
 * only the final row shows its divider.
 */
package com.alsavex.myportal.modules.bookings.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.extensions.inflate
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.mds.components.MDSDivider

class AccommodationsBottomSheetAdapter(
    private var data: List<Accommodation>,
    private val title: String?,
    private var clickListener: ((Accommodation) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * notifyDataSetChanged rebinds every row with no diffing, so this is safe to call with a list
     * of any length, including an empty one.
     */
    fun updateData(accommodations: List<Accommodation>) {
        this.data = accommodations
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header type is only returned for position 0, and only when a title exists; with
            // a null title, every position is an item.
            title != null && position == 0 -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        // For example, three accommodations with a title give four rows: one header and three
        // items.
        return if (title != null) data.size + 1 else data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderHolder(parent.context.inflate(R.layout.item_bottom_sheet_header, parent, false))
            TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_booking_accommodations_bottomsheet, parent, false)
                AccommodationViewHolder(view)
            }
            else -> throw RuntimeException("There is no type that matches the type $viewType make sure you are using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AccommodationViewHolder -> {
                // This undoes the header offset. For example, with a title, adapter position 1
                // maps to data[0].
                val actualPosition = if (title != null) position - 1 else position
                // This compares against the whole row count, header included. For example, with
                // four rows, only position 3 shows its divider.
                val showDivider = position == itemCount - 1
                holder.bind(data[actualPosition], showDivider, clickListener)
            }
            is HeaderHolder -> holder.bind(title)
        }
    }

    class AccommodationViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val accommodationNameText: CustomFontTextView = view.findViewById(R.id.accommodationNameText)
        private val contentLayout: RelativeLayout = view.findViewById(R.id.contentLayout)
        private val dividerView: MDSDivider = view.findViewById(R.id.dividerView)
        fun bind(accommodation: Accommodation, showDivider: Boolean, listener: ((Accommodation)->Unit)?) {
            accommodationNameText.text = accommodation.name.getOrDefault()
            // The listener is captured at bind time. If it is null, taps on the row do nothing.
            contentLayout.setOnClickListener {
                listener?.invoke(accommodation)
            }
            dividerView.isVisible = showDivider
        }
    }

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val itemTitleText: CustomFontTextView = view.findViewById(R.id.itemTitleText)

        fun bind(title: String?) {
            itemTitleText.text = title.getOrDefault()
        }
    }
}
