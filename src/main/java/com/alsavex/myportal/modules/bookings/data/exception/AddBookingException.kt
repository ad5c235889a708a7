/*
 * Carries the list of reasons an add-booking call failed, as a data-provider exception whose
 * errors are singleton objects of one sealed hierarchy.
 */
package com.alsavex.myportal.modules.bookings.data.exception

import com.welriria.core.data.exception.DataProviderException

class AddBookingException(val addBookingErrors: List<Error>) : DataProviderException() {
    sealed class Error {
        object None : Error()
        object LastNameDoesNotMatch : Error()
        object BookingNumberNotFound : Error()
        object CustomerAlreadyLinked : Error()
        object DepartureDateDoesNotMatch : Error()
        object MainBookerNotLinked : Error()
    }
}
