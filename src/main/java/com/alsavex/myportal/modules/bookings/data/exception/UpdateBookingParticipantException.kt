/*
 * Lists which participant fields an update rejected, inside a data-provider exception whose errors
 * form a sealed hierarchy.
 */
package com.alsavex.myportal.modules.bookings.data.exception

import com.welriria.core.data.exception.DataProviderException

class UpdateBookingParticipantException(val bookingParticipantErrors: List<Error>) : DataProviderException() {
    sealed class Error {
        object Title : Error()
        object FirstName : Error()
        object LastName : Error()
        object DateOfBirth : Error()
        /**
         * As a data class, Phone errors compare equal only when their index matches.
         */
        data class Phone(val index: Int) : Error()
        object Address : Error()
        object Street : Error()
        object HouseNumber : Error()
        object HouseNumberAddition : Error()
        object PostalCode : Error()
        object City : Error()
    }
}
