/*
 * Creates, converts and compares dates through Calendar and SimpleDateFormat, both in the default
 * time zone; day boundaries come from getDateAtStartOfDay and getDateAtEndOfDay, and the between
 * helpers differ in rounding: minutes and hours truncate toward zero, days round down, nights
 * count calendar days.
 */
package com.welriria.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date helpers working in the default time zone.
 */
object DateUtils {

    /**
     * The current date and time, read anew on every access.
     */
    val today: Date
        /**
         * Without this JVM name the getter would be getToday(), clashing with the function below.
         */
        @JvmName("todayDate") get() = Date()

    fun getToday(): Date = today

    fun toCalendar(date: Date): Calendar =
        Calendar.getInstance().apply { time = date }

    /**
     * The date at [millis] since the epoch.
     */
    fun getDate(millis: Long): Date = Date(millis)

    /**
     * The start of the given day; [month] is zero based, as in [Calendar].
     */
    fun getDate(day: Int, month: Int, year: Int): Date =
        Calendar.getInstance().apply {
            // Clears the current time of day first, so only the given date is set; out-of-range
            // values roll over, e.g. day 32 of month 0 gives day 1 of month 1.
            clear()
            set(year, month, day)
        }.time

    /**
     * Parses [value] with [format]; null when it doesn't match.
     */
    fun getDate(value: String, format: String, locale: Locale = Locale.getDefault()): Date? =
        try {
            // Non-lenient, so a date like 31/02 with "dd/MM" fails instead of rolling into March,
            // and null is returned.
            SimpleDateFormat(format, locale).apply { isLenient = false }.parse(value)
        } catch (e: ParseException) {
            null
        }

    /**
     * Formats the date at [millis] with [format] in [locale], e.g. "d MMMM" gives "5 March".
     */
    fun getDate(millis: Long, format: String, locale: Locale): String =
        SimpleDateFormat(format, locale).format(Date(millis))

    /**
     * The same day at 00:00:00.000.
     */
    fun removeDateOffsets(date: Date): Date = getDateAtStartOfDay(date)

    fun getDateAtStartOfDay(date: Date): Date =
        toCalendar(date).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    fun getDateAtEndOfDay(date: Date): Date =
        toCalendar(date).apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.time

    /**
     * Whole minutes from [fromMillis] to [toMillis], negative when [toMillis] comes first.
     */
    fun minutesBetween(fromMillis: Long, toMillis: Long): Long =
        TimeUnit.MILLISECONDS.toMinutes(toMillis - fromMillis)

    /**
     * Whole hours from [fromMillis] to [toMillis], negative when [toMillis] comes first.
     */
    fun hoursBetween(fromMillis: Long, toMillis: Long): Long =
        TimeUnit.MILLISECONDS.toHours(toMillis - fromMillis)

    /**
     * Whole days (24 hours) from [from] to [to], negative when [to] comes first.
     */
    fun daysBetween(from: Date, to: Date): Int =
        Math.floorDiv(to.time - from.time, TimeUnit.DAYS.toMillis(1)).toInt()

    /**
     * Nights between two dates: the calendar days from the first to the second, whatever the time
     * of day.
     */
    fun nightsBetween(from: Date, to: Date): Int {
        // Both ends move to midnight, so 23:00 to 01:00 the next day is one night, where
        // daysBetween gives 0.
        val start = toCalendar(getDateAtStartOfDay(from))
        val end = toCalendar(getDateAtStartOfDay(to))
        var nights = 0
        // Adds one day at a time until start reaches end; when to comes first the loop never runs
        // and the result is 0.
        while (start.before(end)) {
            start.add(Calendar.DATE, 1)
            nights++
        }
        return nights
    }
}
