/*
 * FirebaseManager passes a new no-argument instance of this type to toResult as its error value;
 * apart from its type, it adds nothing to DataProviderException.
 */
package com.welriria.core.data.exception

class UnavailableException(errors: List<DataProviderException.Error>, message: String?, cause: Throwable?) : DataProviderException(errors, message, cause) {
    constructor() : this(emptyList(), null, null)
    constructor(errors: List<DataProviderException.Error>, cause: Throwable?) : this(errors, null, cause)
    constructor(message: String?) : this(emptyList(), message, null)
    constructor(message: String?, cause: Throwable?) : this(emptyList(), message, cause)
    constructor(cause: Throwable?) : this(emptyList(), null, cause)
}
