package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.LocalDateRange
import com.welriria.core.classes.Mapper
import com.welriria.packages.search.domain.entities.DateFlexibility
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * Maps a date flexibility into a local date range.
 * For example, 5 September with a flexibility of 2 days is mapped into
 * 3 September --> 7 September.
 * @param date Selected date the range is built around */
class DateFlexibilityToLocalDateRangeMapper(private val date: LocalDate): Mapper<DateFlexibility, LocalDateRange>() {
    /**
     * Both ends are inclusive: MultipleDays with 2 days around 5 September gives 3 to 7 September,
     * five days in all.
     */
    override fun map(value: DateFlexibility): LocalDateRange
    = when(value) {
        DateFlexibility.SingleDay -> LocalDateRange(date, date)
        is DateFlexibility.MultipleDays -> LocalDateRange(date.minusDays(value.numOfDays.toLong()), date.plusDays(value.numOfDays.toLong()))
        // Ignores the day within the month, so 5 or 28 September both give 1 to 30 September.
        DateFlexibility.AllMonth -> LocalDateRange(date.with(TemporalAdjusters.firstDayOfMonth()), date.with(TemporalAdjusters.lastDayOfMonth()))
    }
}
