/*
 * Supplies one MonthView per calendar month from the controller's start month to its end month,
 * for display in an AbsListView. A list position maps to a month by counting forward from the
 * start month. Each view, new or recycled, gets the year, the month, the selected day if it falls
 * in that month, and the controller's coloring, and is then redrawn. A tapped day goes first to
 * the controller and is then stored as the selected day. notifyDataSetChanged then rebinds the
 * visible months so the highlight moves.
 */
package com.welriria.uicommon.mds.components.calendar.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import com.welriria.uicommon.mds.components.calendar.model.CalendarDrawingParams
import com.welriria.uicommon.mds.components.calendar.view.MonthView
import java.time.LocalDate

internal class MonthAdapter(
    private val context: Context,
    private val controller: MdsCalendarController
) : BaseAdapter(), MonthView.OnDayClickListener {

    private var selectedDay: LocalDate? = null

    private fun setSelectedDay(value: LocalDate) {
        selectedDay = value
        notifyDataSetChanged()
    }

    override fun onDayClick(view: MonthView, day: LocalDate) {
        onDayTapped(day)
    }

    /**
     * Counts months inclusively, across year boundaries; for example, November of year Y through
     * February of Y+1 gives 1*12 + 2 - 11 + 1 = 4.
     */
    override fun getCount(): Int =
        (controller.endDate.year - controller.startDate.year) * MONTHS_IN_YEAR + controller.endDate.month.value - controller.startDate.month.value + 1

    override fun getItem(position: Int): Nothing? = null

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Stable ids hold because an item's id is its position, and each position always maps to the
     * same month.
     */
    override fun hasStableIds(): Boolean = true

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val monthView =
            if (convertView != null) convertView as MonthView else createMonthView(context).apply {
                layoutParams = AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT
                )
                isClickable = true
                onDayClickListener = this@MonthAdapter
            }

        // Zero-based month offset from the start month; for example, position 2 with start month
        // 11 gives (2+10)%12+1 = 1 and year Y + 12/12 = Y+1.
        val month = (position + controller.startDate.month.value - 1) % MONTHS_IN_YEAR + 1
        val year =
            (position + controller.startDate.month.value - 1) / MONTHS_IN_YEAR + controller.startDate.year
        // Null unless the selected date is in this exact year and month, so other months draw no
        // highlight.
        val selectedDayOfMonth = selectedDay?.let { calendarDay ->
            if (calendarDay.isSelectedDayInMonth(year, month))
                calendarDay.dayOfMonth
            else null
        }

        monthView.apply {
            // A recycled view may still hold another month's state, so reuse is called before the
            // new params are set.
            reuse()
            setMonthParams(
                CalendarDrawingParams(
                    year = year,
                    month = month,
                    selectedDay = selectedDayOfMonth,
                    calendarColoring = this@MonthAdapter.controller.calendarColoring
                )
            )
            invalidate()
        }

        return monthView
    }

    private fun createMonthView(context: Context): MonthView {
        return MonthView(context).apply {
            this.controller = this@MonthAdapter.controller
        }
    }

    private fun LocalDate.isSelectedDayInMonth(year: Int, month: Int): Boolean {
        return this.year == year && this.month.value == month
    }

    private fun onDayTapped(day: LocalDate) {
        controller.onDayOfMonthSelected(day)
        // The controller hears of the tap before the local selection changes and the list
        // refreshes.
        setSelectedDay(day)
    }

    companion object {
        const val MONTHS_IN_YEAR = 12
    }
}
