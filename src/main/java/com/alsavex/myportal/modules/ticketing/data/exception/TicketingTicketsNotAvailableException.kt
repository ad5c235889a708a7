package com.alsavex.myportal.modules.ticketing.data.exception

import com.welriria.core.data.exception.DataProviderException

/**
 * The product is sold out.
 */
class TicketingTicketsNotAvailableException(cause: Throwable?) : DataProviderException(cause)
