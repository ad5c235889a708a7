/*
 * Stand-in for the identity server (ApiParams' identity server URL, LoginApiManager's
 * LoginIdentityApiRest) and the auto sign-in service (ApiParams' auto sign-in URL): sign-up,
 * verification, password grant, refresh grant, auto sign-in grant, password recovery and reset.
 * Verification and reset tokens are "mailed" into the store's mailbox, where tests read them.
 */
package standin.backend

import com.google.gson.JsonObject

private const val ID = "/identity"

/** Passwords the identity server accepts: eight characters or more with a letter and a digit. */
private fun isStrong(password: String) =
    password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }

fun identityRoutes(router: Router, store: () -> StandInStore) {
    // autoLogin, login and refreshToken: one form-encoded endpoint, told apart by grant_type
    router.route("POST", "$ID/connect/token") { call ->
        val s = store()
        val form = call.form
        val authorization = call.header("Authorization").orEmpty()
        // Any non-blank Basic value passes this check, and the client id and secret in it are
        // never read. An OAuth 2.0 token endpoint, by contrast, authenticates the client with
        // those credentials and rejects ones it does not know.
        if (!authorization.startsWith("Basic ") || authorization.removePrefix("Basic ").isBlank()) {
            return@route Http.oauthError(400, "invalid_client", "Unknown client")
        }
        when (form["grant_type"]) {
            "sundio_password" -> {
                val account = s.accountByEmail(form["username"].orEmpty(), form["tenant"])
                when {
                    account == null || account.str("password") != form["password"] ->
                        Http.oauthError(400, "invalid_credentials", "Wrong e-mail address or password")
                    !account.bool("verified") -> Http.oauthError(400, "not_verified", "The account is not verified yet")
                    else -> Http.json(s.issueTokens(account, form["scope"]))
                }
            }
            "refresh_token" -> {
                val accountId = s.refreshTokens.remove(form["refresh_token"].orEmpty())
                val account = accountId?.let { s.account(it) }
                if (account == null) Http.oauthError(400, "invalid_grant", "The refresh token is not valid")
                else Http.json(s.issueTokens(account, form["scope"]))
            }
            "auto_sign_in" -> {
                val accountId = s.autoSignInTokens.remove(form["token"].orEmpty())
                val account = accountId?.let { s.account(it) }
                if (account == null) Http.oauthError(400, "invalid_credentials", "The sign-in token is not valid")
                else Http.json(s.issueTokens(account, form["scope"]))
            }
            else -> Http.oauthError(400, "unsupported_grant_type")
        }
    }

    // signUp: a new account stays unverified until the mailed token comes back through verify
    router.route("POST", "$ID/{tenant}/accounts/register") { call ->
        val s = store()
        val tenant = call.path("tenant")
        s.requireContactDomain(tenant)
        val email = call.fieldString("Email").orEmpty()
        val password = call.fieldString("Password").orEmpty()
        if (!email.contains('@')) Http.fail(400, "600", "Invalid e-mail address")
        if (!isStrong(password)) Http.fail(400, "601", "weak_password")
        if (s.accountByEmail(email, tenant) != null) {
            return@route Http.data(JsonObject().apply { addProperty("resultCode", "UserAlreadyExists") })
        }
        val account = s.createAccount(email, password, tenant)
        s.mail(email, "verify", s.verificationTokens, account.long("id")!!)
        Http.data(JsonObject().apply { addProperty("resultCode", "Success") })
    }

    // verifyAccount: the body carries the mailed token; a verified account can sign in at once
    router.route("POST", "$ID/{tenant}/accounts/verify") { call ->
        val s = store()
        val token = call.json.entrySet().firstNotNullOfOrNull { entry ->
            entry.value.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it in s.verificationTokens }
        } ?: Http.fail(400, "InvalidToken", "The verification token is not valid")
        val account = s.account(s.verificationTokens.getValue(token)) ?: Http.notFound("Account")
        val code = if (account.bool("verified")) "VerifiedUser" else "Success"
        account.addProperty("verified", true)
        val autoSignIn = s.newId().replace("-", "")
        s.autoSignInTokens[autoSignIn] = account.long("id")!!
        Http.data(JsonObject().apply {
            addProperty("code", code)
            addProperty("autoSignInToken", autoSignIn)
        })
    }

    // recoverPassword: mails a reset token; an unknown address is a 404 with code 301
    router.route("POST", "$ID/{tenant}/tokens") { call ->
        val s = store()
        val tenant = call.path("tenant")
        val email = call.fieldString("email").orEmpty()
        val account = s.accountByEmail(email, tenant) ?: Http.fail(404, "301", "No account for this e-mail address")
        s.mail(account.str("email")!!, "reset", s.resetTokens, account.long("id")!!)
        Http.empty()
    }

    // resetPassword: the mailed token in the query; an unknown token is a 401, a weak password 601
    router.route("PATCH", "$ID/{tenant}/accounts") { call ->
        val s = store()
        val token = call.query("token").orEmpty()
        val accountId = s.resetTokens[token] ?: Http.unauthorized()
        val account = s.account(accountId) ?: Http.unauthorized()
        val newPassword = call.fieldString("newPassword").orEmpty()
        if (!isStrong(newPassword)) Http.fail(400, "601", "weak_password")
        s.resetTokens.remove(token)
        s.revokeTokensOf(accountId)
        account.addProperty("password", newPassword)
        account.addProperty("verified", true)
        val data = JsonObject()
        if (call.query("generateAutoSignInToken") == "true") {
            val autoSignIn = s.newId().replace("-", "")
            s.autoSignInTokens[autoSignIn] = accountId
            data.addProperty("autoSignInToken", autoSignIn)
        }
        Http.data(data)
    }

    // The auto sign-in service: signs the browser in and sends it on to the page it asked for
    router.route("GET", "/autosignin/{contactDomain}/autosignin") { call ->
        val returnUrl = call.query("returnUrl")
        if (returnUrl.isNullOrBlank() || call.query("bearer").isNullOrBlank()) {
            Http.html("<html><body>Missing returnUrl or bearer</body></html>", 400)
        } else {
            Http.redirect(returnUrl)
        }
    }
}
