/*
 * Wraps an account-verification deep link URI, checking it with a tagged Validator taken from the
 * DI container nearest the given context, and exposing the URI's token query value.
 */
package com.alsavex.myportal.modules.login.domain.entities

import android.content.Context
import android.net.Uri
import com.welriria.core.validators.Validator
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class VerifyAccountLink(context: Context, val uri: Uri) : DeepLink, DIAware {
    override val di: DI by closestDI(context)

    private val validator: Validator<Uri> by instance("DI_LOGIN_MODULE_VERIFY_ACCOUNT_LINK_VALIDATOR")

    override fun isValid() = validator.isValid(uri)

    /**
     * Null when the query has no token parameter; it is read at construction whether or not
     * isValid passes.
     */
    val token = uri.getQueryParameter(PARAM_TOKEN)

    companion object {
        const val PARAM_TOKEN = "token"
    }
}
