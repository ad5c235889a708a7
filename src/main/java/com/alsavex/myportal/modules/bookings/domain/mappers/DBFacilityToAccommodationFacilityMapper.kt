/*
 * Converts stored facility rows into AccommodationFacility entries. The single-item map creates
 * one entry for the row's type and adds its description when there is one. The list overload
 * reuses that entry when a type has already been seen, so each type appears once, in order of
 * first occurrence.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.AccommodationFacility
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFacility
import com.welriria.core.classes.Mapper

class DBFacilityToAccommodationFacilityMapper : Mapper<DBFacility, AccommodationFacility>() {
    override fun map(value: DBFacility): AccommodationFacility {
        // Only a non-null description is passed to addFacility, so a row without one still gives
        // an entry for its type.
        return AccommodationFacility(value.facilityType).apply {
            value.description?.let(::addFacility)
        }
    }

    // Facilities of the same type are merged into a single entry
    override fun map(values: List<DBFacility>): List<AccommodationFacility> {
        val result = mutableListOf<AccommodationFacility>()
        // Keys are nullable, so all rows with a null facilityType are grouped together as well.
        val facilityIndexByType = mutableMapOf<String?, Int>()
        for (facility in values) {
            if (facilityIndexByType.containsKey(facility.facilityType)) {
                val facilityIndex = facilityIndexByType[facility.facilityType]!!
                val facilityObject = result[facilityIndex]
                facility.description?.let(facilityObject::addFacility)
                result[facilityIndex] = facilityObject
            } else {
                result.add(map(facility))
                // The new entry is the last element, so its index is size minus one. For rows A
                // "pool", B with no description and A "gym", this gives A→0 and B→1, and "gym" is
                // later added to entry 0.
                facilityIndexByType[facility.facilityType] = result.size - 1
            }
        }
        return result
    }
}
