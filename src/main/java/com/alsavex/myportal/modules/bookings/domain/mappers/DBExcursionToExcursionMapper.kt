/*
 * Converts a stored excursion into a domain Excursion, and declares a nullable result so that
 * excursions without a link can be dropped.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.Excursion
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExcursion
import com.welriria.core.classes.Mapper

class DBExcursionToExcursionMapper : Mapper<DBExcursion, Excursion?>() {
    override fun map(value: DBExcursion): Excursion? {
        // An excursion with no excursionUrl yields null, so list callers receive nulls they must
        // filter out; all other fields are copied unchanged.
        val excursionUrl = value.excursionUrl ?: return null

        return Excursion(
            excursionId = value.excursionId,
            name = value.name,
            description = value.description,
            imageUrl = value.imageUrl,
            excursionUrl = excursionUrl,
            position = value.position
        )
    }
}
