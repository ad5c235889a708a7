/*
 * Contract for mapping a throwable, or null, to an ErrorMessage, with a Context available for
 * reading resources.
 */
package com.welriria.core.presentation

import android.content.Context

interface ErrorMessageFactory {

    fun create(context: Context, throwable: Throwable?): ErrorMessage
}
