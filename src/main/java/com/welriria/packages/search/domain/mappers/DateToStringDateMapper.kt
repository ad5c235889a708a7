/*
 * Formats a date as a year-month-day string and parses that same pattern back.
 */
package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.core.utils.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * Maps a date to a string representation of the date and vice versa. */
class DateToStringDateMapper: Mapper<Date, String>() {
    override fun map(value: Date): String {
        val calendar = DateUtils.toCalendar(value)
        val year = calendar.get(Calendar.YEAR).toString()
        // Calendar months count from zero, so one is added; a MONTH value of 2 is written as 3.
        val month = (calendar.get(Calendar.MONTH) + 1).toString()
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        // Single-digit month and day are zero padded, so day 5 of month 3 ends in -03-05; the year
        // is not padded.
        return "$year-${if(month.length == 1) "0$month" else month}-${if(day.length == 1) "0$day" else day}"
    }
    
    /**
     * Parses with the same yyyy-MM-dd pattern that map produces, and returns a nullable result.
     */
    fun reverseMap(value: String): Date? = DateUtils.getDate(value, "yyyy-MM-dd")
}
