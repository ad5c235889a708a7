package com.welriria.core.classes

import java.time.LocalDate

/**
 * An [Iterator] implementation for traversing through a range of [LocalDate] objects.
 * This iterator adds [stepDays] to each date progressively until it reaches or exceeds [endDateInclusive].
 *
 * Useful for iterating over continuous date ranges using the modern `java.time` API.
 *
 * @param startDate The inclusive starting date of the progression.
 * @param endDateInclusive The inclusive ending date of the progression.
 * @param stepDays The number of days to add for each iteration step.
 */
class LocalDateProgression(
    val startDate: LocalDate,
    val endDateInclusive: LocalDate,
    val stepDays: Long
) : Iterator<LocalDate> {

    /**
     * With stepDays zero or less the date never passes the end, so iteration never stops.
     */
    private var currentDate = startDate

    /**
     * Returns `true` if there are more dates to iterate over.
     * This is determined by whether the current date is before or equal to [endDateInclusive].
     *
     * @return `true` if there are more elements, `false` otherwise.
     */
    override fun hasNext(): Boolean {
        return currentDate <= endDateInclusive
    }

    /**
     * Returns the next date in the progression and advances the internal pointer by [stepDays].
     *
     * @return The next [LocalDate] in the sequence.
     */
    override fun next(): LocalDate {
        // The current date is kept before the step, so with Jan 1 to Jan 10 and a step of 3 the
        // dates are Jan 1, 4, 7 and 10.
        val next = currentDate
        currentDate = currentDate.plusDays(stepDays)
        return next
    }
}
