/*
 * Marks an invalid email as a DataProviderException subclass; all four constructors pass the
 * message and cause unchanged to the parent.
 */
package com.alsavex.myportal.modules.login.domain.exceptions;

import com.welriria.core.data.exception.DataProviderException;

public class EmailInvalidException extends DataProviderException {

    public EmailInvalidException() {
        super();
    }

    public EmailInvalidException(String message) {
        super(message);
    }

    public EmailInvalidException(String message, Throwable cause) {
        super(message, cause);
    }

    public EmailInvalidException(Throwable cause) {
        super(cause);
    }
}
