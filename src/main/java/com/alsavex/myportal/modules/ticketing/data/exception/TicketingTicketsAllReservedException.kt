package com.alsavex.myportal.modules.ticketing.data.exception

import com.welriria.core.data.exception.DataProviderException

/**
 * Every remaining ticket is reserved in other baskets.
 */
class TicketingTicketsAllReservedException(cause: Throwable?) : DataProviderException(cause)
