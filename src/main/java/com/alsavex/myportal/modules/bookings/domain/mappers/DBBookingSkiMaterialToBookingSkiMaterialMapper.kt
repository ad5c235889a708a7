/*
 * Converts a stored ski material row for a booking participant into the domain BookingSkiMaterial,
 * copying most columns and converting the age category through its own mapper.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.BookingSkiMaterial
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingSkiMaterial
import com.welriria.core.classes.Mapper

class DBBookingSkiMaterialToBookingSkiMaterialMapper : Mapper<DBBookingSkiMaterial, BookingSkiMaterial>() {

    override fun map(value: DBBookingSkiMaterial): BookingSkiMaterial {
        // The age category mapper is created per call rather than held in a field.
        val ageCategoryMapper = DBParticipantAgeCategoryToParticipantAgeCategoryMapper()
        // A null skiMaterialId becomes an empty string, so the domain id is non-null even when the
        // stored row has none.
        val skiMaterial = BookingSkiMaterial(
                skiMaterialId = value.skiMaterialId ?: "",
                bookingNumber = value.bookingNumber,
                participantId = value.participantId,
                firstName = value.firstName,
                lastName = value.lastName,
                ageCategory = ageCategoryMapper.map(value.ageCategory),
                barcode = value.barcode,
                description = value.description,
                startDate = value.startDate,
                endDate = value.endDate,
                position = value.position,
                isNew = value.isNew
        )

        return skiMaterial
    }
}
