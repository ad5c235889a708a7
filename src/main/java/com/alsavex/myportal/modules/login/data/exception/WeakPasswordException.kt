/*
 * Being a DataProviderException subtype, it is caught by any handler for that type, while callers
 * that need this one case can catch it by its own type.
 */
package com.alsavex.myportal.modules.login.data.exception

import com.welriria.core.data.exception.DataProviderException

/**
 * <p>
 * Use this Exception in the API Calls.
 * </p>
 **/
class WeakPasswordException : DataProviderException {
    /**
     * Each constructor passes straight through to DataProviderException, so callers can attach a
     * message, a cause, both or neither.
     */
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
