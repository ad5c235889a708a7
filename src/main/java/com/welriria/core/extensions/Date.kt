/*
 * Calendar-based Date helpers for comparing calendar fields, shifting by units and converting to
 * Calendar or LocalDate. Each call builds fresh Calendars in the default time zone and locale, so
 * results follow the device zone, and the receiver Date is never changed.
 */
package com.welriria.core.extensions

import com.welriria.core.utils.DateUtils
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

fun Date.isSameDay(date: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    calendar1.setTime(this)
    calendar2.setTime(date)
    // Year plus day-of-year identifies a day; day-of-year alone would match the same date in
    // different years.
    return (calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]) && (calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR])
}

fun Date.isSameYear(date: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    calendar1.setTime(this)
    calendar2.setTime(date)
    return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
}

fun Date.isSameMonthAndYear(date: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    calendar1.setTime(this)
    calendar2.setTime(date)
    return (calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]) && (calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH])
}

fun Date.isYesterday(today: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    calendar1.timeInMillis = this.time
    // Moves this one day forward and compares with today, so the last day of a year counts as
    // yesterday for the first day of the next.
    calendar1.add(Calendar.DATE, 1)

    val calendar2 = Calendar.getInstance()
    calendar2.timeInMillis = today.time

    return (calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]) && (calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR])
}

// Milliseconds in a day: 86_400_000
fun Date.daysBetween(date: Date): Int = (
        (DateUtils.removeDateOffsets(date).time - DateUtils.removeDateOffsets(this).time) / 86_400_000.0
        ).toInt()

fun Date.addYears(numberOfYears: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    // Adding years or months clamps the day to the target month, so the 29th of February plus one
    // year gives the 28th.
    calendar.add(Calendar.YEAR, numberOfYears)
    return calendar.time
}

fun Date.addMonths(numberOfMonths: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    calendar.add(Calendar.MONTH, numberOfMonths)
    return calendar.time
}

fun Date.addDays(numberOfDays: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    calendar.add(Calendar.DATE, numberOfDays)
    return calendar.time
}

fun Date.addHours(numberOfHours: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    // Calendar.HOUR is the 12-hour field, but add treats it as a plain count of hours, so adding
    // 13 moves the time 13 hours.
    calendar.add(Calendar.HOUR, numberOfHours)
    return calendar.time
}

fun Date.addMinutes(numberOfMinutes: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    calendar.add(Calendar.MINUTE, numberOfMinutes)
    return calendar.time
}

fun Date.subtractYears(numberOfYears: Int): Date {
    return addYears(-1 * numberOfYears)
}

fun Date.subtractMonths(numberOfMonths: Int): Date {
    return addMonths(-1 * numberOfMonths)
}

fun Date.subtractDays(numberOfDays: Int): Date {
    return addDays(-1 * numberOfDays)
}

fun Date.subtractHours(numberOfHours: Int): Date {
    return addHours(-1 * numberOfHours)
}

fun Date.subtractMinutes(numberOfMinutes: Int): Date {
    return addMinutes(-1 * numberOfMinutes)
}

fun Date.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    return calendar
}

fun Date.toLocalDate(): LocalDate {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    // Calendar months start at 0 while LocalDate months start at 1, hence the +1; all fields are
    // read in the default zone.
    return LocalDate.of(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
}
