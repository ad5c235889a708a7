/*
 * Copies an API ski material entry field by field into a database row and adds the booking number
 * given to the constructor, which is the only value not taken from the input. Unlike the service
 * mappers it never returns null, so every input gives exactly one row.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingSkiMaterial
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingSkiMaterial
import com.welriria.core.classes.Mapper

class ApiBookingSkiMaterialToDBBookingSkiMaterialMapper(val bookingNumber: Long) : Mapper<ApiBookingSkiMaterial, DBBookingSkiMaterial>() {
    override fun map(value: ApiBookingSkiMaterial): DBBookingSkiMaterial {
        return DBBookingSkiMaterial(
            bookingNumber = bookingNumber,
            skiMaterialId = value.skiMaterialId,
            participantId = value.participantId,
            firstName = value.firstName,
            lastName = value.lastName,
            ageCategory = value.ageCategory,
            barcode = value.barcode,
            description = value.description,
            startDate = value.startDate,
            endDate = value.endDate
        )
    }
}
