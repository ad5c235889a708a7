/*
 * Builds the domain Accommodation from a stored accommodation row and its related images,
 * facilities and location records. Plain columns are copied directly, while each related record
 * goes to its own mapper, created anew on every call.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.Address
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationWithRelations
import com.welriria.core.classes.Mapper

class DBAccommodationToAccommodationMapper : Mapper<DBAccommodationWithRelations, Accommodation>() {

    override fun map(value: DBAccommodationWithRelations): Accommodation {
        // The street address and zip code are combined into one Address value.
        val address = Address(value.accommodation.address, value.accommodation.zipCode)

        // imageUrls keeps only the url of each stored image, in the stored order.
        val accommodation = Accommodation(
                accommodationId = value.accommodation.accommodationId,
                name = value.accommodation.name,
                description = value.accommodation.description,
                userRating = value.accommodation.userRating,
                numReviews = value.accommodation.numReviews,
                imageUrls = value.images.map { it.url },
                facilities = DBFacilityToAccommodationFacilityMapper().map(value.facilities),
                country = value.countryRegionAndCity?.country?.let {
                    // Country, region and city each become null when countryRegionAndCity or that
                    // part of it is null, and they are mapped independently, so one can be present
                    // while the others are null.
                    DBCountryWithRelationsToCountryMapper().map(it)
                },
                region = value.countryRegionAndCity?.region?.let {
                    DBRegionWithRelationsToRegionMapper().map(it)
                },
                city = value.countryRegionAndCity?.city?.let {
                    DBCityWithRelationsToCityMapper().map(it)
                },
                latitude = value.accommodation.latitude,
                longitude = value.accommodation.longitude,
                address = address
        )

        return accommodation
    }
}
