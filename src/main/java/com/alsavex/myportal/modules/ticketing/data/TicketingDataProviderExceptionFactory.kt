package com.alsavex.myportal.modules.ticketing.data

import com.alsavex.myportal.modules.ticketing.data.exception.TicketingMaxTicketsPerUserException
import com.alsavex.myportal.modules.ticketing.data.exception.TicketingSessionNotFoundException
import com.alsavex.myportal.modules.ticketing.data.exception.TicketingTicketsAllReservedException
import com.alsavex.myportal.modules.ticketing.data.exception.TicketingTicketsNotAvailableException
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.exception.ApiNotFoundException
import com.welriria.core.data.exception.DataProviderException

object TicketingDataProviderExceptionFactory {
    fun getModifyBasketException(exception: ApiException): DataProviderException {
        // A mapped exception is returned whenever the API error has a code, whether or not it has a
        // message; otherwise the generic mapping is used.
        if (exception.code.isNotEmpty()) {
            // Code matching ignores case, so "sold_out" and "SOLD_OUT" both map to the sold-out
            // exception.
            return when {
                exception.code.equals("MAX_TICKET_AMOUNT_REACHED", ignoreCase = true) -> TicketingMaxTicketsPerUserException(exception)
                exception.code.equals("SOLD_OUT", ignoreCase = true) -> TicketingTicketsNotAvailableException(exception)
                exception.code.equals("ALL_RESERVED", ignoreCase = true) -> TicketingTicketsAllReservedException(exception)
                else -> DataProviderExceptionFactory.create(exception)
            }
        }

        // Reached only when the code is empty; unknown codes fall back to the generic factory
        // inside the when.
        return DataProviderExceptionFactory.create(exception)
    }

    /**
     * A payment for a basket session the API no longer knows (not found) is reported as
     * TicketingSessionNotFoundException; any other failure goes through the generic factory.
     */
    fun getCreatePaymentException(exception: Exception): DataProviderException =
        if (exception is ApiNotFoundException) TicketingSessionNotFoundException(exception) else DataProviderExceptionFactory.create(exception)
}
