/*
 * Converts one API accommodation-excursion record into a database parent row plus its excursion
 * rows, all tagged with the booking number given at construction. Each excursion is mapped by a
 * new per-item mapper that gets the accommodation id and the excursion's list position.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.ApiAccommodationExcursion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationExcursion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationExcursionWithExcursions
import com.welriria.core.classes.Mapper

class ApiAccommodationExcursionToDBAccommodationExcursionMapper(
    private val bookingNumber: Long
) : Mapper<ApiAccommodationExcursion, DBAccommodationExcursionWithExcursions>() {

    override fun map(value: ApiAccommodationExcursion): DBAccommodationExcursionWithExcursions {
        // The list index is passed to the child mapper, so the third excursion gets index 2 and
        // API order is kept; a null excursion list gives no child rows.
        val excursions =
            value.excursions?.mapIndexed { index, apiExcursion ->
                ApiExcursionToDBExcursionMapper(
                    bookingNumber,
                    value.accommodationId,
                    index
                ).map(apiExcursion)
            } ?: emptyList()

        // The parent row and every child row are built from the same bookingNumber and
        // accommodationId.
        return DBAccommodationExcursionWithExcursions(
            DBAccommodationExcursion(
                bookingNumber,
                value.accommodationId,
                value.genericExcursionsUrl
            ),
            excursions
        )
    }
}
