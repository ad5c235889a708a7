/*
 * A closed set of calendar selection modes: internal Single, or a flexible range by day count or
 * by whole month.
 */
package com.welriria.bento.components

sealed class BtoCalendarSelectionType {

    internal object Single : BtoCalendarSelectionType()

    sealed class RangeFlexibleDate : BtoCalendarSelectionType() {
        data class NumDays(val numDays: Long) : RangeFlexibleDate()
        object AllMonth : RangeFlexibleDate()
    }
}
