/*
 * Turns login failures into a title and message pair. Five exception types each map to their own
 * pair of string resources, and any other throwable, or null, gets the message from
 * DefaultErrorMessageFactory. The when checks the types in order, so a throwable matching more
 * than one type takes the first matching branch.
 */
package com.alsavex.myportal.modules.login.presentation.dialogs

import android.content.Context
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.login.data.exception.LoginBlockedIPException
import com.alsavex.myportal.modules.login.data.exception.LoginInvalidCredentialsException
import com.alsavex.myportal.modules.login.data.exception.LoginUserNotVerifiedException
import com.alsavex.myportal.modules.login.data.exception.WeakPasswordException
import com.alsavex.myportal.modules.login.domain.exceptions.EmailInvalidException
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.ErrorMessage

class LoginErrorMessageFactory : DefaultErrorMessageFactory() {
  /**
   * super.create runs before the type check, so the default message is built for every throwable
   * even though only the else branch uses it.
   */
  override fun create(context: Context, throwable: Throwable?) =
    super.create(context, throwable).let { defaultMessage ->
      when (throwable) {
        is EmailInvalidException -> {
          val title = context.getString(R.string.generic_error_email_validation_title)
          val message = context.getString(R.string.generic_error_email_validation_message)
          ErrorMessage(title, message)
        }
        is LoginInvalidCredentialsException -> {
          val title = context.getString(R.string.login_login_dialog_error_invalid_credentials_title)
          val message = context.getString(R.string.login_login_dialog_error_invalid_credentials_message)
          ErrorMessage(title, message)
        }
        is LoginBlockedIPException -> {
          val title = context.getString(R.string.login_login_dialog_error_ip_blocked_title)
          val message = context.getString(R.string.login_login_dialog_error_ip_blocked_message)
          ErrorMessage(title, message)
        }
        is WeakPasswordException -> {
          val title = context.getString(R.string.login_login_dialog_error_weak_password_title)
          val message = context.getString(R.string.login_login_dialog_error_weak_password_message)
          ErrorMessage(title, message)
        }
        is LoginUserNotVerifiedException -> {
          val title = context.getString(R.string.login_login_dialog_error_not_verified_title)
          val message = context.getString(R.string.login_login_dialog_error_not_verified_message)
          ErrorMessage(title, message)
        }
        else -> {
          // Null also lands here, because an is-check never matches null.
          defaultMessage
        }
      }
    }
}
