package com.welriria.core.classes

import java.time.LocalDate

/**
 * A custom range implementation for lists of [LocalDate] objects.
 * This class represents a date range that can be iterated over using a step of [stepDays].
 *
 * Supports iteration of [LocalDate] values from [start] to [endInclusive],
 * allowing flexibility in step size uniform across the range.
 *
 * @param start The starting date (inclusive) of the range.
 * @param endInclusive The ending date (inclusive) of the range.
 * @param stepDays The number of days to step through in each iteration. Defaults to 1.
 */
class LocalDateRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    val stepDays: Long = 1
) : ClosedRange<LocalDate>, Iterable<LocalDate> {

    /**
     * Returns an iterator that iterates from [start] to [endInclusive]
     * with a step of [stepDays].
     *
     * @return A [Iterator] that yields consecutive [LocalDate] values according to the defined range and step.
     */
    override fun iterator(): Iterator<LocalDate> =
        LocalDateProgression(start, endInclusive, stepDays)

    /**
     * Returns a new [LocalDateRange] with the same [start] and [endInclusive] values but a different [stepDays].
     *
     * @param days The number of days to step in the new range.
     * @return A new [LocalDateRange] with the specified step.
     */
    fun step(days: Long): LocalDateRange =
        LocalDateRange(start, endInclusive, days)
}
