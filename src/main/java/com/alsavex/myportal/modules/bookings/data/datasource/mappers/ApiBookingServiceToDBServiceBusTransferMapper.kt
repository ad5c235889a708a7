/*
 * Builds a bus transfer row with its participant ids from one API booking service, tied to the
 * booking number passed in. A missing service type gives null, so callers get no row for that
 * service.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingService
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusTransfer
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusTransferWithParticipantIds
import com.welriria.core.classes.Mapper

class ApiBookingServiceToDBServiceBusTransferMapper(val bookingNumber: Long) :
    Mapper<ApiBookingService, DBServiceBusTransferWithParticipantIds?>() {

    /**
     * Several fields are read from prefixed API names, for example transferStatus goes into
     * status. The pickup coordinates object is split into separate latitude and longitude, and
     * both are null when the API sends no coordinates. Participant ids default to an empty list.
     */
    override fun map(value: ApiBookingService): DBServiceBusTransferWithParticipantIds? {
        return value.serviceType?.let {
            DBServiceBusTransferWithParticipantIds(
                service = DBServiceBusTransfer(
                    bookingNumber = bookingNumber,
                    serviceType = it,
                    code = value.code,
                    serviceLevel = value.serviceLevel,
                    startDate = value.startDate,
                    endDate = value.endDate,
                    remarks = value.remarks,
                    status = value.transferStatus,
                    transferDirection = value.transferDirection,
                    transferType = value.transferType,
                    pickupLocation = value.transferPickupLocation,
                    pickupTime = value.transferPickupTime,
                    pickupLocationLatitude = value.transferPickupCoordinates?.latitude,
                    pickupLocationLongitude = value.transferPickupCoordinates?.longitude
                ),
                participantIds = value.participantIds ?: listOf()
            )
        }
    }
}
