package com.alsavex.myportal.modules.ticketing.data.exception

import com.welriria.core.data.exception.DataProviderException

/**
 * The user already holds the most tickets allowed per user.
 */
class TicketingMaxTicketsPerUserException(cause: Throwable?) : DataProviderException(cause)
