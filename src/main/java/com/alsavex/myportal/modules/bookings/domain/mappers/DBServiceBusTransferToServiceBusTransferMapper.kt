/*
 * Turns a stored bus transfer service and its participants into the domain ServiceBusTransfer.
 * Most columns pass through unchanged. The status and transfer type strings become enums through
 * two private nested mappers, and participants go through the shared participant mapper. Neither
 * nested mapper throws on unmatched input; each falls back to an UNKNOWN constant.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBusTransfer
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBusTransfer.Status
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBusTransfer.TransferType
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusTransferWithParticipants
import com.welriria.core.classes.Mapper
import java.util.Locale

//region internal classes

internal class DBServiceBusTransferToServiceBusTransferMapper : Mapper<DBServiceBusTransferWithParticipants, ServiceBusTransfer>() {

    //region Mapper functions

    override fun map(value: DBServiceBusTransferWithParticipants): ServiceBusTransfer {
        // New nested mapper instances are created on each call, and the arguments follow the
        // ServiceBusTransfer constructor positionally.
        return ServiceBusTransfer(
            value.service.bookingNumber,
            value.service.serviceType,
            value.service.serviceLevel,
            value.service.startDate,
            value.service.endDate,
            value.service.remarks,
            DBServiceBusTransferStatusStringToServiceBusTransferStatusMapper().map(value.service.status),
            value.service.transferDirection,
            DBServiceBusTransferTypeStringToServiceBusTransferTypeMapper().map(value.service.transferType),
            value.service.pickupLocation,
            value.service.pickupTime,
            value.service.pickupLocationLatitude,
            value.service.pickupLocationLongitude,
            value.service.position,
            DBParticipantWithPhonesToParticipantMapper().map(value.participants)
        )
    }

    //endregion

    //**********************************************************************************************************************************
    //region Internal classes
    //**********************************************************************************************************************************
    private class DBServiceBusTransferStatusStringToServiceBusTransferStatusMapper : Mapper<String?, Status>() {

        //region Mapper functions

        override fun map(value: String?): Status {
            // The status is upper-cased with Locale.ROOT so the result does not depend on the
            // device language, and is then looked up by constant name. For example, "abc" becomes
            // "ABC" and only matches a Status constant named exactly that.
            return try {
                enumValueOf(value?.uppercase(Locale.ROOT) ?: "")
            } catch (exception: IllegalArgumentException) {
                // enumValueOf throws IllegalArgumentException for any name without a constant,
                // including the empty string substituted for null, and both cases end here.
                Status.UNKNOWN
            }
        }

        //endregion

    }

    private class DBServiceBusTransferTypeStringToServiceBusTransferTypeMapper : Mapper<String?, TransferType>() {

        //region Mapper functions

        override fun map(value: String?): TransferType {
            // Only these exact strings match, with case and spacing significant, so "private
            // transfer" in lower case gives UNKNOWN, as does null.
            return when (value) {
                "Priority Transfer" -> TransferType.PRIORITY
                "Private Transfer" -> TransferType.PRIVATE
                "Direct Transfer" -> TransferType.DIRECT
                "Transfer" -> TransferType.TRANSFER
                else -> TransferType.UNKNOWN
            }
        }

        //endregion

    }

    //endregion

}

//endregion
