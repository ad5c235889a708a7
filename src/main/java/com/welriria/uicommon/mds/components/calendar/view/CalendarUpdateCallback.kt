package com.welriria.uicommon.mds.components.calendar.view

/**
 * Single-method callback through which calendar content is asked to update.
 */
internal interface CalendarUpdateCallback {
    fun updateContent()
}
