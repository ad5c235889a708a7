package com.welriria.uicommon.mds.components.calendar.presenter

/**
 * Range flexibility: either the whole month or a set number of days.
 */
sealed class RangeFlexibility {
    object AllMonth : RangeFlexibility()
    data class NumDays(val numDays: Long) : RangeFlexibility()
}
