/*
 * Builds the error title and message for forgot-password failures. An invalid-credentials error
 * gets a dedicated missing-email text, and every other throwable, including null, keeps the
 * default factory's message.
 */
package com.alsavex.myportal.modules.login.presentation.dialogs

import android.content.Context
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.login.data.exception.LoginInvalidCredentialsException
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.ErrorMessage

class ForgotPasswordErrorMessageFactory: DefaultErrorMessageFactory() {
  /**
   * The default message is always built first, even when the invalid-credentials branch then
   * discards it.
   */
  override fun create(context: Context, throwable: Throwable?) =
    super.create(context, throwable).let { defaultMessage ->
      when (throwable) {
        is LoginInvalidCredentialsException -> {
          val title = context.getString(R.string.login_forgot_password_dialog_error_inexistent_email_title)
          val message = context.getString(R.string.login_forgot_password_dialog_error_inexistent_email_message)
          ErrorMessage(title, message)
        }
        else -> {
          defaultMessage
        }
      }
    }
}
