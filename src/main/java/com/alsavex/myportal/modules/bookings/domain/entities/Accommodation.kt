package com.alsavex.myportal.modules.bookings.domain.entities

/** Complete info of an accommodation */
data class Accommodation(
    val accommodationId: Long,
    val name: String? = null,
    val description: String? = null,
    val userRating: Double? = null,
    val numReviews: Int? = null,
    val imageUrls: List<String>? = null,
    val facilities: List<AccommodationFacility>? = null,
    val country: Country? = null,
    val region: Region? = null,
    val city: City? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address: Address? = null,
) {

    /** The first image obtained to represent [this] accommodation */
    val mainImageUrl: String? =
        when {
            // isNullOrEmpty guards first(), which would throw on an empty list.
            imageUrls.isNullOrEmpty() -> null
            else -> imageUrls.first()
        }

    /**
     * Tries to obtain an [AccommodationFacility] that matches the given [facilityType], returning null
     * if none could be found
     */
    fun getAccommodationFacilityByType(facilityType: String): AccommodationFacility? {
        // Comparison ignores case, so "generalfacility" matches "GeneralFacility"; a null
        // typeOfFacility never matches, and the first match wins when types repeat.
        return facilities?.find { facilityType.equals(it.typeOfFacility, ignoreCase = true) }
    }

    /**
     * Checks if [this] accommodation [latitude] and [longitude] are defined and not both equal to 0.0
     */
    fun areCoordinatesValid(): Boolean {
        // A point at exactly (0.0, 0.0) is rejected, but a single zero coordinate such as (0.0,
        // 12.5) is accepted.
        return latitude != null && longitude != null && (latitude != 0.0 || longitude != 0.0)
    }

    companion object {
        /**
         * An accommodationId of 0 marks an accommodation as removed.
         */
        val ACCOMMODATION_REMOVED_ID = 0L
    }
}
