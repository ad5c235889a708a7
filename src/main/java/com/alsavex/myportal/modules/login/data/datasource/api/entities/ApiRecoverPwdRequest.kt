/*
 * Gson-mapped body asking the server to start password recovery for an email.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Two properties go out under other JSON keys: clientRedirectAppType as "type" and
 * needsAutoSignInToken as "sendEmail".
 */
data class ApiRecoverPwdRequest(
  @SerializedName("email") @Expose val email: String,
  @SerializedName("type") @Expose val clientRedirectAppType: String,
  @SerializedName("sendEmail") @Expose val needsAutoSignInToken: Boolean,
)
