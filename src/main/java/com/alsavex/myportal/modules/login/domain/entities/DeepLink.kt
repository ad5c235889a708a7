/*
 * Each implementation decides for itself, through isValid, whether its link can be used.
 */
package com.alsavex.myportal.modules.login.domain.entities

/**
 * A link that can enter the app (verify account, reset password, tickets); each kind knows when a
 * uri belongs to it.
 */
interface DeepLink {
    fun isValid(): Boolean
}
