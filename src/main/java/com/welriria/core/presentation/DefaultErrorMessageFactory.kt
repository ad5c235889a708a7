/*
 * Turns a throwable into a localized title and message pair for error dialogs. Four exception
 * types each get their own pair of string resources. Any other throwable, including null, keeps
 * the generic error strings.
 */
package com.welriria.core.presentation

import android.content.Context

import com.welriria.core.R
import com.welriria.core.data.exception.AuthorizationException
import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.data.exception.TimeoutException
import com.welriria.core.data.exception.UnavailableException

open class DefaultErrorMessageFactory : ErrorMessageFactory {

    override fun create(context: Context, throwable: Throwable?): ErrorMessage {
        // The generic strings are the defaults. The when below only replaces them, so an unmatched
        // or null throwable returns these.
        var title = context.getString(R.string.generic_dialog_error_title)
        var message = context.getString(R.string.generic_dialog_error_message)

        // Matching uses is, so subclasses of these exceptions match too, and the first matching
        // branch wins.
        when (throwable) {
            is NetworkConnectionException -> {
                title = context.getString(R.string.generic_offline_access_title)
                message = context.getString(R.string.generic_offline_access_message)
            }
            is TimeoutException -> {
                title = context.getString(R.string.generic_server_timeout_title)
                message = context.getString(R.string.generic_server_timeout_message)
            }
            is AuthorizationException -> {
                title = context.getString(R.string.generic_expired_session_title)
                message = context.getString(R.string.generic_expired_session_message)
            }
            is UnavailableException -> {
                title = context.getString(R.string.generic_error_not_available_title)
                message = context.getString(R.string.generic_error_not_available_message)
            }
        }

        return ErrorMessage(
            title = title,
            message = message
        )
    }
}
