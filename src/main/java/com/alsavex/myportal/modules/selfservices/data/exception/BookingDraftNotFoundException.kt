package com.alsavex.myportal.modules.selfservices.data.exception

import com.welriria.core.data.exception.DataProviderException

/**
 * The booking draft is gone on the server, e.g. its time to live ran out, so it has to be renewed.
 */
class BookingDraftNotFoundException(cause: Throwable?) : DataProviderException(cause)
