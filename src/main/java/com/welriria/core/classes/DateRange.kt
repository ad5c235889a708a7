package com.welriria.core.classes

import java.util.Date

/**
 * A custom [ClosedRange] of [Date]s that allows iteration
 * from [start] to [endInclusive] with a defined number of [stepDays].
 *
 * This is especially useful for generating lists of dates between two boundaries
 * using a specific day increment.
 *
 * @param start The starting date (inclusive).
 * @param endInclusive The ending date (inclusive).
 * @param stepDays The number of days to advance in each iteration step. Default is 1.
 */
class DateRange(
    override val start: Date,
    override val endInclusive: Date,
    val stepDays: Int = 1
) : ClosedRange<Date>, Iterable<Date> {

    /**
     * Returns an [Iterator] over the date range using the defined [stepDays].
     *
     * @return A [DateProgression] iterator for this range.
     */
    override fun iterator(): Iterator<Date> {
        // Each call builds a new progression from start, so the range can be iterated again and
        // again independently.
        return DateProgression(start, endInclusive, stepDays)
    }

    /**
     * Returns a new [DateRange] with the same start and end bounds,
     * but with an updated [stepDays] value.
     *
     * @param days The number of days to step between each iteration.
     * @return A new [DateRange] with the specified step.
     */
    fun step(days: Int): DateRange {
        // This range is left as is; the copy shares the same start and end Date objects.
        return DateRange(start, endInclusive, days)
    }
}
