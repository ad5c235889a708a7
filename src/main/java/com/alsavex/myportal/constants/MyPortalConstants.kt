/*
 * Groups module-wide constants: a list of OAuth scope names, a tag string and the text Android-
 * for installation IDs.
 */
package com.alsavex.myportal.constants

object MyPortalConstants {
    /**
     * openid and offline_access are standard OpenID Connect scopes, for an ID token and a refresh
     * token; the rest are service-specific.
     */
    val MY_PORTAL_REQUIRED_SCOPES: List<String> = listOf(
        "openid",
        "offline_access",
        "gw",
        "gw_prod",
        "gw_pack",
        "gw_book",
        "gw_cust",
        "gw_news",
        "gw_faq",
        "gw_hots",
        "gw_mobiback",
        "gw_skireso",
        "gw_comm",
        "gw_bustran", // Bustransfer data
        "gw_vouc",
        "gw_selfserv",
        "gw_excu",
        "web_auto_sign_in",
        "gw_prodfav",
        "gw_tick",
        "gw_booktime",
        "gw_bookdocu",
        "gw_linkcust"
    )

    const val TAG: String = "MyPortal"

    const val INSTALLATION_ID_PATTERN = "Android-"
}
