package com.welriria.uicommon.mds.components.calendar.model

import java.time.LocalDate

/**
 * The days selected in the calendar and how each day is drawn: SELECTED days get the selection
 * circle, RANGE days the range colour, all others nothing.
 */
sealed class CalendarRange {

    enum class DrawType {
        NONE,
        SELECTED,
        RANGE
    }

    abstract val start: LocalDate?
    abstract val end: LocalDate?

    /** Whether both ends are chosen. */
    open val isRange: Boolean
        get() = start != null && end != null

    /** Whether start and end were chosen on the same day. */
    open val isOnTheSameDate: Boolean
        get() = false

    abstract fun getDrawType(day: LocalDate): DrawType

    protected fun isWithin(day: LocalDate): Boolean {
        val first = start ?: return false
        val last = end ?: return false
        return !day.isBefore(first) && !day.isAfter(last)
    }
}

/**
 * One selected day, with the flexible days around it (start to end) as its range; without
 * flexibility start and end are the selected day itself.
 */
data class SingleSelectionRange(
    val selectedDay: LocalDate? = null,
    override val start: LocalDate? = selectedDay,
    override val end: LocalDate? = selectedDay
) : CalendarRange() {

    override fun getDrawType(day: LocalDate): DrawType = when {
        day == selectedDay -> DrawType.SELECTED
        isWithin(day) -> DrawType.RANGE
        else -> DrawType.NONE
    }
}

/**
 * A range chosen by its first and last day; end is null while only the start is chosen.
 */
data class StartEndSelectionRange(
    override val start: LocalDate? = null,
    override val end: LocalDate? = null
) : CalendarRange() {

    override val isOnTheSameDate: Boolean
        get() = start != null && start == end

    override fun getDrawType(day: LocalDate): DrawType = when {
        day == start || day == end -> DrawType.SELECTED
        isWithin(day) -> DrawType.RANGE
        else -> DrawType.NONE
    }
}
