package com.welriria.uicommon.mds.components.calendar.presenter

/**
 * Calendar selection modes: one date, start and end dates, or a flexible range.
 */
sealed class SelectionType {
    data class RangeFlexibleDate(val flexibility: RangeFlexibility) : SelectionType()
    object Single : SelectionType()
    object RangeStartEndDates : SelectionType()
}
