/*
 * Represents how flexible a departure date is as one of three cases. toString writes each case as
 * a string, and valueOf parses that string back, so the prefixes and the two directions must stay
 * in step.
 */
package com.welriria.packages.search.domain.entities

sealed class DateFlexibility {

    object SingleDay : DateFlexibility() {
        override fun toString(): String {
            return SINGLE_DAY_PREFIX
        }
    }

    data class MultipleDays(val numOfDays: Long) : DateFlexibility() {
        override fun toString(): String {
            return MULTIPLE_DAYS_PREFIX+numOfDays
        }
    }

    object AllMonth : DateFlexibility() {
        override fun toString(): String {
            return ALL_MONTH_PREFIX
       }
    }

    companion object {

        private const val SINGLE_DAY_PREFIX = "single"

        private const val MULTIPLE_DAYS_PREFIX = "multiple-"

        private const val ALL_MONTH_PREFIX = "month"

        fun valueOf(value: String) = when {
            value == SINGLE_DAY_PREFIX -> SingleDay
            value == ALL_MONTH_PREFIX -> AllMonth
            // The exact matches above are tried before this prefix test. For example, "multiple-3"
            // gives MultipleDays(3). Both "multiple-x" and "multiple-" fail toLong and are
            // rethrown as IllegalArgumentException, as is any other unmatched string.
            value.startsWith(MULTIPLE_DAYS_PREFIX) -> {
                try {
                    MultipleDays(value.removePrefix(MULTIPLE_DAYS_PREFIX).toLong())
                } catch (ex: Exception) {
                    throw IllegalArgumentException()
                }
            }
            else -> throw IllegalArgumentException()
        }
    }
}
