/*
 * Defines the string tags that name DI bindings, plus two Kodein modules that callers add to a
 * container. myPortalModule declares no bindings. loginModuleBase binds a
 * ForceLogoutUserLoggedInChecker under its own tag, backed by preferences read through the given
 * application context.
 */
package com.alsavex.myportal

import android.content.Context
import com.welriria.core.presentation.base.ForceLogoutUserLoggedInChecker
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * Each constant is a binding tag, and a lookup must use the same string or Kodein finds no
 * binding.
 */
const val DI_MY_PORTAL_COMMON_COMPOSABLE_RESOURCES = "DI_MY_PORTAL_COMMON_COMPOSABLE_RESOURCES"

const val DI_CONFIG_APPLICATION_CONTEXT = "DI_CONFIG_APPLICATION_CONTEXT"
const val DI_CONFIG_NAVIGATOR = "DI_CONFIG_NAVIGATOR"
const val DI_CONFIG_FILE_PROVIDER_AUTHORITY = "DI_CONFIG_FILE_PROVIDER_AUTHORITY"
const val DI_CONFIG_EXTERNAL_PAYMENTS_CONFIGURATIONS =
    "DI_CONFIG_EXTERNAL_PAYMENTS_CONFIGURATIONS"

const val DI_BOOKINGS_MODULE_BOOKING_OVERVIEW_ICONS_DECORATOR =
    "DI_BOOKINGS_MODULE_BOOKING_OVERVIEW_ICONS_DECORATOR"

const val DI_LOGIN_MODULE_LOGOUT_USE_CASE = "DI_LOGIN_MODULE_LOGOUT_USE_CASE"
const val DI_LOGIN_MODULE_AUTO_SIGN_IN_ENCRYPTION_KEY =
    "DI_LOGIN_MODULE_AUTO_SIGN_IN_ENCRYPTION_KEY"
const val DI_LOGIN_MODULE_VERIFY_ACCOUNT_LINK_VALIDATOR =
    "DI_LOGIN_MODULE_VERIFY_ACCOUNT_LINK_VALIDATOR"
const val DI_LOGIN_MODULE_RESET_PASSWORD_VALIDATOR =
    "DI_LOGIN_MODULE_RESET_PASSWORD_VALIDATOR"

const val DI_TICKETS_MODULE_TICKETS_LINK_VALIDATOR =
    "DI_TICKETS_MODULE_TICKETS_LINK_VALIDATOR"
const val DI_TICKETS_MODULE_PAYMENT_REDIRECT_URL =
    "DI_TICKETS_MODULE_PAYMENT_REDIRECT_URL"

const val DI_NOTIFICATIONS_MODULE_MESSAGING_SERVICES =
    "DI_NOTIFICATIONS_MODULE_MESSAGING_SERVICES"
const val DI_NOTIFICATIONS_MODULE_REGISTER_TOKEN_ENABLED =
    "DI_NOTIFICATIONS_MODULE_REGISTER_TOKEN_ENABLED"

fun myPortalModule() = DI.Module(name = "myPortalModule") {

}

fun loginModuleBase(applicationContext: Context) = DI.Module("loginModuleBase") {

    // singleton builds one checker per container on first retrieval and then reuses it. Its tag is
    // a literal rather than one of the constants above, so lookups must repeat that literal.
    bind<ForceLogoutUserLoggedInChecker>("DI_FORCE_LOGOUT_USER_LOGGED_IN_CHECKER") with singleton {
        PreferencesUserLoggedInChecker(applicationContext)
    }
}
