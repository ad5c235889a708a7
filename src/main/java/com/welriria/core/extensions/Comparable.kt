/*
 * Small helpers for comparing by a comparator and for clamping a value to a range or testing
 * whether it lies in one.
 */
package com.welriria.core.extensions

/**
 * True when this comes before [other] in the order of [comparator].
 */
fun <T> T.isLessThan(other: T, comparator: Comparator<in T>): Boolean =
    comparator.compare(this, other) < 0

/**
 * [value] itself when it lies in this range, else the nearest bound.
 */
fun <T : Comparable<T>> ClosedRange<T>.getInRange(value: T): T = when {
    // Example: in 0..10, -3 gives 0, 12 gives 10 and 5 stays 5.
    value < start -> start
    value > endInclusive -> endInclusive
    else -> value
}

fun <T : Comparable<T>> ClosedRange<T>.isNotInRange(value: T): Boolean = !contains(value)
