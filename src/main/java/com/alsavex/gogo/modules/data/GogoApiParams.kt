/*
 * Supplies this app's values to the shared ApiParams base: header identifiers, app version, login
 * scopes and the authorization client for a contact domain. APP_PLATFORM_IDENTIFIER feeds both the
 * app identifier header and the user agent, so changing it changes both.
 */
package com.alsavex.gogo.modules.data

import android.content.Context
import com.alsavex.myportal.constants.MyPortalConstants
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.UserAgentFactory
import com.welriria.core.extensions.versionName
import com.welriria.payments.constants.PaymentsConstants

class GogoApiParams(useProductionEnvironment: Boolean) :
    ApiParams(useProductionEnvironment) {

    override fun getAutoSignInUrlCode(): String = "YOUR_AUTO_SIGN_IN_URL_CODE"

    override fun getHeaderAppIdentifier(): String = APP_PLATFORM_IDENTIFIER

    /**
     * Takes the MyPortal scopes without gw_excu, then adds the payments scopes and gw_soci; union
     * keeps each scope once, so MyPortal [a, gw_excu] with payments [a, b] gives "a b gw_soci".
     */
    override fun getScopesLogin(): String = MyPortalConstants.MY_PORTAL_REQUIRED_SCOPES
            .minus("gw_excu")
            .union(PaymentsConstants.PAYMENTS_REQUIRED_SCOPES)
            .union(listOf("gw_soci"))
            .joinToString(separator = " ")



    override fun getAuthorizationClient(contactDomain: String): String {
        // Only JRNL has a client; every other domain, APP_CONTACT_DOMAIN included, takes the else
        // branch.
        return when (contactDomain) {
            "JRNL" -> "YOUR_AUTHORIZATION_CLIENT"
            //add client id for other contact domains here
            else -> ""
        }
    }



    override fun getHeaderUserAgent(context: Context) = UserAgentFactory.getUserAgentHeaderValue(context, APP_PLATFORM_IDENTIFIER)
    override fun getHeaderAppVersion(context: Context) = context.versionName()

    companion object {
        const val APP_CONTACT_DOMAIN = "APPGG"
        const val APP_PLATFORM_IDENTIFIER = "GOGO-Android"
    }
}
