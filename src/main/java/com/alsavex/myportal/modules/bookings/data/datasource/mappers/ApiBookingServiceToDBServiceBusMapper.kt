/*
 * Turns one API booking service into a bus service row plus the ids of its participants, and
 * stamps the row with the booking number given to the constructor. A service without a service
 * type yields null instead of a row, so callers mapping a list of services have to drop the nulls
 * themselves.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingService
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBus
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusWithParticipantIds
import com.welriria.core.classes.Mapper

class ApiBookingServiceToDBServiceBusMapper(val bookingNumber: Long) :
    Mapper<ApiBookingService, DBServiceBusWithParticipantIds?>() {

    /**
     * Apart from the booking number and the unwrapped service type, each field is copied unchanged
     * from the API value. The only default applied is for a null participant id list, which
     * becomes an empty list.
     */
    override fun map(value: ApiBookingService): DBServiceBusWithParticipantIds? {
        return value.serviceType?.let {
            DBServiceBusWithParticipantIds(
                service = DBServiceBus(
                    bookingNumber = bookingNumber,
                    serviceType = it,
                    code = value.code,
                    endDate = value.endDate,
                    name = value.name,
                    serviceLevel = value.serviceLevel,
                    startDate = value.startDate,
                    typeDescription = value.typeDescription,
                    productId = value.productId,
                    departureCity = value.departureCity,
                    arrivalCity = value.arrivalCity,
                    departureLocation = value.departureLocation,
                    arrivalLocation = value.arrivalLocation,
                    departureLocalTime = value.departureLocalTime,
                    arrivalLocalTime = value.arrivalLocalTime,
                    direction = value.direction,
                    isInformationAvailable = value.isInformationAvailable
                ),
                participantIds = value.participantIds ?: listOf()
            )
        }
    }
}
