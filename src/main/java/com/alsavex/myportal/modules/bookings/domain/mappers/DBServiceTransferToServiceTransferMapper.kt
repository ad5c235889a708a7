/*
 * Builds the domain ServiceTransfer from a stored transfer service row and its participants,
 * translating the stored transfer type string through the BookingsDataProvider.TransferType
 * identifiers.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceTransfer
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceTransferWithParticipants
import com.welriria.core.classes.Mapper

//region internal classes

class DBServiceTransferToServiceTransferMapper : Mapper<DBServiceTransferWithParticipants, ServiceTransfer>() {

    //region Mapper functions

    override fun map(value: DBServiceTransferWithParticipants): ServiceTransfer {
        // Matching ignores case and checks NORMAL, PRIVATE and NO_TRANSFER in that order. Unlike
        // the other mappers here, an unmatched value gives null rather than a fallback constant,
        // so the type passed on is nullable.
        val transferType: ServiceTransfer.TransferType? = when {
            value.service.transferType.equals(BookingsDataProvider.TransferType.NORMAL.identifier, true) -> ServiceTransfer.TransferType.NORMAL
            value.service.transferType.equals(BookingsDataProvider.TransferType.PRIVATE.identifier, true) -> ServiceTransfer.TransferType.PRIVATE
            value.service.transferType.equals(BookingsDataProvider.TransferType.NO_TRANSFER.identifier, true) -> ServiceTransfer.TransferType.NO_TRANSFER
            else -> null
        }
        // Arguments are positional and follow the ServiceTransfer constructor order, with the
        // mapped type second and participants last.
        return ServiceTransfer(
            value.service.bookingNumber,
            transferType,
            value.service.code,
            value.service.name,
            value.service.typeDescription,
            value.service.serviceType,
            value.service.serviceLevel,
            value.service.startDate,
            value.service.endDate,
            value.service.productId,
            value.service.position,
            DBParticipantWithPhonesToParticipantMapper().map(value.participants)
        )
    }

    //endregion

}

//endregion
