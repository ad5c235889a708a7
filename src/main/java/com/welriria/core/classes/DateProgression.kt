package com.welriria.core.classes

import java.util.Calendar
import java.util.Date

/**
 * An [Iterator] implementation for traversing through a range of dates.
 * This iterator adds [stepDays] to each date progressively until it reaches
 * or exceeds [endInclusive].
 *
 * Useful for looping through date intervals (e.g., daily, weekly).
 *
 * @param start The inclusive starting date of the progression.
 * @param endInclusive The inclusive ending date of the progression.
 * @param stepDays The number of days to add for each step.
 */
class DateProgression(
    val start: Date,
    val endInclusive: Date,
    val stepDays: Int
) : Iterator<Date> {

    /**
     * The cursor starts at start and shares that same Date object, so next() returns it as is; a
     * stepDays of zero or less keeps hasNext() true forever, and an end before start yields
     * nothing.
     */
    private var current = start

    /**
     * Returns `true` if there are more elements (dates) to iterate.
     * This is determined by whether [current] is on or before [endInclusive].
     *
     * @return `true` if more dates are available, `false` otherwise.
     */
    override fun hasNext(): Boolean = current <= endInclusive

    /**
     * Returns the next date in the progression and advances by [stepDays].
     *
     * @return The next [Date] in the sequence.
     */
    override fun next(): Date {
        // A fresh Calendar in the default zone is used each step, so adding days follows calendar
        // days across daylight-saving changes rather than fixed 24-hour spans.
        val next = Calendar.getInstance().apply { time = current }
        val result = current
        // The step is taken before returning, so with start Jan 1, end Jan 5 and stepDays 2, the
        // dates are Jan 1, 3 and 5; the time of day of start is kept on every date.
        next.add(Calendar.DATE, stepDays)
        current = next.time
        return result
    }
}
