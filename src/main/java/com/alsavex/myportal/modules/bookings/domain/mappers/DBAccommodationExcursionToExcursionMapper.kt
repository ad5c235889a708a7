/*
 * Converts a stored accommodation excursion row and its related excursion rows into the domain
 * AccommodationExcursion, carrying the url column over as link.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.AccommodationExcursion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationExcursionWithExcursions
import com.welriria.core.classes.Mapper

class DBAccommodationExcursionToExcursionMapper : Mapper<DBAccommodationExcursionWithExcursions, AccommodationExcursion>() {

    override fun map(value: DBAccommodationExcursionWithExcursions): AccommodationExcursion {
        // Excursions go through a fresh DBExcursionToExcursionMapper and null results are filtered
        // out, so the domain list can be shorter than the stored one.
        val accommodationExcursion = AccommodationExcursion(
                accommodationId = value.accommodationExcursion.accommodationId,
                link = value.accommodationExcursion.url,
                excursions = DBExcursionToExcursionMapper().map(value.excursions).filterNotNull()
        )

        return accommodationExcursion
    }
}
