package com.welriria.uicommon.mds.components.calendar.model

/**
 * What one month page draws: its year and month (1 to 12), the selected day of that month if the
 * selection falls in it, and the coloured days.
 */
data class CalendarDrawingParams(
    val year: Int,
    val month: Int,
    val selectedDay: Int? = null,
    val calendarColoring: CalendarColoring? = null
)
