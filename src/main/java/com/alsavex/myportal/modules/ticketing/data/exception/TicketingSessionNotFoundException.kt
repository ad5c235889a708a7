package com.alsavex.myportal.modules.ticketing.data.exception

import com.welriria.core.data.exception.DataProviderException

/**
 * The basket session no longer exists, e.g. it expired before payment.
 */
class TicketingSessionNotFoundException(cause: Throwable?) : DataProviderException(cause)
