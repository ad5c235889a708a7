package com.welriria.uicommon.mds.components.calendar.presenter

import android.text.TextUtils
import android.view.View
import androidx.annotation.StyleRes
import com.welriria.uicommon.R
import com.welriria.uicommon.mds.components.calendar.model.CalendarColoring
import com.welriria.uicommon.mds.components.calendar.model.CalendarRange
import com.welriria.uicommon.mds.components.calendar.model.SingleSelectionRange
import com.welriria.uicommon.mds.components.calendar.model.StartEndSelectionRange
import com.welriria.uicommon.mds.components.calendar.view.CalendarUpdateCallback
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * State of an MDS calendar shown from startDate to endDate: which days can be picked and which
 * range the taps so far select, following the selection type.
 */
class MdsCalendarController(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val selectionType: SelectionType = SelectionType.Single,
    val locale: Locale = Locale.getDefault(),
    @StyleRes val calendarStyle: Int = R.style.AppTheme_Component_MDSCalendar,
    val disabledDates: List<LocalDate> = emptyList(),
    val calendarColoring: CalendarColoring? = null,
    val now: LocalDate = LocalDate.now()
) {

    var selectedRange: CalendarRange = initialRange()
        private set

    /** Called with the new range after each accepted tap. */
    var onSelectionChangedListener: ((CalendarRange) -> Unit)? = null

    internal var calendarUpdateCallback: CalendarUpdateCallback? = null

    val isRtl: Boolean
        get() = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL

    fun getLocalizedDate(date: LocalDate, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern, locale).format(date)

    fun isToday(year: Int, month: Int, day: Int): Boolean = LocalDate.of(year, month, day) == now

    /**
     * Applies a tapped day to the selection:
     * - Single: that day.
     * - RangeFlexibleDate: that day with the flexible days around it (numDays either side, or its
     *   whole month).
     * - RangeStartEndDates: the first tap (or a tap after a complete range, or before the start)
     *   starts a new range; the next one on or after the start ends it.
     */
    fun onDayOfMonthSelected(day: LocalDate) {
        selectedRange = when (selectionType) {
            is SelectionType.Single -> SingleSelectionRange(day)
            is SelectionType.RangeFlexibleDate -> when (val flexibility = selectionType.flexibility) {
                is RangeFlexibility.AllMonth -> SingleSelectionRange(
                    day,
                    day.with(TemporalAdjusters.firstDayOfMonth()),
                    day.with(TemporalAdjusters.lastDayOfMonth())
                )
                is RangeFlexibility.NumDays -> SingleSelectionRange(
                    day,
                    day.minus(flexibility.numDays, ChronoUnit.DAYS),
                    day.plus(flexibility.numDays, ChronoUnit.DAYS)
                )
            }
            is SelectionType.RangeStartEndDates -> {
                val current = selectedRange
                val start = current.start
                if (start == null || current.end != null || day.isBefore(start)) {
                    StartEndSelectionRange(day, null)
                } else {
                    StartEndSelectionRange(start, day)
                }
            }
        }
        onSelectionChangedListener?.invoke(selectedRange)
        calendarUpdateCallback?.updateContent()
    }

    private fun initialRange(): CalendarRange = when (selectionType) {
        is SelectionType.RangeStartEndDates -> StartEndSelectionRange()
        else -> SingleSelectionRange()
    }
}
