/*
 * Turns dates into display strings: toShort uses the locale's short date style, the others pass a
 * skeleton of fields to format, which lets the platform pick the order and separators for the
 * locale.
 */
package com.welriria.core.presentation.formatters

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the app shows them, in the order and wording of the given locale.
 */
object DateFormatter {

    /** Numeric short date, e.g. "03/06/2026" or "3-6-2026". */
    fun toShort(date: Date, locale: Locale): String =
        java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale).format(date)

    /** Day and abbreviated month, with the year when [withYear], e.g. "3 Jun" or "3 Jun 2026". */
    fun toShortText(date: Date, locale: Locale, withYear: Boolean): String =
        format(date, locale, if (withYear) "dMMMyyyy" else "dMMM")

    /** Abbreviated week day, day and month, e.g. "Mon 3 Jun". */
    fun toShortTextWithWeekDay(date: Date, locale: Locale): String = format(date, locale, "EEEdMMM")

    /** Day, abbreviated month and 24-hour time, e.g. "3 Jun 14:05". */
    fun toShortTextWithTime(time: Date, locale: Locale): String = format(time, locale, "dMMMHHmm")

    /** Day, full month and year, without the week day, e.g. "3 June 2026". */
    fun toFullDateWithoutDay(date: Date, locale: Locale): String = format(date, locale, "dMMMMyyyy")

    /**
     * getBestDateTimePattern reorders the skeleton's fields for the locale, putting the day first
     * for British English and the month first for US English; a new SimpleDateFormat per call
     * keeps no formatter shared between threads.
     */
    private fun format(date: Date, locale: Locale, skeleton: String): String =
        SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale).format(date)
}
