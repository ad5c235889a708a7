package com.welriria.core.utils

/**
 * Math utilities
 *
 */
object MathUtils {

    /**
     * Calculate the [number] % from a [maxNumber]
     *
     * @param maxNumber Max number. Can't be empty or zero
     * @param number    Number
     * @return Percent
     */
    fun calcPercent(maxNumber: Int?, number: Int?): Int {
        var percent = 0
        if (number != null && maxNumber != null && maxNumber > 0) {
            // Integer division truncates: 2 of 3 gives 66. number * 100 can overflow above about
            // 21 million. A negative number gives a negative percent.
            percent = number * 100 / maxNumber
        }
        return percent
    }

    /**
     * Get all the numbers and return the minimum value
     * @param values Int values to compare
     * @throws IllegalArgumentException If there are no values to compare
     */
    fun min(vararg values: Int) : Int {
        // Index 0 seeds the scan, so an empty vararg must be rejected first.
        if (values.isEmpty()) throw IllegalArgumentException("values can't be empty")

        var min = values[0]
        values.forEach {
            if (min > it) {
                min = it
            }
        }

        return min
    }

    /**
     * Get all the numbers and return the maximum value
     * @param values Int values to compare
     * @throws IllegalArgumentException If there are no values to compare
     */
    fun max(vararg values: Int) : Int {
        // Same rule as min: values[0] needs at least one element.
        if (values.isEmpty()) throw IllegalArgumentException("values can't be empty")

        var max = values[0]
        values.forEach {
            if (max < it) {
                max = it
            }
        }

        return max
    }
}
