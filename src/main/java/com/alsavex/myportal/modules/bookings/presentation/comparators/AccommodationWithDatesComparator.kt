/*
 * Orders accommodations by start date, either ascending or descending. Entries with no start date
 * always sort before those that have one, in either order.
 */
package com.alsavex.myportal.modules.bookings.presentation.comparators

import com.alsavex.myportal.modules.bookings.presentation.entities.AccommodationWithDates

class AccommodationWithDatesComparator(private val order: Order): Comparator<AccommodationWithDates> {
    enum class Order {ASC, DESC}
    override fun compare(accoDates1: AccommodationWithDates, accoDates2: AccommodationWithDates): Int {
        return when {
            accoDates1.startDate == null && accoDates2.startDate == null -> 0
            // A null start date ranks first in both ASC and DESC, because these checks run before
            // the order is looked at.
            accoDates1.startDate == null -> -1
            accoDates2.startDate == null -> 1
            order == Order.ASC -> return accoDates1.startDate!!.compareTo(accoDates2.startDate!!)
            else -> accoDates2.startDate!!.compareTo(accoDates1.startDate!!)
        }
    }
}
