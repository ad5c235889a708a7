/*
 * Produces a generic service row with participant ids from an API booking service, under the
 * booking number passed to the constructor. Services that lack a service type map to null.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingService
import com.alsavex.myportal.modules.data.datasource.db.entities.DBService
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceWithParticipantIds
import com.welriria.core.classes.Mapper

class ApiBookingServiceToDBServiceMapper(val bookingNumber: Long) : Mapper<ApiBookingService, DBServiceWithParticipantIds?>() {

    /**
     * Only the first DBService argument is passed by position, as the literal 0. Every other field
     * is named and taken from the API value or the constructor. A null participant id list becomes
     * an empty list.
     */
    override fun map(value: ApiBookingService): DBServiceWithParticipantIds? {
        return value.serviceType?.let {
            DBServiceWithParticipantIds(
                service = DBService(
                    0,
                    bookingNumber = bookingNumber,
                    serviceType = it,
                    code = value.code,
                    endDate = value.endDate,
                    name = value.name,
                    serviceLevel = value.serviceLevel,
                    startDate = value.startDate,
                    typeDescription = value.typeDescription,
                    productId = value.productId
                ),
                participantIds = value.participantIds ?: listOf()
            )
        }
    }
}
