/*
 * Converts one excursion from the API into its database row, adding the booking number,
 * accommodation id and list position given to the constructor. A caller needs a new instance for
 * each distinct position.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiExcursion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExcursion
import com.welriria.core.classes.Mapper

class ApiExcursionToDBExcursionMapper(
    private val bookingNumber: Long,
    private val accommodationId: Long,
    private val position: Int

) : Mapper<ApiExcursion, DBExcursion>() {
    override fun map(value: ApiExcursion): DBExcursion {
        // The excursion's own fields are copied unchanged. Only these three keys come from the
        // constructor.
        return DBExcursion(
            bookingNumber = bookingNumber,
            accommodationId = accommodationId,
            excursionId = value.id,
            name = value.name,
            description = value.description,
            imageUrl = value.imageUrl,
            excursionUrl = value.excursionUrl,
            position = position
        )
    }
}
