package com.alsavex.myportal.modules.bookings.domain.entities

/** A facility for an [Accommodation] */
data class AccommodationFacility(
    val typeOfFacility: String? = null,
    private var facilities: MutableList<String> = mutableListOf(),
) {

    /** Checks if [this] facility belongs to a general type */
    fun isGeneralTypeOfFacility(): Boolean =
        typeOfFacility?.equals("GeneralFacility", ignoreCase = true) ?: false

    /** Checks if [this] [AccommodationFacility] has no [facilities] */
    fun isFacilitiesEmpty(): Boolean = facilities.isEmpty()

    /** Obtain an immutable list of the [facilities] */
    fun getFacilities(): List<String> = facilities.toList()

    /** Adds a new [String] to the [facilities] */
    fun addFacility(facilityDescription: String) {
        // The list is private and getFacilities hands out a copy, so adding here is the only way
        // to change the contents.
        facilities.add(facilityDescription)
    }
}
