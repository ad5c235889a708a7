/*
 * Turns a configuration string into a date flexibility. Exactly "0" gives SingleDay, and "month"
 * in any letter case gives AllMonth. Any other text that parses as a Long gives MultipleDays with
 * that count, and anything else gives null.
 */
package com.welriria.packages.search.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.domain.entities.DateFlexibility.AllMonth
import com.welriria.packages.search.domain.entities.DateFlexibility.MultipleDays
import com.welriria.packages.search.domain.entities.DateFlexibility.SingleDay

class StringToDateFlexibilityMapper : Mapper<String, DateFlexibility?>() {
    override fun map(value: String): DateFlexibility? {
        return when {
            value == STABLE -> SingleDay
            value.equals(MONTH, ignoreCase = true) -> AllMonth
            else -> {
                // For example, "3" gives MultipleDays(3) and "00" gives MultipleDays(0), because
                // only the exact text "0" is SingleDay; "abc" gives null.
                value.toLongOrNull()?.toLong()?.let {
                    MultipleDays(numOfDays = it)
                }
            }
        }
    }

    companion object {
        private const val STABLE = "0"
        private const val MONTH = "month"
    }
}
