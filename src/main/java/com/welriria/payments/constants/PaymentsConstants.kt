package com.welriria.payments.constants

/**
 * Constants of the payments module.
 */
object PaymentsConstants {
    /**
     * Scopes the login has to ask for so the payments endpoints accept the user's token.
     */
    val PAYMENTS_REQUIRED_SCOPES: List<String> = listOf(
        "gw_paym"
    )
}
