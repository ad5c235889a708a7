package com.welriria.core.presentation.formatters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Times of day as the app shows them.
 */
object TimeFormatter {

    /** 24-hour time, e.g. "14:05". */
    fun to24h(date: Date, locale: Locale): String = SimpleDateFormat("HH:mm", locale).format(date)
}
