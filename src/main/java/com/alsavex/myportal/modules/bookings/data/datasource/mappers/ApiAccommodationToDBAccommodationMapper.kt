/*
 * Builds the database form of an API accommodation: the main row, its images, its country, region
 * and city chain, and its facilities, all keyed by the publication code from the constructor.
 * Location is mapped top-down: the mapped country's id is handed to the region mapper and the
 * region's id to the city mapper. Only the city id is stored on the accommodation row itself.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiAccommodation
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodation
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationImage
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryAndDBRegionAndDBCity
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFacility
import com.welriria.core.classes.Mapper
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.classes.HtmlCleaner

class ApiAccommodationToDBAccommodationMapper(
    private val publicationCode: String
) : Mapper<ApiAccommodation, DBAccommodationWithRelations>() {

    override fun map(value: ApiAccommodation): DBAccommodationWithRelations {
        // The description HTML is cleaned with the break-line tag option, and a null description
        // is passed through getOrDefault before cleaning.
        val description =
            HtmlCleaner(HtmlCleaner.HtmlTag.BREAK_LINE).clean(value.description.getOrDefault())

        // The filter's condition does not depend on the image, so either every image is kept or,
        // when accommodationId is null, none are; the index records image order as 0, 1, 2 and so
        // on.
        val accommodationImages =
            value.images?.filter { value.accommodationId != null }?.mapIndexed { index, image ->
                DBAccommodationImage(
                    value.accommodationId!!,
                    publicationCode,
                    image,
                    index
                )
            } ?: emptyList()

        val dbCountryWithDbRegionsDbCities =
            value.country?.let { ApiCountryToDBCountryWithRelationsMapper(publicationCode).map(it) }

        // With no country the region mapper gets a null country id, and with no region the city
        // mapper gets a null region id.
        val dbRegionWithDbCities =
            value.region?.let {
                ApiRegionToDBRegionWithRelationsMapper(
                    publicationCode,
                    dbCountryWithDbRegionsDbCities?.country?.countryId
                ).map(it)
            }

        val dbCityWithRelations = value.city?.let {
            ApiCityToDBCityWithRelationsMapper(
                publicationCode,
                dbRegionWithDbCities?.region?.regionId
            ).map(it)
        }

        val facilities: MutableList<DBFacility> = mutableListOf()
        // Index i restarts at 0 for each category, and the whole category plus i goes to the
        // facility mapper, so a category with 3 facilities yields 3 rows indexed 0, 1 and 2.
        value.facilities?.forEach { facilityCategory ->
            for (i in 0 until facilityCategory.facilities!!.size) {
                if (value.accommodationId != null) {
                    val dbFacility =
                        ApiFacilityToDBFacilityMapper(publicationCode, value.accommodationId!!, i)
                            .map(
                                facilityCategory
                            )

                    facilities.add(dbFacility)
                }
            }
        }

        // Address, geolocation and rating fields are read null-safely, so a missing address,
        // location or rating leaves those columns null.
        return DBAccommodationWithRelations(
            DBAccommodation(
                value.accommodationId!!, publicationCode,
                value.name,
                description,
                dbCityWithRelations?.city?.cityId,
                value.address?.streetName,
                value.geoLocation?.latitude,
                value.geoLocation?.longitude,
                value.address?.zipCode,
                value.userRating?.average,
                value.userRating?.numberOfReviews,
            ),
            accommodationImages,
            DBCountryAndDBRegionAndDBCity(
                dbCountryWithDbRegionsDbCities,
                dbRegionWithDbCities,
                dbCityWithRelations
            ),
            facilities

        )
    }
}
