/*
 * Builds the domain ServiceBus from a stored bus service row and its participants. Columns pass
 * through unchanged, and the two local time strings are parsed into Date values.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBus
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusWithParticipants
import com.welriria.core.classes.Mapper
import java.text.SimpleDateFormat

//region internal classes

class DBServiceBusWithParticipantsToServiceBusMapper : Mapper<DBServiceBusWithParticipants, ServiceBus>() {

    //region Mapper functions

    override fun map(value: DBServiceBusWithParticipants): ServiceBus {
        // The pattern has no zone field, so text is read in the JVM default time zone. The
        // formatter is created per call because SimpleDateFormat instances must not be shared
        // across threads.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // A null time stays null. A non-null string that does not fit the pattern makes parse
        // throw ParseException out of map, while extra text after a matching prefix is ignored.
        return ServiceBus(
            value.service.bookingNumber,
            value.service.productId,
            value.service.code,
            value.service.name,
            value.service.typeDescription,
            value.service.serviceType,
            value.service.serviceLevel,
            value.service.startDate,
            value.service.endDate,
            DBParticipantWithPhonesToParticipantMapper().map(value.participants),
            value.service.departureCity,
            value.service.departureLocation,
            value.service.arrivalCity,
            value.service.arrivalLocation,
            value.service.departureLocalTime?.let { dateFormat.parse(it) },
            value.service.arrivalLocalTime?.let { dateFormat.parse(it) },
            value.service.direction,
            value.service.isInformationAvailable
        )
    }

    //endregion

}

//endregion
