/*
 * Has one query, answering true when a user is logged in and false otherwise.
 */
package com.welriria.core.presentation.base

/**
 * Tells [ForceLogoutManager] whether a user is logged in, so a forced logout runs only for one.
 */
interface ForceLogoutUserLoggedInChecker {

    fun isUserLoggedIn(): Boolean
}
