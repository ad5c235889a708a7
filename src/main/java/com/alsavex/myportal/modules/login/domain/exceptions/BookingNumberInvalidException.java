/*
 * Marks an invalid booking number as a DataProviderException subclass; all four constructors pass
 * the message and cause unchanged to the parent.
 */
package com.alsavex.myportal.modules.login.domain.exceptions;

import com.welriria.core.data.exception.DataProviderException;

public class BookingNumberInvalidException extends DataProviderException {

    public BookingNumberInvalidException() {
        super();
    }

    public BookingNumberInvalidException(String message) {
        super(message);
    }

    public BookingNumberInvalidException(String message, Throwable cause) {
        super(message, cause);
    }

    public BookingNumberInvalidException(Throwable cause) {
        super(cause);
    }
}
