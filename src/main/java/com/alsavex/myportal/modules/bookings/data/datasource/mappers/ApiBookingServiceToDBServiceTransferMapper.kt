/*
 * Maps an API booking service into a transfer row and its participant ids, keyed by the mapper's
 * booking number. A null service type gives null rather than a row.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingService
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceTransfer
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceTransferWithParticipantIds
import com.welriria.core.classes.Mapper

class ApiBookingServiceToDBServiceTransferMapper(val bookingNumber: Long) :
    Mapper<ApiBookingService, DBServiceTransferWithParticipantIds?>() {

    /**
     * Compared with the bus transfer mapper, this one keeps name, typeDescription and productId
     * and copies transferType. It carries no pickup, status or remarks fields. A missing
     * participant id list becomes empty.
     */
    override fun map(value: ApiBookingService): DBServiceTransferWithParticipantIds? {
        return value.serviceType?.let {
            DBServiceTransferWithParticipantIds(
                service = DBServiceTransfer(
                    bookingNumber = bookingNumber,
                    serviceType = it,
                    code = value.code,
                    endDate = value.endDate,
                    transferType = value.transferType,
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
