/*
 * Prepares links for the in-app browser. Public links are returned unchanged. Private links are
 * wrapped in an auto sign-in URL when a user is logged in. That URL is built from the configured
 * base, the user's contact domain, a code and the current token, encrypted with the injected key,
 * and it carries the original link as returnUrl. Any failure while wrapping falls back to the
 * plain link.
 */
package com.alsavex.myportal.modules.login.domain.autosignin

import android.content.Context
import android.net.Uri
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.log.SundioLog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * <p>
 * Handles the process of preparing the Urls appropriately for the Providers with AutoSignin.
 * </p>
 *
 * @param context the Android Context
 **/
class InAppBrowserUrlResolverAutoSignIn(context: Context) : InAppBrowserUrlResolver, DIAware {

    override val di: DI by closestDI(context)

    /**
     * Provides the auto sign-in url and code
     **/
    private val apiParams: ApiParams by instance("DI_DATAPROVIDER_API_PARAMS")

    /**
     * Key used to encrypt the token
     **/
    private val encryptionKey: String by instance("DI_LOGIN_MODULE_AUTO_SIGN_IN_ENCRYPTION_KEY")

    private val TAG = "InAppBrowserUrlResolverAutoSignIn"
    /**
     * These initialisers run during construction and read the injected apiParams and
     * encryptionKey, so the di property above must already be set when they run.
     */
    private val apiConfig = ApiConfig.getInstance(context, apiParams)
    private val tokenProvider = LoginTokenProvider.getInstance(context)
    private val myPortalPreferences = MyPortalPreferences(context)
    private val userCatalog = UserCatalog(context)
    private val encryptor = InAppBrowserEncryptor(encryptionKey)

    override fun buildPublicUrl(url: String): String {
        return url
    }

    override fun buildPrivateUrl(url: String): String {
        return try {
            if (myPortalPreferences.isUserLogged) {
                wrapLinkIntoSignIn(url)
            } else {
                url
            }
        } catch (e: Exception) {
            SundioLog.e(TAG, "Error wrapping the link for auto-login error: ${e.message}", true)
            url
        }
    }

    private fun wrapLinkIntoSignIn(url: String): String {
        val currentContactDomain = userCatalog.currentContactDomain
        val autoSignInUrl = apiParams.autoSignInUrl
        val autoSignInUrlCode = apiParams.autoSignInUrlCode
        val currentToken = tokenProvider.currentToken
        val encryptedToken = encryptor.encrypt(currentToken)

        // With base B, domain d, code C, encrypted token T and link L, this gives
        // B/d/autosignin?code=C&bearer=T&returnUrl=L, and the builder encodes each query value.
        val builder = Uri.parse(autoSignInUrl).buildUpon()
        builder.appendPath(currentContactDomain)
        builder.appendPath("autosignin")
        builder.appendQueryParameter("code", autoSignInUrlCode)
        builder.appendQueryParameter("bearer", encryptedToken)
        builder.appendQueryParameter("returnUrl", url)

        return builder.toString()
    }
}
