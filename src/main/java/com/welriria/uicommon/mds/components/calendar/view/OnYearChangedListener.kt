package com.welriria.uicommon.mds.components.calendar.view

/**
 * Listener told the new year value when the year changes.
 */
internal interface OnYearChangedListener {
    fun onYearChanged(year: Int)
}
